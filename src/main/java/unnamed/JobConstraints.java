/*
 * Static helpers that set the battery-not-low or storage-not-low requirement on a caller's
 * JobInfo.Builder, changing it in place.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobConstraints {

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
