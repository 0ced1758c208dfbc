/*
 * Click listener for a PermisionFragment that opens one of two web pages through an ACTION_VIEW
 * intent when the network check passes, and otherwise shows a short toast asking the user to check
 * the connection. Kind 0 opens the page at Utils.privacyPolicyUrl; any other kind opens a fixed
 * terms-of-use address.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import videomedia.photovideomaker.Utils.PermisionFragment;
import videomedia.photovideomaker.Utils.Utils;

public final class PermissionFragmentClickListener implements View.OnClickListener {

    public final PermisionFragment fragment;

    public PermissionFragmentClickListener(PermisionFragment permisionFragment, int i) {
        this.kind = i;
        this.fragment = permisionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fields are read into locals once, and both branches use those locals.
        int i = this.kind;
        PermisionFragment permisionFragment = this.fragment;
        switch (i) {
            case 0:
                // The page opens only when Utils.isNetworkAvailable returns true for the fragment's
                // activity; otherwise the toast below is shown.
                if (Utils.isNetworkAvailable(permisionFragment.getActivity())) {
                    // Any exception from parsing or starting the activity, such as
                    // ActivityNotFoundException when no app handles the intent, is printed and
                    // swallowed, so neither a page nor a toast appears.
                    try {
                        Uri uri = Uri.parse(Utils.privacyPolicyUrl);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        permisionFragment.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Reached only when the network check fails; the return statements in the try
                // block skip it after any start attempt.
                Activity activity = permisionFragment.getActivity();
                Toast.makeText(activity, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                return;
            // Same flow as case 0 with a fixed address in place of Utils.privacyPolicyUrl;
            // failures are likewise printed rather than shown to the user.
            default:
                if (Utils.isNetworkAvailable(permisionFragment.getActivity())) {
                    try {
                        Uri uri2 = Uri.parse("https://terms.example/TermsOfUse.html");
                        Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        permisionFragment.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Activity activity2 = permisionFragment.getActivity();
                Toast.makeText(activity2, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public final int kind;
}
