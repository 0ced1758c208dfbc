/*
 * Hosts a two-tab studio screen of creations and drafts over a view pager, and handles the result
 * of editing a draft. init stores this activity in the static instance, adds the tabs, sizes the
 * pager from the tab count and links tab and page changes in both directions. When the editor
 * returns with request code 500 and a non-empty edit_result while a draft is selected, a dialog
 * asks whether to delete that draft, and either answer then exports and plays the result. With no
 * draft selected, the result text is only shown in a toast.
 */
package videomedia.photovideomaker.Utils.creation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rd.ve.demo.utils.SDKUtils;
import com.dordavia.SdkEntry;
import com.dordavia.utils.SysAlertDialog;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.DraftListFragment;
import videomedia.photovideomaker.Utils.NewCreation.CreationActivity;
import videomedia.photovideomaker.Utils.NewCreation.CreationFragment;
import videomedia.photovideomaker.Utils.adapter.Pager;

public class StudioActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

	public TabLayout tabLayout;
	public ViewPager viewPager;

	/**
	 * Static reference to the latest activity that ran init; the dialog callbacks pass it to the
	 * export and play calls.
	 */
	public static StudioActivity instance;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558435);
		init();
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		boolean viewCreated = CreationFragment.viewCreated;
	}
	public final void init() {
		instance = this;

		tabLayout = findViewById(2131363989);
		viewPager = findViewById(2131363435);

		tabLayout.addTab(tabLayout.newTab().setText("My Studio"));
		tabLayout.addTab(tabLayout.newTab().setText("Drafts"));

		// The tab count is read after the tabs are added, so the pager gets 2 pages, matching
		// Pager's limit.
		final Pager adapter = new Pager(getSupportFragmentManager(),
				tabLayout.getTabCount());
		viewPager.setAdapter(adapter);

		// The tabs keep their own texts: this activity selects the page, the page selects the tab.
		tabLayout.addOnTabSelectedListener(this);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		// This button opens the full creations list in a separate activity.
		findViewById(R.id.studio_all_videos).setOnClickListener(v -> startActivity(new Intent(this, CreationActivity.class)));

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, and request codes other than 500, are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 500) {
				// data is read without a null check, so an OK result must come with an Intent.
				final String editResult = data.getStringExtra("edit_result");
				if (!TextUtils.isEmpty(editResult)) {
					// selectedDraft is set by the draft list's tap handler before the editor
					// opens, so null here means the edit did not start from a draft.
					if (DraftListFragment.selectedDraft != null) {
						SysAlertDialog.showAlertDialog(StudioActivity.this, "", "Do you want to delete this video ?", "No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										DraftListFragment.selectedDraft = null;
										SDKUtils.onVideoExport(instance, editResult);
										SDKUtils.onPlayVideo(instance, editResult);
									}
								}, "Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Deleting and reloading both use selectedDraft before it
										// is cleared below, so this order must hold.
										SdkEntry.deleteDraft(StudioActivity.this, DraftListFragment.selectedDraft);
										DraftListFragment.loadDrafts(StudioActivity.this);
										DraftListFragment.selectedDraft = null;
										SDKUtils.onVideoExport(instance, editResult);
										SDKUtils.onPlayVideo(instance, editResult);
									}
								}).show();
					} else Toast.makeText(StudioActivity.this, editResult, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		// Tab positions 0 and 1 map directly to Pager pages 0 and 1.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {

	}
}
