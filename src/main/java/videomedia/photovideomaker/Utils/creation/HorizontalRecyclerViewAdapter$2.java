package videomedia.photovideomaker.Utils.creation;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

// Stub listener: construction and long clicks both fail.
class HorizontalRecyclerViewAdapter$2 implements View.OnLongClickListener {

    public HorizontalRecyclerViewAdapter$2() {
        throw null;
    }

    @Override
    public final boolean onLongClick(View view) {
        HashMap<String, ArrayList<TimelineObject>> groups = TimeLineConfig.groups;
        throw null;
    }
}
