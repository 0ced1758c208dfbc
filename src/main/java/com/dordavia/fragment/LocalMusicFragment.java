/*
 * Lists the device's local music in a RecyclerView and lets the user preview a chosen track over a
 * selectable range before adding it. onResume triggers a background scan that, under mScanLock,
 * builds tree nodes for a header and for each existing track. The finished list goes to the
 * handler, which swaps it into the adapter's shared list and hides the loading spinner. Moving the
 * range seek bar's play handle calls onPrePare, which loads the selected track into a MusicPlayer;
 * the prepared callback posts PREPARED so the seek bar is set up again and playback starts. The
 * add button passes the chosen path, name, range and duration either back to MoreMusicActivity as
 * a result or out as a broadcast, depending on Utils.isEditing.
 */
package com.dordavia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.alvaza.MusicPlayer;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.dordavia.MoreMusicActivity;
import com.dordavia.adapter.MyMusicAdapter;
import com.dordavia.database.SDMusicData;
import com.dordavia.model.AudioMusicInfo;
import com.dordavia.model.MusicItem;
import com.dordavia.model.MusicItems;
import com.dordavia.model.MyMusicInfo;
import com.dordavia.model.WebMusicInfo;
import com.dordavia.ui.ExpRangeSeekBar;
import com.dordavia.ui.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiParamHelper;
import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.SFun;
import videomedia.photovideomaker.Utils.Utils;

