package unnamed

import com.applovin.sdk.AppLovinSdk

/** The process's AppLovin SDK instance once AppLovinInitializer has created it. */
object AppLovinHolder {
    const val TAG = "AppLovinInitializer"

    @Volatile
    var sdk: AppLovinSdk? = null
}
