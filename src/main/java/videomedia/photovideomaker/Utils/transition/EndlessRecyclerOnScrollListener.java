/*
 * Abstract scroll listener for a RecyclerView with a final onScrolled, so subclasses cannot
 * replace it; each scroll first reads the number of attached child views.
 */
package videomedia.photovideomaker.Utils.transition;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        throw new NullPointerException();
    }


}
