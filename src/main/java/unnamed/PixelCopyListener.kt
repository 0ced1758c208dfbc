/*
 * Forwards the PixelCopy result code, together with the held boolean flag and owner, to a static
 * method of the owner's class.
 */
package unnamed

import android.view.PixelCopy

import kotlin.jvm.internal.Ref

class PixelCopyListener(resultFlag: Ref.BooleanRef, owner: com.inmobi.media.ra) : PixelCopy.OnPixelCopyFinishedListener {

    @JvmField
    val resultFlag: Ref.BooleanRef = resultFlag
    @JvmField
    val owner: com.inmobi.media.ra = owner

    override fun onPixelCopyFinished(copyResult: Int) {
        com.inmobi.media.ra.a(
            resultFlag,
            owner,
            copyResult
        )
    }
}
