package videomedia.photovideomaker.Utils;

/**
 * Listener whose three ad callbacks all return without doing anything.
 */
class MyBaseActivity$2 implements Utils.InterAdListener {
    public MyBaseActivity$2() {
    }

    public final void loaded() {
    }

    public final void failed() {
    }

    public final void closed() {
    }
}
