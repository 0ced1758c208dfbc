package videomedia.photovideomaker.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import unnamed.ClickDispatcher;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.adapter.WelcomeViewPagerAdapter;

/** The welcome pages of the first run; the next button pages on and leaves from the last page. */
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
    }
}
