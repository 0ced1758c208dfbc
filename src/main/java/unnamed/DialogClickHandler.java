/*
 * Dialog click listener that forwards each click, together with the dialog and the pressed button
 * index, to one of two static methods on the owner type: mode 0 calls c, and any other mode calls
 * b.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final com.applovin.impl.sdk.b.b owner;

    public DialogClickHandler(com.applovin.impl.sdk.b.b owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.b.b.c(owner, dialog, which);
                break;
            default:
                com.applovin.impl.sdk.b.b.b(owner, dialog, which);
        }
    }
}
