/*
 * Sorts effects by ascending order value, so order-0 effects come before order-1 effects in the
 * chain.
 */
package app.animation.effect;

import java.util.Comparator;

class OrderComparator implements Comparator<EffectChain.Effect> {
    @Override
    public final int compare(EffectChain.Effect lhs, EffectChain.Effect rhs) {
        return Float.compare(lhs.order, rhs.order);
    }
}
