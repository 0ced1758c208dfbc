/*
 * Gesture listener that reports every single tap-up as handled by returning true. All other
 * gestures keep their default behaviour.
 */
package videomedia.photovideomaker.Utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RecyclerItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {
  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    return true;
  }
}
