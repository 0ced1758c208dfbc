/*
 * Routes an activity result back to the gaming-services dialog that owns it. The constructor
 * stores the dialog, its result processor and a type, and onActivityResult hands the int and
 * Intent, with both stored objects, to that dialog class's static a and returns its boolean. One
 * class serves five dialog kinds, so the type and the dialog's runtime class must agree.
 */
package unnamed;

import android.content.Intent;

import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.TournamentJoinDialog;
import com.facebook.gamingservices.TournamentShareDialog;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.internal.ResultProcessor;

public final class DialogResultCallback implements CallbackManagerImpl.Callback {
    // Selects which dialog's result handler is invoked.
    public final int type;
    public final FacebookDialogBase dialog;
    public final ResultProcessor resultProcessor;

    public DialogResultCallback(FacebookDialogBase facebookDialogBase, ResultProcessor resultProcessor, int type) {
        this.type = type;
        this.dialog = facebookDialogBase;
        this.resultProcessor = resultProcessor;
    }

    @Override // com.facebook.internal.CallbackManagerImpl.Callback
    public final boolean onActivityResult(int i, Intent intent) {
        // Types 0 to 3 select ContextChooseDialog, ContextCreateDialog, ContextSwitchDialog and
        // TournamentJoinDialog; any other value selects TournamentShareDialog, and a dialog of
        // another class fails the cast with ClassCastException.
        switch (this.type) {
            case 0:
                // Only this branch also casts the processor, to ContextChooseDialog's own
                // processor class.
                return ContextChooseDialog.a((ContextChooseDialog) this.dialog, (ContextChooseDialog$registerCallbackImpl$resultProcessor$1) this.resultProcessor, i, intent);
            case 1:
                return ContextCreateDialog.a((ContextCreateDialog) this.dialog, this.resultProcessor, i, intent);
            case 2:
                return ContextSwitchDialog.a((ContextSwitchDialog) this.dialog, this.resultProcessor, i, intent);
            case 3:
                return TournamentJoinDialog.a((TournamentJoinDialog) this.dialog, this.resultProcessor, i, intent);
            default:
                return TournamentShareDialog.a((TournamentShareDialog) this.dialog, this.resultProcessor, i, intent);
        }
    }
}
