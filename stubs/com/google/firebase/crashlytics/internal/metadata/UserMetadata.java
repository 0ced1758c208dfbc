// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.metadata.UserMetadata (not served here).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the metadata list in memory. */
public class UserMetadata {
    final List<Object> entries = new CopyOnWriteArrayList<>();

    /** Replaces the stored list with the given one. */
    public static Object b(UserMetadata metadata, List list) {
        metadata.entries.clear();
        metadata.entries.addAll(list);
        return null;
    }
}
