// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.load.DefaultAdLoader (not served here).
package com.vungle.ads.internal.load;

public class DefaultAdLoader extends BaseAdLoader {
}
