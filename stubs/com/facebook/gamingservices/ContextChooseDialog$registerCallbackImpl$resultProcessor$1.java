// Stand-in for the Facebook SDK's class com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1 (not served here).
package com.facebook.gamingservices;

import com.facebook.share.internal.ResultProcessor;

/** The result processor the choose dialog registers. */
public class ContextChooseDialog$registerCallbackImpl$resultProcessor$1 extends ResultProcessor {
}
