// Stand-in for the AppUpdater library's com.github.javiersantos.appupdater.objects.Update (not served here).
package com.github.javiersantos.appupdater.objects;

public class Update {
}
