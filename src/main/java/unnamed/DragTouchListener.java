/*
 * Lets the user drag a floating window by touch and opens the caller id screen on a quick tap.
 * Down records where the window and finger started and when. Move shifts the window by the
 * finger's travel and clamps its y. Up tells a tap from a drag and hands the final position to the
 * config. Every move works from the down snapshot, so a move with no prior down uses the zero
 * defaults of the start fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.wic.WicDialogActivity;
import com.calldorado.util.DeviceUtil;

import java.util.Calendar;

public class DragTouchListener implements View.OnTouchListener {
    public Activity activity;
    public ViewGroup container;
    /**
     * Full display height in pixels, read once at construction; onTouch halves it to get the
     * vertical bounds.
     */
    public int displayHeight;
    public DisplayMetrics metrics = new DisplayMetrics();
    public WindowManager.LayoutParams layoutParams;
    public Window window;
    public long downTime;
    public float initialRawX;
    public float initialRawY;
    public int initialX;
    public int initialY;
    public Configs configs;

    /**
     * Display size is read once here, so later changes to the display size do not change the drag
     * bounds.
     */
    public DragTouchListener(WicDialogActivity activity, Window window, WindowManager.LayoutParams wicParams, ViewGroup container) {
        this.activity = activity;
        this.window = window;
        this.layoutParams = wicParams;
        this.container = container;
        Display display = window.getWindowManager().getDefaultDisplay();
        configs = CalldoradoApplication.eGh(activity).Hom();
        displayHeight = display.getHeight();
        int width = display.getWidth();
        int displayWidth = display.getWidth() / 2;
        int wicWidth = container.getWidth() / 2;

        int displayHeight = display.getHeight() / 2;
        int wicHeight = container.getHeight() / 2;

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = layoutParams.x;
                initialY = layoutParams.y;
                initialRawX = event.getRawX();
                initialRawY = event.getRawY();
                // Wall clock milliseconds at the press; the up handler subtracts this value to
                // tell a tap from a drag.
                downTime = Calendar.getInstance().getTimeInMillis();
                view.getX();
                event.getRawX();

                view.getY();
                event.getRawY();

                // Returning true claims the gesture, so this listener goes on receiving the move
                // and up events.
                return true;
            case MotionEvent.ACTION_UP:
                long timeNow = Calendar.getInstance().getTimeInMillis();
                long clickTime = timeNow - downTime;
                // A short press counts as a tap and opens the caller id screen
                if (clickTime < 100) {
                    try {
                        Intent intent = new Intent(activity, CallerIdActivity.class);
                        // REORDER_TO_FRONT brings an existing CallerIdActivity forward instead of
                        // stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after taps as well as drags, storing y as a float and x as an int.
                configs.yFE().GDK((float) layoutParams.y);
                configs.yFE().u7X(layoutParams.x);

                return true;

            case MotionEvent.ACTION_MOVE:
                int currentY = initialY + (int) (event.getRawY() - initialRawY);
                int statusBarHeight = DeviceUtil.getStatusBarHeight(activity);

                // Keep the window between the status bar and the bottom of the display
                if (currentY < statusBarHeight + container.getHeight() / 2 - displayHeight / 2) {
                    layoutParams.y = DeviceUtil.getStatusBarHeight(activity) + container.getHeight() / 2 - displayHeight / 2;
                } else if (initialY + (int) (event.getRawY() - initialRawY) > displayHeight / 2 - container.getHeight() / 2) {
                    layoutParams.y = displayHeight / 2 - container.getHeight() / 2;
                } else {
                    layoutParams.y = initialY + (int) (event.getRawY() - initialRawY);
                }
                // x is the start x minus the horizontal travel, so dragging the finger 50 px to
                // the right lowers x by 50; x is not clamped.
                layoutParams.x = initialX - (int) (event.getRawX() - initialRawX);
                window.setAttributes(layoutParams);
                return true;
            default:
                return false;
        }
    }
}
