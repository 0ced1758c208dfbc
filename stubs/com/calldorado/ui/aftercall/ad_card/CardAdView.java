// Stand-in for the Calldorado SDK's class com.calldorado.ui.aftercall.ad_card.CardAdView (not served here).
package com.calldorado.ui.aftercall.ad_card;

/** The after-call ad card. Its posted steps have no ad to place here (ads answer no fill). */
public class CardAdView {
    public static void a(CardAdView view) {
    }

    public static void b(CardAdView view) {
    }

    public static void e(CardAdView view) {
    }
}
