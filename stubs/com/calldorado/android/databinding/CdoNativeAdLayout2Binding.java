// Stand-in for the Calldorado SDK's generated binding com.calldorado.android.databinding.CdoNativeAdLayout2Binding (not served here).
package com.calldorado.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calldorado.android.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of cdo_native_ad_layout_2: one field per view id, no variables. */
public class CdoNativeAdLayout2Binding extends ViewDataBinding {
    public final NativeAdView nativeTemplateRoot;
    public final TextView nativeTemplate1TitleTv;
    public final TextView nativeTemplate1SponsoredTv;
    public final TextView nativeTemplate1BodyTv;
    public final Button nativeTemplate1CtaBtn;
    public final MediaView nativeTemplate1Media;
    public final TextView nativeTemplateDfpAttributionTv;
    public final View nativeTemplateTopSpaceView;

    public CdoNativeAdLayout2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        nativeTemplateRoot = root.findViewById(R.id.native_template_root);
        nativeTemplate1TitleTv = root.findViewById(R.id.native_template_1_title_tv);
        nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template_1_sponsored_tv);
        nativeTemplate1BodyTv = root.findViewById(R.id.native_template_1_body_tv);
        nativeTemplate1CtaBtn = root.findViewById(R.id.native_template_1_cta_btn);
        nativeTemplate1Media = root.findViewById(R.id.native_template_1_media);
        nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
        nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected void executeBindings() {
    }

    /**
     * Does nothing, where a generated binding sets its dirty flag and requests a rebind.
     */
    public void invalidateAll() {
    }

    /**
     * Always false, where a generated binding reports true while that flag is set.
     */
    public boolean hasPendingBindings() {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
