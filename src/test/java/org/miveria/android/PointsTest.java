/*
 * Robolectric tests of the Points activity's ad tiers, checking where earned points land: the
 * "aprobados" count in prefs, toasts, the static Home.userPoints and the rule's server map. The
 * first test goes from Home's earn button to Points and earns one point through the dialog. It
 * then earns fifty more without the dialog once approvals reach five, and finally sees 51 on Home.
 * The second test checks that a missing ad, a declined dialog or an ad ended early adds nothing,
 * and that the tier loads again.
 */
package org.miveria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import app.model.UserPoints;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.miveria.android.activities.Home;
import org.miveria.android.activities.Points;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final Host.Api api = new Host.Api();

    /**
     * Waits for the tier-50 ad to be ready so that later clicks find an ad loaded. A click with no
     * ad ready only shows the noAnuncio toast, as the second test shows.
     */
    private Points open(Intent intent) throws Exception {
        Points points = Robolectric.buildActivity(Points.class, intent).setup().get();
        Host.waitFor(() -> points.interstitial50.isAdReadyToDisplay());
        return points;
    }

    @Test
    public void watchedAdsAddPoints() throws Exception {
        Home home = Host.launch();
        Host.waitFor(() -> Host.shown(home.mainLayout));
        Host.press(home.mainLayout, R.string.earn);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Points points = open(intent);
        int app = home.getResources().getColor(R.color.app);
        assertEquals(app, ((ColorDrawable) points.diamondCard1.getBackground()).getColor());

        // Under five approvals, the dialog asks first
        points.findViewById(R.id.cardview_diamonds_1).performClick();
        assertTrue(points.adsInfoDialog.isShowing());
        points.adsInfoDialog.findViewById(R.id.ads_yes).performClick();
        assertEquals(1, points.prefs.getInt("aprobados", 0));
        assertEquals("+1 " + home.getString(R.string.points), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Home.userPoints.points);
        // Polls because the server's copy can lag behind the local total.
        Host.waitFor(() -> api.server.people.get(Home.userId) == 1);
        // Showing an ad uses it up, so tier 1 must load again before it can play.
        Host.waitFor(() -> points.interstitial1.isAdReadyToDisplay());

        // Five or more: the ad plays at once
        points.prefs.edit().putInt("aprobados", 5).commit();
        // A fresh activity, built and left to load its ads through open(), now that the prefs hold
        // 5 approvals.
        Points again = open(intent);
        again.findViewById(R.id.cardview_diamonds_50).performClick();
        assertFalse(again.adsInfoDialog.isShowing());
        // 1 from the first tier plus 50 from this one.
        assertEquals(51, Home.userPoints.points);
        Host.waitFor(() -> api.server.people.get(Home.userId) == 51);
        // Calling onResume by hand makes Home redraw its text from the new total.
        home.onResume();
        assertEquals("Your points: 51FP", home.pointsText.getText().toString());
    }

    @Test
    public void adsThatAreMissingDeclinedOrUnfinishedAddNothing() throws Exception {
        // Home.userPoints is static, so a fresh object keeps points left by another test out of
        // the zero check below.
        Home.userPoints = new UserPoints();
        // Only create() and no wait, so tier 2 has no ad ready at the first click.
        Points points = Robolectric.buildActivity(Points.class).create().get();
        points.findViewById(R.id.cardview_diamonds_2).performClick();
        assertEquals(points.getString(R.string.noAnuncio), ShadowToast.getTextOfLatestToast());

        Host.waitFor(() -> points.interstitial2.isAdReadyToDisplay());
        points.findViewById(R.id.cardview_diamonds_2).performClick();
        points.adsInfoDialog.findViewById(R.id.ads_no).performClick();
        assertFalse(points.adsInfoDialog.isShowing());
        assertEquals(0, points.prefs.getInt("aprobados", 0));
        // Declining leaves the ad loaded for a later try.
        assertTrue(points.interstitial2.isAdReadyToDisplay());

        // An ad closed before its end: its tier loads again
        points.interstitial2.show(points, points, points, new AppLovinAdDisplayListener() {
            public void adDisplayed(AppLovinAd ad) {
            }

            public void adHidden(AppLovinAd ad) {
            }
        });
        points.videoPlaybackEnded(null, 40, false);
        points.adHidden(null);
        assertEquals(points.getString(R.string.noFullVideo), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Home.userPoints.points);
        // The early-closed ad was still used up, so the tier has to reload.
        Host.waitFor(() -> points.interstitial2.isAdReadyToDisplay());
    }
}
