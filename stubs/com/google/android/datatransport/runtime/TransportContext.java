// Stand-in for Google datatransport's com.google.android.datatransport.runtime.TransportContext (not served here).
package com.google.android.datatransport.runtime;

public class TransportContext {
}
