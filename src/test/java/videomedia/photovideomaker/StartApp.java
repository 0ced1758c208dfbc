package videomedia.photovideomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.ReplacementServer;

/**
 * The README's start command: launches the manifest's launcher activity as Android would (the
 * MAIN/LAUNCHER intent), runs the main looper, follows the screens it starts, then prints the
 * visible texts of the screen it reaches and writes its screenshot to target/start.png.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * -Dstart.taps=btnNext,btnNext,... taps those views (by id name), one after another, where the app
 * waits for the user, and follows on from each.
 * The replacement for the app's servers (stubs/server) starts first and becomes the JVM's proxy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Before the application, which starts the backend client. */
    @BeforeClass
    public static void startServers() throws Exception {
        System.out.println("replacement server: proxy 127.0.0.1:" + ReplacementServer.start());
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        String[] taps = System.getProperty("start.taps", "").isEmpty() ? new String[0] : System.getProperty("start.taps").split(",");
        int tap = 0;
        for (int screens = 0; screens < 20; screens++) {
            if (intent != null && intent.getComponent() == null) {
                System.out.println("outside the app: " + intent.getAction());
                intent = null;
            }
            if (intent == null) {
                if (tap == taps.length) {
                    break;
                }
                System.out.println("tap: " + taps[tap]);
                activity.findViewById(activity.getResources().getIdentifier(taps[tap++], "id", context.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                allow(activity);
                intent = shadowOf(activity).getNextStartedActivity();
                continue;
            }
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            allow(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen: " + activity.getClass().getName() + "\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    /** The user allows what the screen asks for, once it asks. */
    private static void allow(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
