// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo (not served here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
