// Stand-in for the InMobi SDK's internal class com.inmobi.media.c8 (not served here).
package com.inmobi.media;

public class c8 {
}
