package videomedia.photovideomaker.Utils;

/**
 * loaded() and failed() return normally; closed() throws NullPointerException.
 */
class MyBaseActivity$1 implements Utils.InterAdListener {
    MyBaseActivity$1() {
    }

    @Override
    public final void loaded() {
    }

    @Override
    public final void failed() {
    }

    @Override
    public final void closed() {
        throw null;
    }
}
