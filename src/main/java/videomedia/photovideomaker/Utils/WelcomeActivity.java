package videomedia.photovideomaker.Utils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import unnamed.ClickDispatcher;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.adapter.WelcomeViewPagerAdapter;

/**
 * The welcome pages of the first run, with the privacy policy's link; the next button pages on and
 * leaves from the last page.
 */
public class WelcomeActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new WelcomeViewPagerAdapter(this));
        // ClickDispatcher's default branch (any case above 10) is the welcome pager's next button.
        findViewById(R.id.btnNext).setOnClickListener(new ClickDispatcher(11, this, new RemoteConfigUtils()));
        TextView privacy = findViewById(R.id.welcome_privacy);
        SpannableString link = new SpannableString(privacy.getText());
        link.setSpan(new PrivacyPolicySpan(), 0, link.length(), 0);
        privacy.setText(link);
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows the permission page, which then opens home, when a permission it asks for is missing. */
    public boolean showPermissionPage() {
        for (String permission : PermisionFragment.PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PermisionFragment()).commit();
                return true;
            }
        }
        return false;
    }
}
