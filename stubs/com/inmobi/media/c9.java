// Stand-in for the InMobi SDK's internal class com.inmobi.media.c9 (not served here).
package com.inmobi.media;

public class c9 {
}
