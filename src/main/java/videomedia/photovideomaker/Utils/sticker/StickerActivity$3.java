package videomedia.photovideomaker.Utils.sticker;

import android.text.TextUtils;

import com.alvaza.base.downfile.utils.IDownFileListener;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.database.StickerData;
import com.dordavia.model.StyleInfo;
import com.dordavia.net.StickerUtils;
import com.dordavia.utils.CommonStyleUtils;
import com.dordavia.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import videomedia.photovideomaker.Utils.Utils;

/**
 * Download listener for one style; index is that style's slot in Utils.styleInfos.
 */
class StickerActivity$3 implements IDownFileListener {
  public final StickerActivity activity;
  
  public final StyleInfo info;
  
  public final int index;
  
  public StickerActivity$3(StickerActivity activity, StyleInfo info, int index) {
    this.activity = activity;
    this.info = info;
    this.index = index;
  }
  
  /**
   * Cancel and progress are ignored, so the screen stays on the progress layout.
   */
  @Override
  public final void Canceled(long p1) {}
  
  @Override
  public final void Finished(long p1, String s) {
    File file = new File(s);
    // If the downloaded file is missing, this style produces no state or UI update.
    if (file.exists()) {
      try {
        // An empty result means extraction failed, and every update below is skipped.
        String unZipPback = FileUtils.unzip(file.getAbsolutePath(), PathUtils.getRdSpecialPath());
        if (!TextUtils.isEmpty(unZipPback)) {
          this.info.isdownloaded = true;
          File[] listFiles = new File(unZipPback).listFiles();
          if (listFiles != null && listFiles.length > 0) {
            for (File child : listFiles) {
              if (!child.isDirectory()) {
                String name = child.getName();
                // the png name is built but not used
                if (name.trim().toLowerCase().endsWith(".webp".toLowerCase()))
                  (unZipPback + name).replace("webp", "png");
              }
            }
          }
          // The style is read from config.json, and its folder becomes the style's local path.
          File config = new File(unZipPback, "config.json");
          CommonStyleUtils.getConfig(config, this.info);
          this.info.mlocalpath = config.getParent();
          file.delete();
          this.info.isdownloaded = true;
          ArrayList<StyleInfo> templateInfoList = StickerData.getInstance().getAll(true);
          StyleInfo nativeInfo = null;
          if (templateInfoList != null) {
            int size = templateInfoList.size();
            for (int j = 0; j < size; j++) {
              StyleInfo candidate = templateInfoList.get(j);
              // The first stored entry with the same caption and custom-API flag is taken as the
              // native copy.
              if (candidate.caption.equals(this.info.caption) && candidate.isbUseCustomApi() == this.info.isbUseCustomApi()) {
                nativeInfo = candidate;
                break;
              }
            }
          }
          // The fresh download stays downloaded; it takes the stored path only from a stored copy
          // that is downloaded and not stale (checkDelete).
          if (nativeInfo != null && !StickerData.getInstance().checkDelete(this.info, nativeInfo) && nativeInfo.isdownloaded) {
            this.info.mlocalpath = nativeInfo.mlocalpath;
            CommonStyleUtils.checkStyle(new File(this.info.mlocalpath), this.info);
          }
          // Stores this style, then replaces the whole sticker table with StickerUtils' list.
          StickerUtils.getInstance().putStyleInfo(this.info);
          ArrayList<StyleInfo> styleInfoList = StickerUtils.getInstance().getStyleInfos();
          StickerData.getInstance().replaceAll(styleInfoList);
          Utils.styleInfos.set(this.index, this.info);
          // Completion is keyed to every style in the list being downloaded.
          boolean allDownloaded = true;
          for (int k = 0; k < Utils.styleInfos.size(); k++) {
            if (!Utils.styleInfos.get(k).isdownloaded)
              allDownloaded = false;
          }
          if (allDownloaded)
            this.activity.downloadFinished = true;
          // Finished: save the pack and show Apply. Otherwise keep only the progress layout.
          if (this.activity.downloadFinished) {
            this.activity.runOnUiThread(new StickerActivity$6(this.activity));
          } else {
            this.activity.runOnUiThread(new StickerActivity$7(this.activity));
          }
          if (templateInfoList != null)
            templateInfoList.clear();
        }
      } catch (IOException e) {
        // An IOException from extraction is only logged; the UI is not updated.
        e.printStackTrace();
      }
    }
  }
  
  @Override
  public final void onProgress(long p1, int p2) {}
}
