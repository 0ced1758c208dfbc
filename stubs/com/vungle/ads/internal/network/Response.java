// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.network.Response (not served here).
package com.vungle.ads.internal.network;

public class Response {
}
