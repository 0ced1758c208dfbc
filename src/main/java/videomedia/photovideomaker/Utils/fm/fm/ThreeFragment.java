/*
 * Shows the third entry (index 2) of the shared Utils.appDataList as one promoted-app card. It
 * loads the icon through the shared Coil loader, sets the description and category, and shows a
 * fixed "4.4" rating. When the network is available, a button tap opens the entry's url in a VIEW
 * intent. With fewer than three entries, the layout is returned unfilled and the button has no
 * listener.
 */
package videomedia.photovideomaker.Utils.fm.fm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.AppAddDataList;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class ThreeFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Inflated unattached, since the fragment manager inserts the view into the container.
        View inflate = inflater.inflate(R.layout.app_item, container, false);
        ImageView imageView = inflate.findViewById(R.id.app_icon);
        TextView textView = inflate.findViewById(R.id.app_txt);
        TextView textView1 = inflate.findViewById(R.id.MRating);
        Button button = inflate.findViewById(R.id.downloadBtn);
        TextView textView2 = inflate.findViewById(R.id.app_category);
        ArrayList<AppAddDataList> appDataList = Utils.appDataList;
        // get(2) needs at least three entries. A two-entry list skips every step below.
        if (appDataList != null && appDataList.size() > 2) {
            ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
            // Built with the fragment's context, which is present during view creation.
            ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
            builder.data(Utils.appDataList.get(2).imageUrl);
            builder.target(imageView);
            // Loading is asynchronous, so the icon fills in after the view is shown.
            imageLoader.enqueue(builder.build());
            textView.setText(Utils.appDataList.get(2).description);
            textView2.setText(Utils.appDataList.get(2).category);
            // This rating is hard-set for this page and is not part of the entry.
            textView1.setText("4.4");
            button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Offline taps only show the toast; no intent is created.
                    if (Utils.isNetworkAvailable(getActivity()))
                        try {
                            // The list is read at tap time, so if it has since dropped below three
                            // entries, get(2) throws into the empty catch.
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(Utils.appDataList.get(2).url));
                            // The target activity is started in a new task.
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Exceptions from startActivity, such as having no app to handle the
                            // URI, are swallowed.
                            startActivity(viewIntent);


                        }catch(Exception e) {
                            // the link cannot be opened; ignore
                        }
                    else
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                }

            });
        }
        // The view is returned whether or not the guard allowed binding.
        return inflate;
    }

    /**
     * Delegates to super without reading the bundle.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
