package com.applovin.sdk;

/**
 * Stand-in for a loaded ad.
 */
public interface AppLovinAd {
}
