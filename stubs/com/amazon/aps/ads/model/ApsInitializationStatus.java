// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.model.ApsInitializationStatus (not served here).
package com.amazon.aps.ads.model;

public class ApsInitializationStatus {
}
