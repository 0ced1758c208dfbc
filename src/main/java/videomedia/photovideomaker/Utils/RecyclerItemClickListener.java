/*
 * Item-touch listener for a RecyclerView that never intercepts a touch. onInterceptTouchEvent
 * looks up the child under the touch point, discards it and returns false, so events reach the
 * children unchanged.
 */
package videomedia.photovideomaker.Utils;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener
{
  public interface OnItemClickListener
  {
  }

  @Override
  public final boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
    parent.findChildViewUnder(e.getX(), e.getY());
    return false;
  }

  @Override
  public final void onTouchEvent(RecyclerView parent, MotionEvent e) {

  }

  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean b) {

  }
}
