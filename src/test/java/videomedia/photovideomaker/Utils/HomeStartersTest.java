package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dordavia.AEDetailActivity;
import com.dordavia.AEListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.creation.StudioActivity;
import videomedia.photovideomaker.Utils.material.MaterialActivity;

/** The taps on Home that start its tools and screens, each followed to where it leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStartersTest {
    private HomeActivity_New home;

    @Before
    public void startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view on the screen and brings up the screen it starts, checked by its class. */
    private static <T extends Activity> T tapTo(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theTemplatesCardOpensTheShowcaseWhoseCardOpensTheTemplateList() {
        ShowCaseActivity showcase = tapTo(home, R.id.home_card_templates, ShowCaseActivity.class);
        showcase.findViewById(R.id.tran_card).performClick();
        assertEquals(AEListActivity.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShowcasesSecondCardOpensTheStatusTemplates() {
        ShowCaseActivity showcase = tapTo(home, R.id.home_card_templates, ShowCaseActivity.class);
        showcase.findViewById(R.id.status_card).performClick();
        assertEquals(AEDetailActivity.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoresTileOpensTheStoreHub() {
        tapTo(home, R.id.home_stores, MaterialActivity.class);
    }

    @Test
    public void myProjectsOpensTheStudio() {
        tapTo(home, R.id.home_card_my_projects, StudioActivity.class);
    }
}
