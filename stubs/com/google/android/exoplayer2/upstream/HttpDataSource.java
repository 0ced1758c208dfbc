// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.upstream.HttpDataSource (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    /** Whether a response's content type can be media: an HTML or XML page (a paywall, a login) cannot. */
    static boolean a(String contentType) {
        if (contentType == null || contentType.isEmpty()) {
            return false;
        }
        String type = contentType.toLowerCase(java.util.Locale.ROOT);
        return !type.contains("html") && !type.contains("xml");
    }
}
