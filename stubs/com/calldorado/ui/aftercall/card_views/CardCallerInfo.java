// Stand-in for the Calldorado SDK's class com.calldorado.ui.aftercall.card_views.CardCallerInfo (not served here).
package com.calldorado.ui.aftercall.card_views;

/** The caller-info card. Its posted refresh has no caller lookup to show here. */
public class CardCallerInfo {
    public static void a(CardCallerInfo card) {
    }
}
