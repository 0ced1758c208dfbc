/*
 * Builds a screen of seven walkthrough carousels, each a ViewPager paired with a TabLayout.
 * onCreate inflates the layout and then calls init. init looks up all fourteen views and lists the
 * image paths under one asset folder per carousel with listAssetPaths. It wraps each list in a
 * UserExperienceAdapter and binds each TabLayout to its pager, so the tabs follow the pages. The
 * activity field is set to this at the start of init and is the Context passed to every
 * listAssetPaths call.
 */
package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import videomedia.photovideomaker.Utils.adapter.UserExperienceAdapter;
import videomedia.photovideomaker.R;

public class ExperienceActivity extends AppCompatActivity {



    public ViewPager videoEditPager,slideshowPager,trimPager,reducePager,creationsPager,recodePager,drafPager;
    public TabLayout videoEditTabs,slideshowTabs,trimTabs,reduceTabs,creationsTabs,drafTabs,recodeTabs;

    public ExperienceActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        // init must run after setContentView, because its findViewById calls can only find views
        // in the layout that has already been set.
        init();
    }

    /**
     * Returns asset paths built from the folder name, the platform separator and the entry name;
     * for example, folder "trim" holding "1.png" gives "trim/1.png". If listing throws, the
     * exception is printed and the list gathered so far is returned, so callers get a possibly
     * empty list rather than an exception.
     */
    public static ArrayList listAssetPaths(Context context, String folderName) {
        ArrayList arrayList = new ArrayList();
        try {
            for (String str : context.getAssets().list(folderName)) {
                arrayList.add(folderName + File.separator + str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public final void init() {
        // Set first because each listAssetPaths call below uses it as the Context.
        activity=this;
        videoEditPager=findViewById(R.id.videoEditPager);
        slideshowPager=findViewById(R.id.slideshowPager);
        trimPager=findViewById(R.id.trimPager);
        reducePager=findViewById(R.id.reducePager);
        creationsPager=findViewById(R.id.creationsPager);
        recodePager=findViewById(R.id.recodePager);
        drafPager=findViewById(R.id.drafPager);

        videoEditTabs=findViewById(R.id.videoEditTabs);
        slideshowTabs=findViewById(R.id.slideshowTabs);
        trimTabs=findViewById(R.id.trimTabs);
        reduceTabs=findViewById(R.id.reduceTabs);
        creationsTabs=findViewById(R.id.creationsTabs);
        drafTabs=findViewById(R.id.drafTabs);
        recodeTabs=findViewById(R.id.recodeTabs);

        /*Video Editor*/
        ArrayList<String> fList = new ArrayList<>();
        // The adapter gets whatever the folder lists, so a folder with no entries gives an empty
        // pager rather than an error.
        fList = listAssetPaths(activity, "video_edit");
        UserExperienceAdapter homeCompressAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        videoEditPager.setAdapter(homeCompressAdapter);
        // The true flag makes the tabs rebuild whenever the pager's adapter changes. The same
        // pattern repeats below for the six other carousels, each with its own asset folder.
        videoEditTabs.setupWithViewPager(videoEditPager, true);

        /*SlideShow Maker*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "slideshow");
        UserExperienceAdapter homeMixerAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        slideshowPager.setAdapter(homeMixerAdapter);
        slideshowTabs.setupWithViewPager(slideshowPager, true);


        /*Creations*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "creations");
        UserExperienceAdapter userEditorAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        creationsPager.setAdapter(userEditorAdapter);
        creationsTabs.setupWithViewPager(creationsPager, true);

        /*Trim*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "trim");
        UserExperienceAdapter transitionMakerAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        trimPager.setAdapter(transitionMakerAdapter);
        trimTabs.setupWithViewPager(trimPager, true);

        /*Reduce*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "reduce");
        UserExperienceAdapter settingAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        reducePager.setAdapter(settingAdapter);
        reduceTabs.setupWithViewPager(reducePager, true);

        /*Recode*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "recode");
        UserExperienceAdapter recodeAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        recodePager.setAdapter(recodeAdapter);
        recodeTabs.setupWithViewPager(recodePager, true);

        /*Draf*/
        fList = new ArrayList<>();
        fList = listAssetPaths(activity, "draf");
        UserExperienceAdapter wallPeperAdapter = new UserExperienceAdapter(ExperienceActivity.this, fList);
        drafPager.setAdapter(wallPeperAdapter);
        drafTabs.setupWithViewPager(drafPager, true);

    }
}
