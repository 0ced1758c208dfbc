// Stand-in for the Calldorado SDK's class com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage (not served here).
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.view.View;

/** The cards page of the caller window. */
public class CardsViewPage {
    private String lastAction;

    /** Posted refresh of the cards: nothing to refresh here. */
    public static void c(CardsViewPage page) {
    }

    /** A card's action was clicked. */
    public static void d(CardsViewPage page, String action, View view) {
        page.lastAction = action;
    }
}
