/*
 * Bundles a deferred two-object call as a Runnable, with an opcode choosing among 30 branches.
 * Opcodes 0 to 9 call Facebook SDK helpers, 10 the datatransport job service, 11 to 16 ExoPlayer,
 * 17 a Guava cache RemovalListener, and 18 onward InMobi code. target and argument are cast only
 * inside the chosen branch, so a wrong pairing surfaces as a ClassCastException at run time, not
 * at construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.media.a1;

import java.io.IOException;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DispatchRunnable4 implements Runnable {
    /**
     * 0 to 28 pick a case; every other value, negatives included, takes the default.
     */
    public final int opcode;
    /**
     * Usually the helper's first parameter; case 2 is the one branch where it is passed second.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable4(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int type = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                AppEventsLoggerImpl.Companion.b((Context) target, (AppEventsLoggerImpl) argument);
                return;
            case 1:
                MetadataViewObserver.a((View) target, (MetadataViewObserver) argument);
                return;
            case 2:
                // Case 2 swaps the order: the Bundle argument goes first and the String target
                // second, matching the parameter order of CodelessLoggingEventListener.a.
                String value = (String) target;
                CodelessLoggingEventListener.a((Bundle) argument, value);
                return;
            case 3:
                ViewIndexer.b((ViewIndexer) target, (TimerTask) argument);
                return;
            case 4:
                // Cases 4, 6 and 9 put a String in target and the object being acted on in
                // argument.
                ViewIndexer.a((String) target, (ViewIndexer) argument);
                return;
            case 5:
                InAppPurchaseBillingClientWrapper.a((InAppPurchaseBillingClientWrapper) target, (Runnable) argument);
                return;
            case 6:
                OnDeviceProcessingManager.b((String) target, (AppEvent) argument);
                return;
            case 7:
                Task.Companion.a((ScheduledFuture) target, (TaskCompletionSource) argument);
                return;
            case 8:
                LoginButton.d((LoginButton) target, (FetchedAppSettings) argument);
                return;
            case 9:
                LoginButton.b((String) target, (LoginButton) argument);
                return;
            case 10:
                JobInfoSchedulerService.a((JobInfoSchedulerService) target, (JobParameters) argument);
                return;
            case 11:
                // Cases 11, 15 and 16 pass an ExoPlayer EventDispatcher together with either a
                // Format or a Surface.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target,
                        (Format) argument);
                return;
            case 12:
                // Cases 12 and 13 both take a DownloadHelper, with an IOException or a
                // DownloadHelper.Callback as argument.
                DownloadHelper.c((DownloadHelper) target, (IOException) argument);
                return;
            case 13:
                DownloadHelper.d((DownloadHelper) target, (DownloadHelper.Callback) argument);
                return;
            case 14:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            case 15:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) target,
                        (Format) argument);
                return;
            case 16:
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) target,
                        (Surface) argument);
                return;
            // The only branch that calls an instance method directly: the notification goes
            // straight to the listener on whatever thread runs this.
            case 17:
                ((RemovalListener) target).onRemoval((RemovalNotification) argument);
                return;
            case 18:
                // The argument is a Kotlin Function0, a lambda that takes no arguments.
                InMobiBanner.a((InMobiBanner) target, (Function0) argument);
                return;
            case 19:
                // Cases 19, 20 and 21 all call overloads of a_2.a; the casts decide at compile
                // time which overload each case binds to.
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (com.inmobi.media.vc) argument);
                return;
            case 20:
                com.inmobi.ads.controllers.a_2.a((Context) target, (com.inmobi.ads.controllers.a_2) argument);
                return;
            case 21:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (JSONObject) argument);
                return;
            case 22:
                a_2$e.a((com.inmobi.media.i8) target, (com.inmobi.ads.controllers.a_2) argument);
                return;
            case 23:
                com.inmobi.ads.controllers.b.a((com.inmobi.ads.controllers.b) target, (RelativeLayout) argument);
                return;
            case 24:
                // Cases 24 to 28 all take controller e, differing by helper and argument type: raw
                // bytes, AdMetaInfo, a banner a_2, a String or vc.
                com.inmobi.ads.controllers.e.p((com.inmobi.ads.controllers.e) target, (byte[]) argument);
                return;
            case 25:
                com.inmobi.ads.controllers.e.n((com.inmobi.ads.controllers.e) target, (AdMetaInfo) argument);
                return;
            case 26:
                com.inmobi.ads.controllers.e.m((com.inmobi.ads.controllers.e) target, (com.inmobi.ads.banner.a_2) argument);
                return;
            case 27:
                com.inmobi.ads.controllers.e.l((com.inmobi.ads.controllers.e) target, (String) argument);
                return;
            case 28:
                com.inmobi.ads.controllers.e.j((com.inmobi.ads.controllers.e) target, (com.inmobi.media.vc) argument);
                return;
            default:
                // Unmatched opcodes reach this call, which casts target to g and argument to
                // String.
                a1.b((com.inmobi.media.g) target, (String) argument);
                return;
        }
    }
}
