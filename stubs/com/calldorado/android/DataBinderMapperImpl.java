// Stand-in for the Calldorado SDK's generated data-binding mapper com.calldorado.android.DataBinderMapperImpl (not served here).
package com.calldorado.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.databinding.CdoNativeAdLayout2Binding;

/** Knows the SDK's one bound layout, cdo_native_ad_layout_2. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.cdo_native_ad_layout_2 ? new CdoNativeAdLayout2Binding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/cdo_native_ad_layout_2_0".equals(tag) ? R.layout.cdo_native_ad_layout_2 : 0;
    }

    /**
     * Gives null for every id, including 0, which a generated mapper names _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
