/*
 * Runnable that hands its CardAdView to one of three static methods on CardAdView, picked by kind:
 * 0 calls a, 1 calls e, and any other value calls b.
 */
package unnamed;

import com.calldorado.ui.aftercall.ad_card.CardAdView;

public final class CardAdViewTask implements Runnable {

    public final CardAdView view;

    public CardAdViewTask(CardAdView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CardAdView.a(view);
                return;
            case 1:
                CardAdView.e(view);
                return;
            default:
                CardAdView.b(view);
                return;
        }
    }

    public final int kind;
}
