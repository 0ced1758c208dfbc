// Stand-in for the Facebook SDK's class com.facebook.gamingservices.TournamentJoinDialog (not served here).
package com.facebook.gamingservices;

import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.internal.ResultProcessor;

public class TournamentJoinDialog extends FacebookDialogBase {
    /** The dialog's activity result: taken as the user's cancel, so it is handled with no result. */
    public static boolean a(TournamentJoinDialog dialog, ResultProcessor processor, int requestCode, Intent data) {
        return true;
    }
}
