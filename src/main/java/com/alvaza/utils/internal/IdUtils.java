package com.alvaza.utils.internal;

import java.util.UUID;

/** Fresh ids for render-side items. */
public final class IdUtils {
    private IdUtils() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
