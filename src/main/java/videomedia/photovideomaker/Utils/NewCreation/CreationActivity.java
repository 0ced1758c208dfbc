/*
 * Scans the "Photo Video Maker with Music" folder under the public DCIM directory for MP4 files
 * and shows their paths in a vertical RecyclerView through CreationAdapterNew. The scan, the
 * filter and the sort all run synchronously inside onCreate on the main thread, and the result
 * decides whether the empty-state layout or the list is visible. A tap on the home layout opens
 * HomeActivity_New.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.HomeActivity_New;

public class CreationActivity extends Activity {
    public CreationAdapterNew adapter;
    /**
     * Holds full path strings typed as Object, and this same list instance is passed to the
     * adapter, so it is filled before the adapter is built.
     */
    public ArrayList<Object> videoPaths = new ArrayList<Object>();
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public RelativeLayout homeLayout;
    
    
    ArrayList<Object> al = new ArrayList<Object>();

    public static final int initialValue = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView((int) R.layout.activity_creation_new);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.linear_no_video);
        homeLayout = findViewById(R.id.layout_back_home);

        videoPaths.clear();


        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photo Video Maker with Music");
        // listFiles returns null when the folder is missing, is not a directory or cannot be read,
        // which leads to the else branch and leaves the list empty.
        File[] listFile = file.listFiles();
        if (listFile != null) {

            for (int i = listFile.length - 1; i >= 0; i--) {
                File fle = listFile[i];
                String file_name = fle.toString();
                // A file must be larger than 1024 bytes and have ".mp4" anywhere in its path, so a
                // 1000-byte clip.mp4 is dropped while a 2 MB clip.mp4.part is kept.
                File file_length = new File(file_name);
                // Only keep non-trivial .mp4 files
                if (file_length.length() > 1024 && file_length.toString().contains(".mp4")) {
                    videoPaths.add(file_name);
                }
                System.out.println(file_name);

            }
            // Paths are compared as strings in descending order, so the reverse walk above has no
            // effect on the result; for example "video_2.mp4" comes before "video_10.mp4" because
            // '2' sorts above '1'.
            Collections.sort(videoPaths, Collections.reverseOrder());
            if (videoPaths.size() > 1) {
            }
        } else {
            System.out.println("Empty Folder");
        }
        if (videoPaths.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        adapter = new CreationAdapterNew(CreationActivity.this, videoPaths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CreationActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivity_New is started without finishing this activity, so this screen
                // stays on the back stack.
                startActivity(new Intent(getApplicationContext(), HomeActivity_New.class));

            }
        });
    }

  


   
}
