// Stand-in for the AppUpdater library's com.github.javiersantos.appupdater.enums.AppUpdaterError (not served here).
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
}
