/*
 * Builds three welcome pages, each with an image, a title and an HTML-styled description, taken
 * from three parallel arrays by page position. The page count is the length of the image array, so
 * titles and descriptions need at least as many entries. Pages are added to and removed from the
 * container cast to ViewPager, and each page view serves as its own key.
 */
package videomedia.photovideomaker.Utils.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calldorado.android.R;

public class WelcomeViewPagerAdapter extends PagerAdapter {
    /**
     * Markup such as <b> and <u> is rendered by Html.fromHtml when the page is built.
     */
    public final String[] descriptions = {"The <b><u>Best Customization</u></b> for your phone", "Or create your <b><u>Own Live Wallpaper</u></b>", "Edit and Download <b><u>all the videos!</u></b>"};
    public final Integer[] imageResIds = {Integer.valueOf(2131231834), Integer.valueOf(2131231835), Integer.valueOf(2131231836)};
    public final Context context;
    public final String[] titles = {"Create you videos", "Customize your content", "Enjoy the art of creation"};

    public WelcomeViewPagerAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent and attached to the pager by hand further down.
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(2131558742, (ViewGroup) null);
        ImageView imageView = inflate.findViewById(2131362758);
        TextView textView = inflate.findViewById(R.id.textView);
        TextView textView2 = inflate.findViewById(2131364022);
        imageView.setImageResource(this.imageResIds[i].intValue());
        textView2.setText(Html.fromHtml(this.descriptions[i], 63));
        textView.setText(this.titles[i]);
        ((ViewPager) viewGroup).addView(inflate, 0);
        return inflate;
    }

    @Override
    public final int getCount() {
        return this.imageResIds.length;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == obj;
    }
}