public class LocalMusicFragment extends Fragment {
    public static final String MUSIC_INFO_DIRECT = "musicinfodirect";
    /**
     * Shared by every instance; onDestroyView nulls it only while it still holds this fragment's
     * view, and preparePlayer does nothing while it is null.
     */
    public static View view;
    public static int itemposition = 0;
    public ArrayList<NativeAd> GOOGLENative = new ArrayList<>();
    /**
     * Backing list handed to MyMusicAdapter; its contents are replaced only by the runnable posted
     * at the end of getMusic, never by assigning a new list.
     */
    private ArrayList<Object> list = new ArrayList<>();
    /**
     * Built fresh by each background scan; mScanLock serializes scans so two overlapping getMusic
     * runs cannot append into the same list, and mAllLocalMusicItems is likewise used only under
     * it.
     */
    private ArrayList<Object> mScanList = new ArrayList<>();
    private final Object mScanLock = new Object();
    private Animation animation;
    private MusicItems mAllLocalMusicItems;
    private MyMusicAdapter MusicAdapter;
    private RecyclerView recyclerView;
    private LinearLayout list_lin;
    private TextView songname;
    private ImageView iv_select_music_state;
    private RelativeLayout load_rel;
    private ImageView m_imgFinishScan;
    private View mScanSd;
    private LinearLayout mymusic_item_content;
    private Button item_add;
    private boolean mReload = false;
    private int mSectionPosition = 0;
    private int mListPosition = 0;
    /**
     * Current range start and end, updated by the seek bar listener and by onPrePare; getMusic
     * resets both to -1 before each scan.
     */
    private int min = -1;
    private int max = -1;
    private MusicPlayer mAudioPlayer;
    private MyMusicInfo info;
    private String mLocalMusic = null;
    /**
     * Path checked by the NOTIFI case, which empties it when the file it names no longer exists.
     */
    private String mlastMusic = "";
    private final int CLEAR = 1;
    private final int NOTIFI = 2;
    private final int PREPARED = 3;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; scan results and player preparation are routed through it before
     * they touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLEAR:
                    MusicAdapter.clear();
                    break;
                // Sent once the scan list has been swapped in: switches from the loading panel to
                // the list and stops the spinner started by rotateImage.
                case NOTIFI:
                    load_rel.setVisibility(View.GONE);
                    list_lin.setVisibility(View.VISIBLE);
                    if (animation != null) {
                        animation.cancel();
                        m_imgFinishScan.clearAnimation();
                    }
                    if (MusicAdapter != null) {
                        MusicAdapter.setCanAutoPlay(false);
                        if (!TextUtils.isEmpty(mlastMusic)) {
                            File file = new File(mlastMusic);
                            if (!file.exists()) {
                                mlastMusic = "";
                            }
                        }
                        MusicAdapter.notifyDataSetChanged();
                    }
                    break;
                // preparePlayer first shows the play icon and resets progress, then onMediaPlay
                // starts playback and sets the pause icon, so this order leaves the pause icon
                // showing.
                case PREPARED:
                    preparePlayer();
                    onMediaPlay();
                    break;
            }
        }
    };
    /**
     * tempStart and tempEnd keep the last range reported by the bar; tempEnd stays 0 until the
     * first onRangeSeekBarValuesChanged, so an onPlay before that passes 0 as the end.
     */
    private RangeSeekBar.OnRangeSeekBarChangeListener onrangListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        private int tempStart = 0;
        private int tempEnd = 0;

        // Play handle released: records the start and reloads the selected track through onPrePare
        // with the kept range; playback itself begins later from the prepared callback.
        @Override
        public void onPlay(int _start) {
            tempStart = _start;
            min = _start;
            mCanAutoPlay = true;
            onPrePare(tempStart, tempEnd);
        }

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, int start, int end) {
            tempStart = start;
            tempEnd = end;
            min = start;
            max = end;
        }

        // A touch on the bar pauses the preview, rewinds the progress marker and shows the play
        // icon.
        @Override
        public void onActionDown(int progress) {
            iv_select_music_state.setImageResource(R.drawable.export_music_audio_play);
            mrangseekbar.resetProgress();
            onPlayerPause();
        }
    };
    private ExpRangeSeekBar mrangseekbar;
    /**
     * Progress is placed at min plus the player's current position, e.g. min 5000 and position
     * 1200 gives 6200.
     */
    private MusicPlayer.OnProgressListener mOnProgressListener = new MusicPlayer.OnProgressListener() {
        @Override
        public void onProgress(MusicPlayer mp, float percent) {
            mrangseekbar.setProgress((int) (min + mp.getCurrentPosition()));
        }
    };
    private int mduration;
    /**
     * Relays preparation to the handler as PREPARED. When mHandler is null, a main-looper handler
     * with the same three cases is built and stored in mHandler instead.
     */
    private MusicPlayer.OnPreparedListener mOnPrepareListener = new MusicPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MusicPlayer arg0) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(PREPARED);
            } else {
                mHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case CLEAR:
                                MusicAdapter.clear();
                                break;
                            case NOTIFI:
                                load_rel.setVisibility(View.GONE);
                                list_lin.setVisibility(View.VISIBLE);
                                if (animation != null) {
                                    animation.cancel();
                                    m_imgFinishScan.clearAnimation();
                                }
                                MusicAdapter.setCanAutoPlay(false);
                                if (!TextUtils.isEmpty(mlastMusic)) {
                                    File file = new File(mlastMusic);
                                    if (!file.exists()) {
                                        mlastMusic = "";
                                    }
                                }
                                MusicAdapter.notifyDataSetChanged();
                                break;
                            case PREPARED:
                                preparePlayer();
                                onMediaPlay();
                                break;
                        }
                    }
                };
            }
        }
    };
    private MusicPlayer.OnCompletionListener mOnCompleteListener = new MusicPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MusicPlayer arg0) {
            onCompleted();
        }
    };
    /**
     * This and the info listener return false for every code, reporting those events as not
     * handled.
     */
    private MusicPlayer.OnErrorListener mOnErrorListener = new MusicPlayer.OnErrorListener() {
        @Override
        public boolean onError(MusicPlayer arg0, int arg1, int arg2, Object arg3) {
            return false;
        }
    };
    private MusicPlayer.OnInfoListener mOnInfoListener = new MusicPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MusicPlayer arg0, int arg1, int arg2, Object arg3) {
            return false;
        }
    };
    private boolean mCanAutoPlay = false;

    /**
     * Requires info, which onPrePare sets when a track is loaded; before any track is chosen it is
     * null. The selected range values and the track duration are narrowed to int.
     */
    private void AddClick() {
        // In editing mode the choice goes back to MoreMusicActivity.MusicActivity as RESULT_OK
        // with the AudioMusicInfo under MUSIC_INFO_DIRECT, and only its name is stored in
        // Utils.pendingMediaPath.
        if (Utils.isEditing) {
            if (mAudioPlayer != null)
                mAudioPlayer.stop();
            WebMusicInfo localMusicInfo = info.getmInfo();
            Intent intent = new Intent();
            intent.putExtra(MUSIC_INFO_DIRECT, new AudioMusicInfo(localMusicInfo.getLocalPath(), localMusicInfo
                    .getMusicName(), (int) (long) mrangseekbar.getSelectedMinValue(),
                    (int) (long) mrangseekbar.getSelectedMaxValue(), (int) localMusicInfo.getDuration()));
            Utils.pendingMediaPath = new AudioMusicInfo(localMusicInfo.getLocalPath(), localMusicInfo
                    .getMusicName(), (int) (long) mrangseekbar.getSelectedMinValue(),
                    (int) (long) mrangseekbar.getSelectedMaxValue(), (int) localMusicInfo.getDuration()).getName();
            MoreMusicActivity.MusicActivity.setResult(Activity.RESULT_OK, intent);

            // finish is called directly and then again from a runnable queued on the activity's UI
            // thread.
            MoreMusicActivity.MusicActivity.finish();
            MoreMusicActivity.MusicActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MoreMusicActivity.MusicActivity.finish();
                }
            });
        } else {
            // Otherwise the full AudioMusicInfo is stored in Utils.musicObject, its name in
            // Utils.pendingMediaType, and an equal copy is broadcast by onSendAddMessage before
            // SFun is constructed with the activity.
            if (mAudioPlayer != null)
                mAudioPlayer.stop();
            WebMusicInfo localMusicInfo = info.getmInfo();
            Utils.musicObject = new AudioMusicInfo(localMusicInfo.getLocalPath(), localMusicInfo.getMusicName(),
                    (int) (long) mrangseekbar.getSelectedMinValue(), (int) (long) mrangseekbar.getSelectedMaxValue(),
                    (int) localMusicInfo.getDuration());
            Utils.pendingMediaType = new AudioMusicInfo(localMusicInfo.getLocalPath(), localMusicInfo.getMusicName(),
                    (int) (long) mrangseekbar.getSelectedMinValue(), (int) (long) mrangseekbar.getSelectedMaxValue(),
                    (int) localMusicInfo.getDuration()).getName();
            onSendAddMessage(new AudioMusicInfo(localMusicInfo.getLocalPath(), localMusicInfo.getMusicName()
                    , (int) (long) mrangseekbar.getSelectedMinValue(), (int) (long) mrangseekbar.getSelectedMaxValue()
                    , (int) localMusicInfo.getDuration()));
            new SFun(getActivity());
        }

    }

    /**
     * Toggles playback and keeps the icon in step: playing shows the pause icon, paused shows the
     * play icon. Does nothing until onPrePare has created the player.
     */
    private void PlayPause() {
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
                iv_select_music_state.setImageResource(R.drawable.export_music_audio_play);
            } else {
                mAudioPlayer.start();
                setCanAutoPlay(true);
                iv_select_music_state.setImageResource(R.drawable.export_music_audio_pause);
            }
        }
    }

    /**
     * The scan runs off the main thread through ThreadPoolUtils; only the final list swap and
     * NOTIFI happen on mHandler's looper.
     */
    private void getMusic() {
        min = -1;
        max = -1;
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Object> result;
                synchronized (mScanLock) {
                    mScanList = new ArrayList<>();
                    mSectionPosition = 0;
                    mListPosition = 0;
                    // Local Music
                    mSectionPosition++;


                    // mSectionPosition goes from 0 to 1 to 2 before the header, so the header and
                    // every track from this scan carry section 2; the header takes list position 0
                    // and the tracks follow from 1.
                    mSectionPosition++;
                    // Header node: type 1, no child info, labelled with the vesdk_musiclocal
                    // string read in onCreateView.
                    MyMusicAdapter.TreeNode mLocalNode = new MyMusicAdapter.TreeNode();
                    mLocalNode.childs = null;
                    mLocalNode.type = 1;
                    mLocalNode.text = mLocalMusic;
                    mLocalNode.tag = 2;
                    mLocalNode.sectionPosition = mSectionPosition;
                    mLocalNode.listPosition = mListPosition++;
                    mScanList.add(mLocalNode);
                    // A failing scan is swallowed, leaving whatever nodes were added so far.
                    try {
                        scanLoadMusic(2, null);
                    } catch (Exception ignored) {
                    }
                    // result captures this scan's list inside the lock, so the posted runnable
                    // copies exactly that list even if a later scan replaces mScanList.
                    result = mScanList;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling the same list instance keeps the adapter's
                        // reference valid; NOTIFI then refreshes the view.
                        list.clear();
                        list.addAll(result);
                        mHandler.sendEmptyMessage(NOTIFI);
                    }
                });

            }
        });

    }

    /**
     * Called when the player reaches the end: seeks back to 0, puts the handles back at min and
     * max, resets the progress marker and shows the play icon.
     */
    private void onCompleted() {
        setCanAutoPlay(false);
        if (null != mAudioPlayer) {
            mAudioPlayer.seekTo(0);
        }
        mrangseekbar.setHandleValue(min, max);
        mrangseekbar.resetProgress();
        // A null icon view is tolerated here by catching the NullPointerException.
        try {
            iv_select_music_state.setImageResource(R.drawable.export_music_audio_play);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception from starting playback is logged through ViewInflater.logException and not
     * rethrown.
     */
    @SuppressLint("LongLogTag")
    private void onMediaPlay() {
        try {
            if (mAudioPlayer != null) {
                mAudioPlayer.start();
            }
            if (iv_select_music_state != null)
                iv_select_music_state.setImageResource(R.drawable.export_music_audio_pause);
        } catch (Exception e) {
            ViewInflater.logException(e, ApiParamHelper.newBuilder(""), "onMediaPlay exception===>");
        }

    }

    private void onPlayerPause() {
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    /**
     * Broadcasts action item_add with the info under content_string; getActivity must be non-null
     * when this runs.
     */
    private void onSendAddMessage(AudioMusicInfo info) {
        Intent localIntent = new Intent(
                "item_add");
        localIntent.putExtra("content_string", info);
        getActivity().sendBroadcast(localIntent);

    }

    /**
     * Runs on mHandler's looper after preparation. It finds the seek bar again from the static
     * view, applies mduration and the current min and max, and resets progress; it returns early
     * once onDestroyView has cleared view.
     */
    private void preparePlayer() {
        if (null == view || onrangListener == null) {
            return;
        }

        mrangseekbar = view.findViewById(R.id.range_seekbar);
        mrangseekbar.setOnRangeSeekBarChangeListener(onrangListener);
        mrangseekbar.setDuration(mduration);
        mrangseekbar.setHandleValue(min, max);
        mrangseekbar.setAutoScroll();
        mrangseekbar.canTouchRight();

        mrangseekbar.resetProgress();
        if (iv_select_music_state != null)
            iv_select_music_state.setImageResource(R.drawable.export_music_audio_play);
    }

    /**
     * Reloads the local music items into the list, dropping entries whose file no longer exists.
     */
    private void scanLoadMusic(int dir, ArrayList<String> FilePath) {
        // dir and FilePath go straight to loadMusicItems, and getMusic passes 2 and null. Any
        // exception ends the scan silently, keeping nodes already added to mScanList.
        try {
            mAllLocalMusicItems.loadMusicItems(dir, FilePath);
            int mAllLocalMusicItemsCount = mAllLocalMusicItems.size();
            for (int i = 0; i < mAllLocalMusicItemsCount; i++) {
                MusicItem item = mAllLocalMusicItems.get(i);
                File file = new File(item.getPath());
                // Missing files are removed from the item list; stepping i and the count back
                // keeps the loop on the item that shifted into slot i. With 3 items and item 1
                // missing, i is 1 again on the next pass and the count becomes 2, so the former
                // item 2 is still checked.
                if (!file.exists()) {
                    file.delete();
                    mAllLocalMusicItems.remove(i--);
                    mAllLocalMusicItemsCount--;
                } else {
                    // Each existing file becomes a type 0 node wrapping its path, title, art and
                    // duration, in the current section with the next list position.
                    final MyMusicInfo mMyMusicInfo = new MyMusicInfo();
                    WebMusicInfo mLocalMusicInfo = new WebMusicInfo();
                    mLocalMusicInfo.setLocalPath(item.getPath());
                    mLocalMusicInfo.setMusicName(item.getTitle());
                    mLocalMusicInfo.setArtName(item.getArt());
                    mLocalMusicInfo.setDuration(item.getDuration());
                    mMyMusicInfo.setmInfo(mLocalMusicInfo);
                    MyMusicAdapter.TreeNode localNode = new MyMusicAdapter.TreeNode();
                    localNode.childs = (mMyMusicInfo);
                    localNode.tag = 2;
                    localNode.type = 0;
                    localNode.sectionPosition = (mSectionPosition);
                    localNode.listPosition = (mListPosition++);
                    mScanList.add(localNode);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inflates into the static view, starts the spinner and shows the loading panel until NOTIFI
     * arrives. mAllLocalMusicItems and mLocalMusic must be set here before getMusic runs from
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.local_music_layout, container, false);
        SDMusicData.getInstance().initilize(getActivity());
        m_imgFinishScan = view.findViewById(R.id.loading);
        rotateImage();
        load_rel = view.findViewById(R.id.anim_load_rel);
        list_lin = view.findViewById(R.id.list_lin);
        mAllLocalMusicItems = new MusicItems(getContext());
        mLocalMusic = getString(R.string.vesdk_musiclocal);
        recyclerView = view.findViewById(R.id.expend_recyclerview);
        load_rel.setVisibility(View.VISIBLE);
        list_lin.setVisibility(View.GONE);

        mymusic_item_content = view.findViewById(R.id.mymusic_item_content);

        item_add = view.findViewById(R.id.item_add);
        songname = view.findViewById(R.id.songname);
        iv_select_music_state = view.findViewById(R.id.iv_select_music_state);
        mrangseekbar = view.findViewById(R.id.range_seekbar);
        mrangseekbar.setOnRangeSeekBarChangeListener(onrangListener);
        RelativeLayout local_view = view.findViewById(R.id.ad_view_container);
        RelativeLayout bannerAdContainer = view.findViewById(R.id.banner_ad_container1);

        // For premium users the ad container is hidden.
        if (Utils.isPremium) {
            local_view.setVisibility(View.GONE);
        }


        // The selected-track panel stays hidden until onPrePare loads a track.
        mymusic_item_content.setVisibility(View.GONE);
        // The adapter shares this list instance, so its contents are replaced in place and
        // notifyDataSetChanged is enough.
        MusicAdapter = new MyMusicAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.findFirstVisibleItemPosition();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(MusicAdapter);

        item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClick();
            }
        });

        iv_select_music_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayPause();
            }
        });

        return view;
    }

    /**
     * The static view is cleared only if it is still this fragment's view, since another instance
     * may have replaced it.
     */
    @Override
    public void onDestroyView() {
        if (view == getView()) {
            view = null;
        }
        super.onDestroyView();
    }

    /**
     * Detaches the bar listener and the completion, progress and prepared callbacks, then stops,
     * releases and nulls the player so a later onPrePare would build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mrangseekbar.setOnRangeSeekBarChangeListener(null);
        if (mAudioPlayer != null) {
            mAudioPlayer.setOnCompletionListener(null);
            mAudioPlayer.setProgressListener(null);
            mAudioPlayer.setOnPreparedListener(null);
            mAudioPlayer.stop();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    /**
     * Reuses the player by stopping and resetting it, or creates one on first use. The track comes
     * from the static MyMusicAdapter.node; with no node or an empty path the player stays reset
     * without a data source. Only IllegalArgumentException, SecurityException and
     * IllegalStateException from the setup are caught and printed.
     */
    public void onPrePare(int start, int end) {
        if (mAudioPlayer == null) {
            mAudioPlayer = new MusicPlayer(getContext());
        } else {
            mAudioPlayer.stop();
            mAudioPlayer.reset();
        }

        if (MyMusicAdapter.node != null) {
            if (mymusic_item_content != null) {
                mymusic_item_content.setVisibility(View.VISIBLE);
            }
            info = MyMusicAdapter.node.childs;
            if (info != null) {
                if (info.getmInfo() != null) {
                    final String path = info.getmInfo().getLocalPath();
                    if (info.getmInfo().getMusicName() != null && !info.getmInfo().getMusicName().equals(""))
                        if (songname != null)
                            songname.setText(ApiParamHelper.newBuilder("").append(info.getmInfo().getMusicName()).toString());
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            mAudioPlayer.setDataSource(path);
                            // mduration is derived from the media info for path through s2ms and
                            // given to the seek bar in preparePlayer; the player is limited to
                            // start..end, and min and max mirror that range.
                            mduration = com.dordavia.utils.Utils.s2ms(VirtualVideo.getMediaInfo(path, null));
                            mAudioPlayer.setTimeRange(start, end);
                            min = start;
                            max = end;
                            // The prepared listener is what leads, through PREPARED, to the seek
                            // bar setup and the start of playback.
                            mAudioPlayer.setProgressListener(mOnProgressListener);
                            mAudioPlayer.setOnPreparedListener(mOnPrepareListener);
                            mAudioPlayer.setOnErrorListener(mOnErrorListener);
                            mAudioPlayer.setOnInfoListener(mOnInfoListener);
                            mAudioPlayer.setOnCompletionListener(mOnCompleteListener);

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

    }

    /**
     * Each resume rescans local music, so coming back to the fragment refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        onReLoad();
    }

    /**
     * ViewModels created through this fragment's default factory receive no creation extras.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onReLoad() {
        getMusic();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the activity's UI thread and keeps the animation so NOTIFI can cancel it; needs an
     * attached activity and m_imgFinishScan already found.
     */
    public void rotateImage() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.cloack_round);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                m_imgFinishScan.startAnimation(animation);
            }
        });
    }

    /**
     * Only stores the flag; PlayPause sets it true and onCompleted sets it false.
     */
    public void setCanAutoPlay(boolean canAutoPlay) {
        this.mCanAutoPlay = canAutoPlay;
    }
}
