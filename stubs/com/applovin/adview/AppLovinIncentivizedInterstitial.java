package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

/**
 * Stand-in for a rewarded ad of one zone: it loads on the main thread as soon as it gets there,
 * and plays at once, fully watched and with its reward verified.
 */
public final class AppLovinIncentivizedInterstitial {
    private AppLovinAd loaded;

    public static AppLovinIncentivizedInterstitial create(String zone, AppLovinSdk sdk) {
        // Zone and sdk are ignored, so every zone's ad behaves alike.
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = new AppLovinAd() {
            };
            // failedToReceiveAd is never called here.
            listener.adReceived(loaded);
        });
    }

    public boolean isAdReadyToDisplay() {
        return loaded != null;
    }

    public void show(Context context, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
                     AppLovinAdDisplayListener display) {
        AppLovinAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        display.adDisplayed(ad);
        playback.videoPlaybackBegan(ad);
        playback.videoPlaybackEnded(ad, 100, true);
        reward.userRewardVerified(ad, Collections.emptyMap());
        display.adHidden(ad);
    }
}
