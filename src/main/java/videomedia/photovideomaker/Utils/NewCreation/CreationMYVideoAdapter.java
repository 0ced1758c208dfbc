package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;

import java.util.ArrayList;

/** CreationMyActivity's list of every video on the device: the same rows as CreationAdapterNew. */
public class CreationMYVideoAdapter extends CreationAdapterNew {
    public CreationMYVideoAdapter(Activity activity, ArrayList<Object> videoPaths) {
        super(activity, videoPaths);
    }
}
