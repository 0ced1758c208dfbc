// Stand-in for Play Core's com.google.android.play.core.review.ReviewManagerFactory (not served here).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    /** A review manager whose flow completes without showing anything, as Play does when it shows no dialog. */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(Tasks.forResult(new ReviewInfo()));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                return new Task<>(Tasks.forResult(null));
            }
        };
    }
}
