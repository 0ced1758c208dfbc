/*
 * A BaseAdapter that shows the icon of each TtfInfo entry in items, with the row's progress frame
 * hidden. Rows are reused through convertView. Every getView call resets the progress frame and
 * starts a Coil load into the row's ImageView.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.dordavia.model.TtfInfo;

import java.util.ArrayList;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

public class TTFDisplayAdapter extends BaseAdapter {
    public static final int TYPE_DEFAULT = 0;

    Activity activity;
    private ArrayList<Object> items = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.item_ttf_display, parent, false);
        }

        TextView textView = view.findViewById(R.id.text);
        ImageView imageView = view.findViewById(R.id.ttfImage);
        FrameLayout progressL = view.findViewById(R.id.progressbar);
        // Hidden on every call because a recycled view may still have it showing.
        progressL.setVisibility(View.GONE);

        Object value = items.get(position);
        // Entries are cast to TtfInfo, so any other object type in items throws a
        // ClassCastException here.
        TtfInfo ttfInfo = (TtfInfo) value;
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest request = new ImageRequest.Builder(activity)
                .data(ttfInfo.icon)
                .target(imageView)
                .build();
        imageLoader.enqueue(request);

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries move within the list.
        return position;
    }
}
