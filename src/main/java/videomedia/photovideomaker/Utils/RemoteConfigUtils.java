package videomedia.photovideomaker.Utils;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import unnamed.CommonUtils;
import videomedia.photovideomaker.R;

/**
 * Wraps Firebase Remote Config and counts calls toward an interval that is set remotely.
 */
public class RemoteConfigUtils {

  public FirebaseRemoteConfig remoteConfig;
  public int cachedInterval = 4;
  public boolean intervalReached = false;

  public RemoteConfigUtils() {
    remoteConfig = FirebaseRemoteConfig.getInstance();
    // The 5-second minimum fetch interval allows nearly every fetch to refresh. The values in
    // remote_config_defaults apply until a fetch is activated.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                                      .setMinimumFetchIntervalInSeconds(5)
                                                      .build();
    remoteConfig.setConfigSettingsAsync(configSettings);
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    remoteConfig.fetchAndActivate().addOnCompleteListener( new CommonUtils() );
  }

  /** returns the configured interval, keeping the previous value (initially 4) if the remote value is empty or not a number */
  public final int getRemoteInterval() {
    String str = remoteConfig.getString("GPS117_int_2tapconfig");
    try {
      if (!str.trim().isEmpty()) {
        // The string is not trimmed before parsing, so " 5" throws and the previous value stays.
        cachedInterval = Integer.parseInt(str);
      }
    } catch ( NumberFormatException ex ) {
      ex.printStackTrace();
    }
    return cachedInterval;
  }

  /** returns if the interval has been reached */
  public final boolean isIntervalReached() {
    Log.d("INTERVAL", "firebase === "+Utils.intervalCounter);
    // Pre-increments the shared counter and then tests whether it has reached the interval. With an interval of 4, the
    // fourth call returns true and resets the counter to 0.
    intervalReached = ( ++Utils.intervalCounter >= getRemoteInterval() );
    Log.d("INTERVAL", "firebase REMOTE === "+getRemoteInterval());
    if ( intervalReached ) {
      Utils.intervalCounter = 0;
    }
    Log.d("INTERVAL", "firebase INTERVAL === "+intervalReached);
    return intervalReached;
  }

  /** get value for passed key as boolean */
  public final boolean getRemoteBoolean( String key ) {
    // A key with neither a remote nor a default value reads as false.
    return remoteConfig.getBoolean( key );
  }

}
