/*
 * Dialog button listener that forwards the JsResult, the dialog and the clicked button index to
 * one of three static methods on gb$h, chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb$h;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsDialogClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to b, 1 to c, and any other value to a; the button index is passed on
        // untouched.
        switch (kind) {
            case 0:
                gb$h.b(result, dialogInterface, i);
                return;
            case 1:
                gb$h.c(result, dialogInterface, i);
                return;
            default:
                gb$h.a(result, dialogInterface, i);
                return;
        }
    }

    public final int kind;
}
