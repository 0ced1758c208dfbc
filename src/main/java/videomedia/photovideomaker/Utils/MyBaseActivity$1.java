package videomedia.photovideomaker.Utils;

/**
 * Only loaded() returns normally; failed() and closed() throw NullPointerException.
 */
class MyBaseActivity$1 implements Utils.InterAdListener {
    MyBaseActivity$1() {
    }

    @Override
    public final void loaded() {
    }

    @Override
    public final void failed() {
        throw null;
    }

    @Override
    public final void closed() {
        throw null;
    }
}
