package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videomedia.photovideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Intent launchAndFollow() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // remote config's fetch ends, DispatchTask hands on, the app-open ad answers no fill
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromTheLauncherToTheWelcomePages() {
        Intent next = launchAndFollow();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals(3, welcome.viewPager.getAdapter().getCount());
        // the pager holds the first page and the one after it
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < welcome.viewPager.getChildCount(); i++) {
            TextView title = welcome.viewPager.getChildAt(i).findViewById(R.id.textView);
            titles.append(title.getText()).append('|');
        }
        assertTrue(titles.toString(), titles.toString().contains("Create you videos|"));
    }

    @Test
    public void theNextButtonPagesOnThenLeavesTheLastPageForHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermisionFragment.PERMISSIONS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btnNext).performClick();
        welcome.findViewById(R.id.btnNext).performClick();
        assertEquals(2, welcome.viewPager.getCurrentItem());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        welcome.findViewById(R.id.btnNext).performClick();
        // remote config's defaults keep the subscription screen off
        assertEquals(HomeActivity_New.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunsGoStraightToHome() {
        new SFun(RuntimeEnvironment.getApplication()).saveString("appNotFirstTime", "Right");
        Intent next = launchAndFollow();
        assertEquals(HomeActivity_New.class.getName(), next.getComponent().getClassName());
    }
}
