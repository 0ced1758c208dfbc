// Stand-in for the Facebook SDK's class com.facebook.login.LoginManager (not served here).
package com.facebook.login;

/** Runs logins; the tree only names the type. */
public class LoginManager {
}
