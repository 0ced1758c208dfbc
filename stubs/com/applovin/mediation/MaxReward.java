// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxReward (not served here).
package com.applovin.mediation;

public interface MaxReward {
}
