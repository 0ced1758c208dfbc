/*
 * Gathers string keys and two shared boolean flags as static members, which are reachable without
 * the singleton instance.
 */
package videomedia.photovideomaker.Utils.util;

import org.jetbrains.annotations.NotNull;

public final class MyConstants {

    @NotNull
    public static final MyConstants INSTANCE = new MyConstants();

    /**
     * These non-final statics are shared across the process, and both stay false until assigned.
     */
    public static boolean isCampaignEnabled;
    public static boolean isPaymentPending;

    @NotNull public static final String campaignUserKey = "is_compaign_user";
    /**
     * This key is non-final, like cropOnce and effectOnce, so code can reassign it.
     */
    @NotNull public static String campaignUserAppOpenSession = "compaign_user_appopen_session";
    @NotNull public static final String campaignDate = "compaign_date";
    @NotNull public static final String paymentScreenOneTime = "payment_screen_one_time";
    @NotNull public static final String campaignUser1st = "compaign_user_1st";
    @NotNull public static String cropOnce = "crop_once";
    @NotNull public static String effectOnce = "effect_once";
}
