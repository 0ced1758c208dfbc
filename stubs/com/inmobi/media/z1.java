// Stand-in for the InMobi SDK's internal class com.inmobi.media.z1 (not served here).
package com.inmobi.media;

public class z1 {
}
