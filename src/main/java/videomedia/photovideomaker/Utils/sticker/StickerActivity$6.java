package videomedia.photovideomaker.Utils.sticker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import videomedia.photovideomaker.Utils.Utils;

class StickerActivity$6 implements Runnable {
  public final StickerActivity activity;
  
  public StickerActivity$6(StickerActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Saves the pack once the last style finishes: time, pack id and current styles go as JSON under
   * the pack id. It then reads the entry back to choose which button to show.
   */
  @Override
  public final void run() {
    this.activity.applyLayout.setVisibility(View.VISIBLE);
    this.activity.downloadLayout.setVisibility(View.GONE);
    this.activity.progressLayout.setVisibility(View.GONE);
    // StickerActivity parses this same pattern for its 24-hour check.
    String currentDate = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(new Date());
    Utils.selectedStyles = Utils.styleInfos;
    StickerSharedPrefrenceModel stickerSharedPrefrenceModel = new StickerSharedPrefrenceModel(currentDate, this.activity.packId, Utils.selectedStyles);
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
    SharedPreferences.Editor editor = sharedPreferences.edit();
    Gson gson = new Gson();
    String json = gson.toJson(stickerSharedPrefrenceModel);
    editor.putString(this.activity.packId, json);
    // commit writes synchronously, so the read-back below sees the new entry.
    editor.commit();
    StickerSharedPrefrenceModel savedModel = StickerActivity.loadSavedModel(this.activity.getApplicationContext(), this.activity.packId);
    if (savedModel != null) {
      if (!savedModel.packId.equals("") && savedModel.packId.equals(this.activity.packId))
        this.activity.runOnUiThread(new StickerActivity$4(this.activity));
      return;
    } 
    this.activity.runOnUiThread(new StickerActivity$5(this.activity));
  }
}
