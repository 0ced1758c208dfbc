/*
 * Builds a fragment view that lists the paths from GetCreatedVideos, read synchronously each time
 * onCreateView runs, through a CreationAdapter in a vertical RecyclerView. The static viewCreated
 * flag is set here and is also written by FragmentNativeAdListener, so it is process-wide state
 * shared by every instance of this fragment and by that ad callback.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.util.GetCreatedVideos;

/**
 * Shows the app's created videos in a RecyclerView, with the progress bar hidden from the start
 * and the empty text only when there are none.
 */
public class CreationFragment extends Fragment {
    public static boolean viewCreated = false;
    public ArrayList<Object> items = new ArrayList<Object>();
    public CreationAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_creation, container, false);
        viewCreated = true;

        getActivity();

        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // The result is copied into a new ArrayList, which gives the adapter a resizable list
        // instead of the fixed-size one that Arrays.asList returns.
        items = new ArrayList<Object>(Arrays.asList(GetCreatedVideos.INSTANCE.getCreatedVideoPaths()));
        TextView textView = rootView.findViewById(R.id.linear_no_video);
        // Only the text's visibility is set here. The RecyclerView keeps whatever visibility the
        // layout gives it, even when the list is empty.
        textView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        adapter = new CreationAdapter(getActivity(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (items.size() >= 2) {
            if(Utils.showAds){
            }
        }

        return rootView;
    }

}
