/*
 * Implements Utils.InterAdListener with an empty closed(), while loaded() and failed() throw
 * NullPointerException.
 */
package videomedia.photovideomaker.Utils

class EmptyInterAdListener: Utils.InterAdListener {
    override fun loaded() {
        throw NullPointerException()
    }

    override fun failed() {
        throw NullPointerException()
    }

    override fun closed() {
    }
}
