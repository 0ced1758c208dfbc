/*
 * Lists every video path that MediaStore reports on external storage, sorted in reverse string
 * order, in a vertical RecyclerView. Work is ordered by main-thread delays: after 100 ms a
 * non-cancelable spinning loading dialog is shown and stored in a field, and after 3000 ms a
 * single-thread executor runs the MediaStore query off the main thread. The results are posted
 * back to the UI thread, which refills the shared list, refreshes the adapter, picks the empty
 * layout or the list, and dismisses the dialog 4000 ms later.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.HomeActivity_New;

public class CreationMyActivity extends Activity {
    public CreationMYVideoAdapter adapter;
    /**
     * Shared with the adapter from the moment it is built, and only rewritten on the UI thread by
     * the result runnable below.
     */
    public ArrayList<Object> paths = new ArrayList<Object>();

    ArrayList<Object> al = new ArrayList<Object>();

    /**
     * Stays null until the 100 ms runnable shows the dialog and stores it here. The dismissal
     * runnable reads it from this field.
     */
    public Dialog loadingDialog;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public RelativeLayout homeLayout;

    public static final int initialValue = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView((int) R.layout.activity_creation);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.linear_no_video);
        homeLayout = findViewById(R.id.layout_back_home);

        // Show a spinning loading dialog shortly after start
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            public final void run() {

                final Dialog loadingDialog = new Dialog(CreationMyActivity.this);
                loadingDialog.setContentView(LayoutInflater.from(CreationMyActivity.this).inflate(R.layout.layout_loading_dialog_new, (ViewGroup) null));
                // Because the dialog is not cancelable, Back cannot close it; only the timed
                // dismissal below does.
                loadingDialog.setCancelable(false);
                final ImageView loadingIcon = loadingDialog.findViewById(R.id.loading_icon);
                // This code already runs on the main thread, so runOnUiThread runs the animation
                // setup at once instead of queueing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Animation rotateAnimation = AnimationUtils.loadAnimation(CreationMyActivity.this, R.anim.rotate_anim);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        loadingIcon.startAnimation(rotateAnimation);
                    }
                });
                // A color of 0 is fully transparent, so only the inflated layout shows and the
                // default dialog background does not.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingDialog.show();

                CreationMyActivity.this.loadingDialog = loadingDialog;
            }
        }, 100);
        // The adapter is attached with an empty list right away, so the RecyclerView has an
        // adapter before the query finishes at least 3000 ms later.
        adapter = new CreationMYVideoAdapter(CreationMyActivity.this, paths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CreationMyActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Query all videos in the background, then update the list on the UI thread
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {

                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {


                        final ArrayList<Object> found = new ArrayList<Object>();
                        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        // Only one column is requested, so getString(0) below reads it. With no
                        // selection and no sort order, every video row comes back in the
                        // provider's default order, which is why the paths are sorted afterwards.
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                found.add(cursor.getString(0));
                            }
                            cursor.close();
                        }

                        // View and adapter updates must happen on the main thread, so the rows
                        // collected in found are handed back there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing and then refilling keeps the same list object instead
                                // of replacing it.
                                paths.clear();
                                paths.addAll(found);
                                // The paths are sorted in descending string order, so
                                // "/storage/emulated/0/Movies/b.mp4" comes before
                                // "/storage/emulated/0/DCIM/a.mp4" because 'M' sorts above 'D'.
                                Collections.sort(paths, Collections.reverseOrder());
                                adapter.videoPaths = paths;
                                // Once the field points at the refilled list, notifyDataSetChanged
                                // makes the RecyclerView rebind every row.
                                adapter.notifyDataSetChanged();
                                Log.e("all path", paths.toString());

                                if (paths.size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);

                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }

                                // Dismissal comes at least 7000 ms after onCreate: the 3000 ms
                                // start delay, then the query time, then these 4000 ms.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public final void run() {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }, 4000);
                            }
                        });

                    }
                });
                // shutdown refuses new tasks but lets the query already submitted finish, after
                // which the worker thread ends.
                executor.shutdown();
            }
        }, 3000);

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HomeActivity_New.class));

            }
        });
    }

}
