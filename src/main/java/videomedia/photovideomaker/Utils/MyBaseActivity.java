/*
 * Holds two InterAdListener implementations nested in an activity base class that adds no behavior
 * of its own.
 */
package videomedia.photovideomaker.Utils;

import androidx.appcompat.app.AppCompatActivity;

public class MyBaseActivity extends AppCompatActivity {
    /**
     * loaded() and failed() return normally; closed() throws NullPointerException.
     */
    static class ThrowingInterAdListener implements Utils.InterAdListener {
        ThrowingInterAdListener() {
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

    /**
     * Ignores all three callbacks, so it can be passed wherever a listener is required but no
     * reaction is wanted.
     */
    static class NoOpInterAdListener implements Utils.InterAdListener {
        public NoOpInterAdListener() {
        }

        public final void loaded() {
        }

        public final void failed() {
        }

        public final void closed() {
        }
    }
}
