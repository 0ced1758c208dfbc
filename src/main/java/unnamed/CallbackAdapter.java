/*
 * Gathers many single-method library callbacks into one final class, so one object type can be
 * handed wherever an ExoPlayer extractor factory, ID3 frame predicate, format filter, cache-key
 * factory, Material corner-size operator, text length counter, Firebase version extractor,
 * transport transformer, Play services task callback, Unity token or invocation listener, Vungle
 * stream provider, UMP failure listener or AppLovin init listener is expected. Nearly every method
 * forwards its argument to a static helper in the matching library. The kind field is fixed at
 * construction and read only by createExtractors, extract and then, where it picks between helper
 * variants; the other methods behave the same for every kind.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.google.android.exoplayer2.util.Predicate;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import videomedia.photovideomaker.Utils.ADS.ConsentManger;

public final class CallbackAdapter implements ExtractorsFactory, Id3Decoder.FramePredicate, BufferSizeAdaptationBuilder.DynamicFormatFilter, Predicate, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation, OnSuccessListener, INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, AppLovinSdk.SdkInitializationListener {

    // Selects which variant a multi-purpose callback forwards to
    public final int kind;

    /**
     * No range check is made: a kind that none of the switches lists falls into each switch's
     * default branch, so kind 5 gives WAV extractors, FirebaseCommonRegistrar.a and
     * FirebaseRemoteConfig.c.
     */
    public CallbackAdapter(int i) {
        kind = i;
    }

    /**
     * Absolute corner sizes are wrapped through ClampedCornerSize.createFromCornerSize; any other
     * CornerSize is returned as the same object.
     */
    @Override
    public final CornerSize apply(CornerSize size) {
        return size instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) size) : size;
    }

    /**
     * Java picks this overload when the argument's static type is Object, as under the Transformer
     * contract; the cast throws ClassCastException for anything that is not a CrashlyticsReport.
     */
    @Override
    public final Object apply(Object value) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) value);
    }

    @Override
    public final String buildCacheKey(DataSpec spec) {
        return CacheUtil.a(spec);
    }

    /**
     * A null Editable counts as length 0 rather than throwing.
     */
    @Override
    public final int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 0 yields TS extractors; every other kind, including negative ones, yields WAV
        // extractors.
        switch (kind) {
            case 0:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    /**
     * Predicate overload: the argument must be a String or null, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final boolean evaluate(Object value) {
        return HttpDataSource.a((String) value);
    }

    @Override
    public final String extract(Object value) {
        // Kinds 8, 9 and 10 map to FirebaseCommonRegistrar.b, c and d; all other kinds use a. The
        // argument must be a Context.
        switch (kind) {
            case 8:
                return FirebaseCommonRegistrar.b((Context) value);
            case 9:
                return FirebaseCommonRegistrar.c((Context) value);
            case 10:
                return FirebaseCommonRegistrar.d((Context) value);
            default:
                return FirebaseCommonRegistrar.a((Context) value);
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public final boolean isFormatAllowed(Format format, int bitrate, boolean initialSelection) {
        return BufferSizeAdaptationBuilder.DynamicFormatFilter.a(format, bitrate, initialSelection);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError e) {
        ConsentManger consentManager = ConsentManger.INSTANCE;
        // Logs the form error's message at error level under a fixed tag; no retry or other
        // recovery happens here.
        Log.e("ErrShowingConsent===>", e.getMessage());
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError e) {
        // Same handling as the form-load failure above, differing only in the log tag.
        ConsentManger consentManager = ConsentManger.INSTANCE;
        Log.e("ErLoadingConsent===>", e.getMessage());
    }

    @Override
    public final void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Logs a fixed message; the configuration argument is ignored.
        Log.e("MAX Initialize", "Applovin sdk initialized");
    }

    @Override
    public final void onSuccess(Object value) {
        // The Play services success result must be an AppSetIdInfo; it is handed to the InMobi
        // helper.
        com.inmobi.media.v0.a((AppSetIdInfo) value);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException {
        // An IOException from the helper propagates to the caller unchanged.
        return FileUtility.a(stream);
    }

    @Override
    public final Task then(Object value) {
        // Kind 13 expects a ConfigContainer and calls FirebaseRemoteConfig.e; kind 14 and all
        // other kinds expect a ConfigFetchHandler.FetchResponse and call a or c. A kind paired
        // with the wrong argument type fails with ClassCastException.
        switch (kind) {
            case 13:
                return FirebaseRemoteConfig.e((ConfigContainer) value);
            case 14:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) value);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) value);
        }
    }
}
