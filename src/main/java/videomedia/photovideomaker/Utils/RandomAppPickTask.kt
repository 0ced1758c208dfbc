/*
 * Draws two independent random indexes into Utils.appDataList, which must be non-empty.
 */
package videomedia.photovideomaker.Utils

import java.util.Random

class RandomAppPickTask : Runnable {
    override fun run() {
        var first = Random().nextInt(Utils.appDataList.size)
        var second = Random().nextInt(Utils.appDataList.size)
    }
}
