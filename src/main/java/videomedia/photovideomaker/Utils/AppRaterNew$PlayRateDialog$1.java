package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recolours the rate button as the comment text changes.
 */
class AppRaterNew$PlayRateDialog$1 implements TextWatcher {
    public final Context context;

    public AppRaterNew$PlayRateDialog$1(Context context) {
        this.context = context;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The sequence passed in is the full text after the edit, so clearing the field restores
        // the empty-state colour.
        if (charSequence.length() == 0) {
            AppRaterNew.PlayRateDialog.rate.setTextColor(this.context.getResources().getColor(2131099893));
        } else {
            AppRaterNew.PlayRateDialog.rate.setTextColor(this.context.getResources().getColor(2131100373));
        }
    }
}
