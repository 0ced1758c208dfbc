// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.model.Placement (not served here).
package com.vungle.ads.internal.model;

public class Placement {
}
