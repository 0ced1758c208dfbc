// Stand-in for the Calldorado SDK's class com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment (not served here).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The ad tab of the debug screen. */
public class AdFragment {
    private String adUnitOverride;

    /** The apply button of a text field: its text becomes the ad unit override. */
    public static void j(AdFragment fragment, EditText field, View view) {
        fragment.adUnitOverride = field.getText().toString();
    }

    /** A section header: the section opens or closes. */
    public static void h(AdFragment fragment, LinearLayout section, View view) {
        section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A toggle button: it switches between selected and not. */
    public static void d(AdFragment fragment, Button button, View view) {
        button.setSelected(!button.isSelected());
    }
}
