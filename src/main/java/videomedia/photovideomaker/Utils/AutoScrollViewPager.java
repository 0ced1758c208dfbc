package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns its pages by itself while isAutoScroll is set: message 0 of its handler
 * moves to the next page (back to the first one when cycling) and queues the next turn, the
 * scroll's duration plus interval ms later. Page scrolls last the pager's own duration times
 * autoScrollFactor for these turns and times swipeScrollFactor for the user's swipes.
 */
public class AutoScrollViewPager extends ViewPager {
    public boolean isAutoScroll;
    public long interval = 1500;
    public double autoScrollFactor = 1.0;
    public double swipeScrollFactor = 1.0;
    public final FactorScroller scroller;
    public final Handler handler;
    private boolean cycle;
    private boolean stopScrollWhenTouch;
    private boolean stoppedByTouch;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FactorScroller(context);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own scroller, and the factors do not apply
        }
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 0 && isAutoScroll && turnPage()) {
                    sendEmptyMessageDelayed(0, scroller.getDuration() + interval);
                }
            }
        };
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** Moves to the next page; false when there is none to move to. */
    private boolean turnPage() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (!cycle || count < 2) {
                return false;
            }
            next = 0;
        }
        scroller.automatic = true;
        setCurrentItem(next, true);
        scroller.automatic = false;
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (stopScrollWhenTouch) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                stoppedByTouch = true;
                isAutoScroll = false;
                handler.removeMessages(0);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                isAutoScroll = true;
                handler.sendEmptyMessageDelayed(0, interval);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /** The pager's scroller, stretching each scroll by the factor of its kind. */
    public class FactorScroller extends Scroller {
        boolean automatic;

        FactorScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * (automatic ? autoScrollFactor : swipeScrollFactor)));
        }
    }
}
