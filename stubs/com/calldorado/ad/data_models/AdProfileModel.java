// Stand-in for the Calldorado SDK's class com.calldorado.ad.data_models.AdProfileModel (not served here).
package com.calldorado.ad.data_models;

import android.content.Context;

import com.calldorado.ad.AdResultSet;

/** One waterfall entry: ad unit, zone and flags, at the SDK's defaults until the SDK fills them. */
public class AdProfileModel {
    private String adunitID = "";
    private String zone;
    private String adSize;
    private AdResultSet.LoadedFrom loadedFrom;

    /** Ad unit id. */
    public String eGh() { return adunitID; }
    public void eGh(String id) { adunitID = id; }
    public String getAdunitID() { return adunitID; }

    /** Zone the ad is shown in. */
    public String Q5A() { return zone; }
    public String getZone() { return zone; }

    /** Ad size name, such as BANNER or MEDIUM_RECTANGLE. */
    public String GDK() { return adSize; }

    /** Whether the network's test ads are used. */
    public boolean GDK(Context context) { return false; }

    public AdResultSet.LoadedFrom DjU() { return loadedFrom; }

    /** Whether the debug network tab is requested. */
    public boolean vK_() { return false; }

    /** False only when the profile forces a no fill. */
    public boolean shouldFill() { return true; }
}
