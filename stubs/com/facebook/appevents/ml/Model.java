// Stand-in for the Facebook SDK's class com.facebook.appevents.ml.Model (not served here).
package com.facebook.appevents.ml;

/** An on-device model; the tree only names the type. */
public class Model {
}
