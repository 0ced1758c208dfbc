// Stand-in for Firebase Remote Config's internal class com.google.firebase.remoteconfig.internal.ConfigContainer (not served here).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
