// Stand-in for Firebase Common's com.google.firebase.platforminfo.LibraryVersionComponent (not served here).
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
