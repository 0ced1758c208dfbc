/*
 * Shows the transitions of one pack and lets the user download them or apply them to the project.
 * onCreate reads the pack list and id from the intent. It then picks which of the download, use or
 * progress layouts is visible from a JSON record stored in default SharedPreferences under the
 * pack id. Tapping download runs DownloadTransition, which hands each entry to the presenter and
 * then writes the record with the current time. Tapping use reloads that record, hands the list to
 * TransitionModel.initBase and closes both screens, while downTransition fetches each file and
 * tracks live downloads by list index.
 */
package videomedia.photovideomaker.Utils.transition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.model.EffectTypeDataInfo;
import com.dordavia.model.TransitionInfo;
import com.dordavia.mvp.model.ITransitionModel;
import com.dordavia.mvp.model.TransitionModel;
import com.dordavia.mvp.persenter.TransitionPersenter;
import com.dordavia.mvp.view.ITransitionView;
import com.dordavia.utils.PathUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.Utils;

public class TransitionPackActivity extends AppCompatActivity implements ITransitionModel, ITransitionView<EffectTypeDataInfo<TransitionInfo>> {

    /**
     * Static, so it outlives this screen; replaced by the intent's list in onCreate, emptied on
     * back press, and read by both background tasks.
     */
    public static ArrayList<TransitionInfo> transitionList= new ArrayList<>();
    public com.dordavia.adapter.TransitionAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout downloadLayout;
    public RelativeLayout useLayout;
    public RelativeLayout progressLayout;
    public TransitionPersenter presenter;
    public String packId;
    /**
     * Live downloads keyed by list index, created on first use; an index already present is not
     * downloaded again until its listener removes it.
     */
    public HashMap<Long, DownLoadUtils> downloadTasks = null;
    /**
     * Raised before DownloadTransitionUse starts and cleared after it ends; that task's background
     * loop runs only while it is set.
     */
    public boolean usePending = false;
    /**
     * Record for this pack, or null when nothing is stored under packId; its value is compared to
     * packId and its key is read as the saved timestamp.
     */
    public SharedPrefrenceModel prefModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_pack);
        RelativeLayout adsLayout = findViewById(R.id.adsLayout);
        RelativeLayout nativeLayout = findViewById(R.id.nativeLayout);

        // Premium users see no ad container.
        if (Utils.isPremium){
            adsLayout.setVisibility(View.GONE);
        }

        presenter = new TransitionPersenter(getApplicationContext());
        presenter.attachView(this);

        adapter = new com.dordavia.adapter.TransitionAdapter(this.getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        useLayout = findViewById(R.id.use);
        downloadLayout = findViewById(R.id.download);
        progressLayout = findViewById(R.id.progress);
        Intent intent = getIntent();
        // Replaces the static list with the pack passed by the caller; a missing extra leaves it
        // null.
        transitionList = (ArrayList<TransitionInfo>) intent.getSerializableExtra("data");

        packId = intent.getStringExtra("id");


        prefModel = loadPrefModel(getApplicationContext(), packId);

        // Without premium a downloaded pack stays usable for 24 hours
        if (!Utils.isPremium) {
            // When a record exists but its value is empty or names another pack, none of the three
            // layouts is changed, so the layout file's defaults show.
            if (prefModel != null) {
                if (!prefModel.value.equals("")) {
                    if (prefModel.value.equals(packId) &&(!prefModel.key.equals("")))
                    {
                        // Formatted with the same pattern that DownloadTransition stores, so both
                        // strings share one shape.
                        String dateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                        // Hours from the saved timestamp to now as computed by Utils.hoursBetween;
                        // a pack saved 10 hours ago gives 10 and shows use, while 25 hours gives
                        // 25 and shows download again.
                        int count = Utils.hoursBetween(prefModel.key, dateTime);
                        if (count <= 24) {
                            useLayout.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        }else {
                            useLayout.setVisibility(View.GONE);
                            downloadLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }else {
            // Premium users skip the time check: a record naming this pack is enough to show use.
            if (prefModel != null) {
                if (!prefModel.value.equals("")) {
                    if (prefModel.value.equals(packId))
                    {
                        useLayout.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }
        // This local adapter, built from the pack list, is the one the RecyclerView shows; the
        // field adapter created earlier is the one the download tasks call updateData on.
        TransitionAdapter adapter = new TransitionAdapter(this, transitionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);


        // Switches to the progress layout before the task starts, and hides the download button so
        // it cannot be tapped again while the task runs.
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                new DownloadTransition().execute();
            }
        });

        useLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the use task before the record checks below, so download requests go out
                // on every tap whether or not the pack is then applied.
                new DownloadTransitionUse().execute();
                if (prefModel != null) {
                    if (!prefModel.value.equals("")) {
                        if (prefModel.value.equals(packId) && (!prefModel.key.equals(""))) {
                            String dateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                            int count = Utils.hoursBetween(prefModel.key, dateTime);
                            if (count >= 24) {
                            }
                        }
                    }
                } else {
                    // With no record in memory, reload it from preferences in case
                    // DownloadTransition has written one since onCreate.
                    prefModel = loadPrefModel(getApplicationContext(), packId);
                }

                if (Utils.isPremium) {
                    if (prefModel != null) {
                        if (!prefModel.value.equals("")) {
                            if (prefModel.value.equals(packId) && (!prefModel.key.equals(""))) {

                                // Hands the whole pack to TransitionModel starting at index 0,
                                // then closes the transition screen through its static instance
                                // and closes this screen too.
                                TransitionModel.initBase(0, transitionList);

                                TransitionActivity.instance.finish();
                                finish();
                            }
                        }
                    }

                } else {
                    if (prefModel != null) {
                        if (!prefModel.value.equals("")) {
                            if (prefModel.value.equals(packId) && (!prefModel.key.equals(""))) {
                                TransitionModel.initBase(0, transitionList);

                                TransitionActivity.instance.finish();
                                finish();
                            }
                        }
                    }

                }

            }

        });
    }



    /**
     * Presenter view callbacks are accepted but ignored; this screen drives its layouts from the
     * stored record instead.
     */
    @Override
    public final void onSuccess(List<EffectTypeDataInfo<TransitionInfo>> infos) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final boolean isWebTansition() {
        return false;
    }

    @Override
    public final void downSuccessed(int index, TransitionInfo info) {

    }

    @Override
    public final void downFailed(int index, int errorId) {

    }

    @Override
    public final void initData(String pathDir, String pathXml, @NonNull ICallBack callBack) {

    }

    /**
     * Reads the JSON string stored under the given key and turns it into a record with Gson; when
     * the key is absent the string is null, Gson returns null, and callers treat that as not
     * downloaded.
     */
    public static SharedPrefrenceModel loadPrefModel(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<SharedPrefrenceModel>() {
        }.getType();
        SharedPrefrenceModel prefModel = gson.fromJson(json, type);
        return prefModel;
    }

    @Override
    public final void downTransition(Context context, final int index, TransitionInfo transitionInfo, @NonNull IDownCallBack callBack) {
        if (downloadTasks == null) {
            downloadTasks = new HashMap<>();
        }
        if (!downloadTasks.containsKey((long) index)) {
            // Saves to the transition directory under the MD5 of the URL, so one URL always maps
            // to one file name; the extension is .glsl when the file name contains glsl in any
            // case, else .jpg, so Fade.GLSL gives .glsl and pack.zip gives .jpg.
            final DownLoadUtils d = new DownLoadUtils(context, index, transitionInfo.getUrl(),
                    PathUtils.getRdTransitionPath()
                            + "/"
                            + MD5.getMD5(transitionInfo.getUrl())
                            + (transitionInfo.getFile().toLowerCase().contains("glsl".toLowerCase()) ? ".glsl" : ".jpg")
            );
            d.setConfig(0, 50, 100);
            d.DownFile(new IDownListener() {
                @Override
                public void onProgress(long id, int percent) {

                }

                @Override
                public void onFailed(long taskId, int errorId) {
                    // Every end of a download removes its map entry, so that index can be
                    // requested again later.
                    if (downloadTasks != null) {
                        downloadTasks.remove(taskId);
                    }
                    // Reports failure with the task id narrowed back to an int index and a shared
                    // error string.
                    callBack.downFailed((int) taskId, R.string.down_error);
                }

                @Override
                public void Finished(long taskId, String filename) {
                    downloadTasks.remove(taskId);
                    String path = filename;
                    // Zip packages are unpacked into the filter directory. If unpacking throws,
                    // the download is reported as failed.
                    if (transitionInfo.getFile().
                            toLowerCase().contains("zip".toLowerCase())) {
                        try {
                            // The unzip result replaces the downloaded file name as the local
                            // path.
                            path = FileUtils.unzip(filename, PathUtils.getRdFilterPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.downFailed((int) taskId, R.string.down_error);
                            return;
                        }

                    }
                    // Records where the content now lives before the caller is told it succeeded.
                    transitionInfo.setLocalPath(path);
                    callBack.downSuccessed((int) taskId, transitionInfo);
                }

                @Override
                public void Canceled(long id) {
                    if (downloadTasks != null) {
                        downloadTasks.remove(id);
                    }
                    callBack.downFailed((int) id, R.string.down_error);
                }
            });
            // Added only after DownFile has been called; the listener callbacks remove it by task
            // id.
            downloadTasks.put((long) index, d);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        // Reset after finish so the static list no longer holds this pack's entries once the
        // screen is gone.
        transitionList = new ArrayList<>();
    }

    /**
     * Requests a download of every pack entry off the main thread, then marks the pack as
     * downloaded with the current time.
     */
    public class DownloadTransition extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            final ArrayList<TransitionInfo> list = transitionList;
            for (int i = 0; i < list.size(); i++) {
                // Each entry is given to the adapter by index, then passed to the presenter for
                // download.
                adapter.updateData(list, i);
                presenter.downTransition(getApplicationContext(), i, list.get(i));
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs once the request loop returns: shows use and hides the other two
                    // layouts before the record is written.
                    useLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);

                    String dateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());

                    SharedPrefrenceModel prefModel1 = new SharedPrefrenceModel(dateTime, packId);

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(prefModel1);
                    // Stored under the pack id, so each pack keeps its own record and a new
                    // download overwrites the old timestamp.
                    prefsEditor.putString(packId, json);
                    // commit writes synchronously, so the read-back just below sees the new
                    // record.
                    prefsEditor.commit();

                    // Reads the record back and shows use only if it names this pack; a null read
                    // shows download again.
                    SharedPrefrenceModel savedModel = loadPrefModel(getApplicationContext(), packId);

                    if (savedModel != null) {
                        if (!savedModel.value.equals("")) {
                            if (savedModel.value.equals(packId)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        useLayout.setVisibility(View.VISIBLE);
                                        downloadLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                useLayout.setVisibility(View.GONE);
                                downloadLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            });
            super.onPostExecute(result);
        }

    }

    /**
     * Same request loop as DownloadTransition, guarded by usePending and without writing any
     * record.
     */
    public class DownloadTransitionUse extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            usePending = true;
        }

        @Override
        public final Void doInBackground(Void... params) {
            if (usePending) {


                final ArrayList<TransitionInfo> list = transitionList;
                for (int i = 0; i < list.size(); i++) {
                    adapter.updateData(list, i);

                    presenter.downTransition(getApplicationContext(), i, list.get(i));

                }

            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared on the main thread once the loop has finished.
                    usePending = false;
                }
            });
            super.onPostExecute(result);
        }

    }
}
