/*
 * Runs the earn-points screen with ten rewarded ad tiers worth 1, 2, 4, 6, 8, 10, 15, 20, 30 and
 * 50 points, each with its own interstitial, load listener and card. Every tier preloads on
 * create, paints its card in the app color when an ad arrives, and retries at once if loading
 * fails. Tapping a card records the tier in pendingPoints, then shows either the ad, with this
 * activity as reward, playback and display listener, or the ads info dialog. When the ad closes,
 * adHidden awards points only for a full, verified view, reloads that tier and clears the shared
 * flags.
 */
package org.miveria.android.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.callbacks.DismissPointsClickListener;
import app.callbacks.PointsRewardClickListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectQueuedRequest;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import org.miveria.android.R;
import org.miveria.android.codes.FireApplication;
import org.json.JSONException;
import org.json.JSONObject;

public class Points extends Activity implements AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener {

    /**
     * Interstitials, listeners and cards are matched by suffix, which is also the tier's point
     * value. Adding a tier means adding one of each plus a case in both adHidden switches.
     */
    public AppLovinIncentivizedInterstitial interstitial1, interstitial2, interstitial4, interstitial6, interstitial8, interstitial10, interstitial15, interstitial20, interstitial30, interstitial50;
    public AppLovinAdLoadListener listener1, listener2, listener4, listener6, listener8, listener10, listener15, listener20, listener30, listener50;

    public CardView diamondCard1, diamondCard2, diamondCard4,
            diamondCard6, diamondCard8, diamondCard10,
            diamondCard15, diamondCard20, diamondCard30,
            diamondCard50;

    public Dialog adsInfoDialog;
    public SharedPreferences prefs;

