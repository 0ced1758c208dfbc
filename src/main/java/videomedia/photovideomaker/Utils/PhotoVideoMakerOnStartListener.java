package videomedia.photovideomaker.Utils;

import videomedia.photovideomaker.Utils.adsManager.OnAdShowCallback;

/** What the app-open ad is shown for when the app comes to the foreground. */
public class PhotoVideoMakerOnStartListener implements OnAdShowCallback {
}
