// Stand-in for the Facebook SDK's class com.facebook.GraphResponse (not served here).
package com.facebook;

/** A Graph API response; the tree reads nothing from it. */
public class GraphResponse {
}
