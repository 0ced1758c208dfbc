/*
 * Pages through images stored as app assets, one page for each path in the list. Each page is
 * inflated, its image is decoded from the opened asset stream, the stream is closed and the page
 * is added to the container. The page view itself is returned as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package videomedia.photovideomaker.Utils.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.calldorado.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UserExperienceAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> images;
    public LayoutInflater inflater;

    public UserExperienceAdapter(final Context context, ArrayList<String> list) {
        this.context = context;
        this.images = list;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // This cast and the one in destroyItem need the inflated page root to be a LinearLayout.
        return view == ((LinearLayout) obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(2131558736, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.imageView);
        String str = this.images.get(i);
        AssetManager assets = this.context.getAssets();
        InputStream inputStream = null;
        try {
            // A missing asset only logs the IOException, and decoding then receives a null stream.
            inputStream = assets.open(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        // The stream is closed only if it was opened, and only after the bitmap has been decoded
        // from it.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((LinearLayout) obj);
    }
}
