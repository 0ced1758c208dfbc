// Stand-in for the InMobi SDK's internal class com.inmobi.media.de (not served here).
package com.inmobi.media;

public class de {
}
