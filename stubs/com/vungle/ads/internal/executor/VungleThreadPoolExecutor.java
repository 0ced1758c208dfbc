// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.executor.VungleThreadPoolExecutor (not served here).
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
}
