// Stand-in for the Calldorado SDK's class com.calldorado.blocking.CountryAdapter (not served here).
package com.calldorado.blocking;

import android.view.View;

import com.calldorado.data.Country;

/** The country picker of the blocking screen. */
public class CountryAdapter {
    private Country selected;

    /** A country row was clicked: it becomes the selected country. */
    public static void c(CountryAdapter adapter, Country country, View view) {
        adapter.selected = country;
    }
}
