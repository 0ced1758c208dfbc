// Stand-in for the Facebook SDK's class com.facebook.appevents.codeless.CodelessMatcher (not served here).
package com.facebook.appevents.codeless;

/** Matches views to codeless event rules; no rules are fetched here. */
public class CodelessMatcher {
    /** Posted matching pass: with no rules, no view matches. */
    public static void a(CodelessMatcher matcher) {
    }
}
