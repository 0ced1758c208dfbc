// Stand-in for the Calldorado SDK's class com.calldorado.CalldoradoApplication (not served here).
package com.calldorado;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.calldorado.configs.Configs;

/** One instance per process, reached by the minified eGh(Context) and the readable getInstance(Context). */
public final class CalldoradoApplication {
    private static CalldoradoApplication instance;

    private final Configs configs = new Configs();
    private final Customization customization = new Customization();

    public static synchronized CalldoradoApplication eGh(Context context) {
        if (instance == null) instance = new CalldoradoApplication();
        return instance;
    }

    public static CalldoradoApplication getInstance(Context context) {
        return eGh(context);
    }

    /** The SDK's settings. */
    public Configs Hom() {
        return configs;
    }

    public Configs getConfigs() {
        return configs;
    }

    /** The host app's colour customisation. */
    public Customization IqO() {
        return customization;
    }

    /** Called before an interstitial load; this stand-in has nothing to prepare. */
    public void GDK() {
    }

    /** No consent regime applies unless the host sets one up; the SDK's default is not required. */
    public boolean isConsentRequired() {
        return false;
    }

    public static final class Customization {
        /** Text colour: the SDK's default is black. */
        public int IqO() {
            return Color.BLACK;
        }

        /** Accent colour: the theme's colorAccent when it is opaque, else the SDK's default blue. */
        public int pGh(Context context) {
            TypedValue value = new TypedValue();
            if (context != null && context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                    && Color.alpha(value.data) == 255) {
                return value.data;
            }
            return 0xFF1E88E5;
        }
    }
}
