package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;
import com.calldorado.stats.StatsReceiver;

import java.util.List;

/** Base of the full-screen ad handlers: what they hold, what they must do, and their stats. */
public abstract class BaseAdHandler {
    protected Context context;
    protected AdProfileModel adProfile;
    protected FullScreenAdLoadListener listener;
    protected LoadCallback loadCallback;
    protected TargetingInfo targetingInfo;
    /** The SDK's settings, read for the handler's current context. */
    protected final Settings settings = new Settings();

    public abstract boolean isPreloadEnabled();

    public abstract void cancelTimer();

    public abstract void release();

    public abstract void load(Context context);

    public abstract boolean show();

    /** Sends an ad callback stat for this handler's profile. */
    public void trackEvent(Context context, String event, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, adProfile, event, provider, adUnit, zone);
    }

    public interface LoadCallback {
        void onFailure(int errorCode);

        void onSuccess();
    }

    /** Custom targeting as alternating keys and values. */
    public interface TargetingInfo {
        List<String> getKeyValues();
    }

    protected final class Settings {
        /** Ad counters. */
        public Configs.Ads IoZ() {
            return CalldoradoApplication.eGh(context).Hom().IoZ();
        }

        /** Client state. */
        public Configs.Client GDK() {
            return CalldoradoApplication.eGh(context).Hom().GDK();
        }
    }
}
