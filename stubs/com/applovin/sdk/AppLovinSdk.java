package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the rewarded-ads SDK: there is no ad service here, so there is nothing to set up.
 */
public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }
}
