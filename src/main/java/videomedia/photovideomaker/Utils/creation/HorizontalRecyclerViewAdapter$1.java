package videomedia.photovideomaker.Utils.creation;

import android.view.View;

// Stub listener: construction and clicks both fail.
class HorizontalRecyclerViewAdapter$1 implements View.OnClickListener {

    public HorizontalRecyclerViewAdapter$1() {
        throw null;
    }

    @Override
    public void onClick(View view) {
        throw null;
    }
}
