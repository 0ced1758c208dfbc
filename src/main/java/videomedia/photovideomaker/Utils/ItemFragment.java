/*
 * Renders one carousel page for a promoted app taken from MarketActivity.carouselApps. onCreate
 * records the screen size. onCreateView reads the page position and scale from the fragment
 * arguments, queues the app's image through the shared image loader, shows its description and
 * makes the install button open the app's link. The arguments must hold "position" and "scale"
 * before the view is created.
 */
package videomedia.photovideomaker.Utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import coil.ImageLoader;
import coil.request.ImageRequest;
import videomedia.photovideomaker.R;

public class ItemFragment extends Fragment {
    public static final int DEFAULT_POSITION;
    public int height;
    public int width;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.height = displayMetrics.heightPixels;
        this.width = displayMetrics.widthPixels;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when there is no parent, or when the position is past the end of the
        // shared list. MarketActivity clears that list on back press and refills it on each
        // response.
        if (container == null) {
            return null;
        }
        final int position = getArguments().getInt("position");
        if (position >= MarketActivity.carouselApps.size()) {
            return null;
        }
        float scale = getArguments().getFloat("scale");
        new RelativeLayout.LayoutParams(this.width / 2, this.height / 2);
        View linearLayout = inflater.inflate(R.layout.carousel_layout, container, false);
        CarouselLinearLayout root = linearLayout.findViewById(R.id.root_container);
        ImageView imageView = linearLayout.findViewById(R.id.car_img);
        TextView tvdesc = linearLayout.findViewById(R.id.car_txt);
        TextView btninstall = linearLayout.findViewById(R.id.btn_install);

        // The image load is queued, so the picture shows up in the ImageView after this view has
        // been returned.
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest.Builder i = new ImageRequest.Builder(getContext());
        i.data(MarketActivity.carouselApps.get(position).imageUrl);
        i.target(imageView);
        imageLoader.enqueue(i.build());

        tvdesc.setText(MarketActivity.carouselApps.get(position).description);

        btninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time from the shared list, using the captured
                // position. When no app can handle the link, the click does nothing.
                try {
                    String url=MarketActivity.carouselApps.get(position).url;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        root.setScaleBoth(scale);
        return linearLayout;
    }

    static {
        DEFAULT_POSITION = 0;
    }
}
