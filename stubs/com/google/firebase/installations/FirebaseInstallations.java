// Stand-in for Firebase Installations' com.google.firebase.installations.FirebaseInstallations (not served here).
package com.google.firebase.installations;

import java.util.UUID;

public class FirebaseInstallations {
    final String id = UUID.randomUUID().toString();

    /** This installation's id, made on this device (no server registration). */
    public static Object e(FirebaseInstallations installations) {
        return installations.id;
    }
}
