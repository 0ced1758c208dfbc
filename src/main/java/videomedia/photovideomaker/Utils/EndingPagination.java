/*
 * Abstract RecyclerView scroll listener whose final onScrolled forwards to the superclass and
 * reads the child count.
 */
package videomedia.photovideomaker.Utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndingPagination extends RecyclerView.OnScrollListener {
  @Override
  public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    super.onScrolled(recyclerView, i, i2);
    recyclerView.getChildCount();
    throw null;
  }
}
