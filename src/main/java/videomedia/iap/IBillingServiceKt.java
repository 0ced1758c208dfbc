/*
 * Final class with no members; it holds no state and no logic.
 */
package videomedia.iap;

public final class IBillingServiceKt {
}
