package com.applovin.sdk;

/**
 * Stand-in for the ad-display listener.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
