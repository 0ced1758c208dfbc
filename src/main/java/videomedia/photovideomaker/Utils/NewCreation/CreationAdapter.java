package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;

import java.util.ArrayList;

/** CreationFragment's list: the same rows as CreationAdapterNew. */
public class CreationAdapter extends CreationAdapterNew {
    public CreationAdapter(Activity activity, ArrayList<Object> items) {
        super(activity, items);
    }
}