    /**
     * Filled by the SDK callbacks while an ad plays and read by adHidden. One set of fields serves
     * every tier, so they must be reset after each ad.
     */
    public boolean videoWatched;
    public boolean rewardVerified;
    /**
     * Point value of the tier being shown or offered; 0 means no ad is in progress.
     */
    public int pendingPoints;
    /**
     * The stored "aprobados" count, 0 when absent. At 5 or more a tap shows the ad directly
     * instead of the info dialog.
     */
    public int approvedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);

        prefs = getSharedPreferences("miveria.data", Context.MODE_PRIVATE);
        approvedCount = prefs.getInt("aprobados", 0);

        adsInfoDialog = new Dialog(this);
        adsInfoDialog.setContentView(R.layout.msg_ads);
        adsInfoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not dismiss the dialog, so the user must answer with a button. The yes
        // and no handlers both get this activity.
        adsInfoDialog.setCanceledOnTouchOutside(false);
        Button adsInfoYesButton = adsInfoDialog.findViewById(R.id.ads_yes);
        Button adsInfoNoButton = adsInfoDialog.findViewById(R.id.ads_no);
        adsInfoNoButton.setOnClickListener(new DismissPointsClickListener(this));
        adsInfoYesButton.setOnClickListener(new PointsRewardClickListener(this));

        // Starts with no ad in progress and no reward recorded.
        videoWatched = false;
        pendingPoints = 0;
        rewardVerified = false;

        diamondCard1 = findViewById(R.id.cardview_diamonds_1);
        diamondCard2 = findViewById(R.id.cardview_diamonds_2);
        diamondCard4 = findViewById(R.id.cardview_diamonds_4);
        diamondCard6 = findViewById(R.id.cardview_diamonds_6);
        diamondCard8 = findViewById(R.id.cardview_diamonds_8);
        diamondCard10 = findViewById(R.id.cardview_diamonds_10);
        diamondCard15 = findViewById(R.id.cardview_diamonds_15);
        diamondCard20 = findViewById(R.id.cardview_diamonds_20);
        diamondCard30 = findViewById(R.id.cardview_diamonds_30);
        diamondCard50 = findViewById(R.id.cardview_diamonds_50);

        // Each tier has its own zone and interstitial, so all tiers can hold a loaded ad at the
        // same time and showing one leaves the others ready.
        interstitial1 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_1", AppLovinSdk.getInstance(this));
        interstitial2 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_2", AppLovinSdk.getInstance(this));
        interstitial4 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_4", AppLovinSdk.getInstance(this));
        interstitial6 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_6", AppLovinSdk.getInstance(this));
        interstitial8 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_8", AppLovinSdk.getInstance(this));
        interstitial10 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_10", AppLovinSdk.getInstance(this));
        interstitial15 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_15", AppLovinSdk.getInstance(this));
        interstitial20 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_20", AppLovinSdk.getInstance(this));
        interstitial30 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_30", AppLovinSdk.getInstance(this));
        interstitial50 = AppLovinIncentivizedInterstitial.create("APPLOVIN_ZONE_ID_50", AppLovinSdk.getInstance(this));

        // When an ad loads, the card turns to the app color to show the tier is ready. On failure
        // the tier preloads again right away with the same listener, so it keeps requesting until
        // an ad arrives.
        listener1 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard1.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial1.preload(listener1);
            }
        };

        listener2 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard2.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial2.preload(listener2);
            }
        };

        listener4 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard4.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial4.preload(listener4);
            }
        };

        listener6 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard6.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial6.preload(listener6);
            }
        };

        listener8 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard8.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial8.preload(listener8);
            }
        };

        listener10 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard10.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial10.preload(listener10);
            }
        };

        listener15 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard15.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial15.preload(listener15);
            }
        };

        listener20 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard20.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial20.preload(listener20);
            }
        };

        listener30 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard30.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial30.preload(listener30);
            }
        };

        // Same pattern as listener1; the card of the 50-point tier only changes color once
        // interstitial50 has an ad.
        listener50 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                diamondCard50.setCardBackgroundColor(getResources().getColor(R.color.app));
            }

            @Override
            public void failedToReceiveAd(int code) {
                interstitial50.preload(listener50);
            }
        };

        // Starts loading every tier. Cards keep their layout color until their own ad arrives.
        interstitial1.preload(listener1);
        interstitial2.preload(listener2);
        interstitial4.preload(listener4);
        interstitial6.preload(listener6);
        interstitial8.preload(listener8);
        interstitial10.preload(listener10);
        interstitial15.preload(listener15);
        interstitial20.preload(listener20);
        interstitial30.preload(listener30);
        interstitial50.preload(listener50);

    }

    /**
     * Readiness is checked first, so a tap before the ad loads only shows the noAnuncio toast and
     * leaves pendingPoints unchanged.
     */
    public void earnPoint1(View view) {

        if (interstitial1.isAdReadyToDisplay()) {

            // Recorded before the branch, so the tier is known whether the ad plays now or the
            // info dialog is shown first.
            pendingPoints = 1;

            if (approvedCount >= 5) {
                // White marks the card as spent. adReceived paints it again once the tier's next
                // ad loads after adHidden.
                diamondCard1.setCardBackgroundColor(getResources().getColor(R.color.white));
                // The first argument is the context; the other three make this activity the
                // reward, playback and display listener, so its callbacks fill videoWatched and
                // rewardVerified for this ad.
                interstitial1.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as earnPoint1; only the interstitial, the card and the value 2 differ.
     */
    public void earnPoint2(View view) {
        if (interstitial2.isAdReadyToDisplay()) {

            pendingPoints = 2;

            if (approvedCount >= 5) {
                diamondCard2.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial2.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint4(View view) {
        if (interstitial4.isAdReadyToDisplay()) {

            pendingPoints = 4;

            if (approvedCount >= 5) {
                diamondCard4.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial4.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint6(View view) {
        if (interstitial6.isAdReadyToDisplay()) {

            pendingPoints = 6;

            if (approvedCount >= 5) {
                diamondCard6.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial6.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint8(View view) {
        if (interstitial8.isAdReadyToDisplay()) {

            pendingPoints = 8;

            if (approvedCount >= 5) {
                diamondCard8.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial8.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint10(View view) {
        if (interstitial10.isAdReadyToDisplay()) {

            pendingPoints = 10;

            if (approvedCount >= 5) {
                diamondCard10.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial10.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint15(View view) {
        if (interstitial15.isAdReadyToDisplay()) {

            pendingPoints = 15;

            if (approvedCount >= 5) {
                diamondCard15.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial15.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint20(View view) {
        if (interstitial20.isAdReadyToDisplay()) {

            pendingPoints = 20;

            if (approvedCount >= 5) {
                diamondCard20.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial20.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void earnPoint30(View view) {
        if (interstitial30.isAdReadyToDisplay()) {

            pendingPoints = 30;

            if (approvedCount >= 5) {
                diamondCard30.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial30.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: a ready ad with approvedCount 7 sets pendingPoints to 50, turns diamondCard50 white
     * and shows interstitial50. With approvedCount 3 it shows the info dialog instead.
     */
    public void earnPoint50(View view) {
        if (interstitial50.isAdReadyToDisplay()) {

            pendingPoints = 50;

            if (approvedCount >= 5) {
                diamondCard50.setCardBackgroundColor(getResources().getColor(R.color.white));
                interstitial50.show(this, this, this, this);
            } else {
                adsInfoDialog.show();
            }

        } else {
            Toast.makeText(this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing is tracked when playback starts; only how playback ended matters.
     */
    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean isFullyWatched) {
        // A partial view leaves this false, so adHidden grants nothing even if the reward was
        // verified.
        videoWatched = isFullyWatched;
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> map) {
        // Set when the SDK confirms the reward. adHidden needs this and a full view before it
        // awards anything.
        rewardVerified = true;
    }

    /**
     * The over-quota, failed-validation and rejected callbacks leave rewardVerified false, so
     * adHidden takes the no-reward branch.
     */
    @Override
    public void userOverQuota(AppLovinAd ad, Map<String, String> map) {

    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int responseCode) {

    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map<String, String> map) {

    }

    /**
     * Declining leaves both flags false, so closing shows the noFullVideo toast.
     */
    @Override
    public void userDeclinedToViewAd(AppLovinAd ad) {

    }

    @Override
    public void adDisplayed(AppLovinAd ad) {

    }

    /**
     * Called when the ad closes. It decides the reward from the flags gathered during this showing
     * only.
     */
    @Override
    public void adHidden(AppLovinAd ad) {

        if (videoWatched && rewardVerified) {

            // Example: pendingPoints 10 with both flags set awards 10 and reloads interstitial10.
            // A value matching no case, such as 0, awards and reloads nothing.
            switch (pendingPoints) {
                case 1:
                    awardPoints(1);
                    interstitial1.preload(listener1);
                    break;
                case 2:
                    awardPoints(2);
                    interstitial2.preload(listener2);
                    break;
                case 4:
                    awardPoints(4);
                    interstitial4.preload(listener4);
                    break;
                case 6:
                    awardPoints(6);
                    interstitial6.preload(listener6);
                    break;
                case 8:
                    awardPoints(8);
                    interstitial8.preload(listener8);
                    break;
                case 10:
                    awardPoints(10);
                    interstitial10.preload(listener10);
                    break;
                case 15:
                    awardPoints(15);
                    interstitial15.preload(listener15);
                    break;
                case 20:
                    awardPoints(20);
                    interstitial20.preload(listener20);
                    break;
                case 30:
                    awardPoints(30);
                    interstitial30.preload(listener30);
                    break;
                case 50:
                    awardPoints(50);
                    interstitial50.preload(listener50);
                    break;
            }

        } else {
            // Shown whenever either condition is missing, whether the video was watched only
            // partly or the reward was never verified.
            Toast.makeText(this, getString(R.string.noFullVideo), Toast.LENGTH_SHORT).show();
            // The shown ad is used up either way, so its tier loads a new one.
            switch (pendingPoints) {
                case 1:
                    interstitial1.preload(listener1);
                    break;
                case 2:
                    interstitial2.preload(listener2);
                    break;
                case 4:
                    interstitial4.preload(listener4);
                    break;
                case 6:
                    interstitial6.preload(listener6);
                    break;
                case 8:
                    interstitial8.preload(listener8);
                    break;
                case 10:
                    interstitial10.preload(listener10);
                    break;
                case 15:
                    interstitial15.preload(listener15);
                    break;
                case 20:
                    interstitial20.preload(listener20);
                    break;
                case 30:
                    interstitial30.preload(listener30);
                    break;
                case 50:
                    interstitial50.preload(listener50);
                    break;
            }
        }
        // Cleared after every close so that a verified reward from this ad cannot count for the
        // next one.
        videoWatched = false;
        rewardVerified = false;
        pendingPoints = 0;
    }

    /**
     * Shows "+N" followed by the points string, adds N to the shared Home total at once, then
     * reports the award in the background. For example, awarding 15 on a total of 5 leaves 20.
     */
    public final void awardPoints(int points) {
        String aviso = "+" + points + " " + getString(R.string.points);
        Toast.makeText(this, aviso, Toast.LENGTH_SHORT).show();
        // Relies on Home.onCreate having created userPoints. The local total rises before any
        // server reply, whatever that reply turns out to be.
        Home.userPoints.points += points;
        PointsAwardTask pointsAwardTask = new PointsAwardTask();
        pointsAwardTask.execute(points);
    }

    /**
     * POSTs uid and puntos to apiUrl + "/persona/puntos". With null listeners, neither a reply nor
     * an error reaches this code.
     */
    public class PointsAwardTask extends AsyncTask<Integer, Void, Void> {
        @Override
        public Void doInBackground(Integer... params) {
            JSONObject jsonObject = new JSONObject();

            // If the body cannot be built, nothing is sent, while the local total already includes
            // the points.
            try {
                jsonObject.put("uid", Home.userId);
                // params[0] is the value awardPoints passed through execute.
                jsonObject.put("puntos", params[0]);
                String requestUrl = Home.apiUrl + "/persona/puntos";
                JsonObjectQueuedRequest request = new JsonObjectQueuedRequest(Request.Method.POST, requestUrl, jsonObject, null, null);
                FireApplication.getInstance().addToRequestQueue(request);
            } catch (JSONException e) {

            }
            return null;
        }
    }
}
