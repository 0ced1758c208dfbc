// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.model.ApsInitConfig (not served here).
package com.amazon.aps.ads.model;

public class ApsInitConfig {
}
