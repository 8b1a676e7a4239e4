/*
 * Handles acceptance of the ad offer on the Points screen. It closes the dialog, counts and saves
 * one more approval, then uses points.pendingPoints to pick a card to paint white and the
 * interstitial ad to show. The points object is passed for all four show arguments.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import org.miveria.android.R;
import org.miveria.android.activities.Points;
import org.miveria.android.codes.CardColors;

public final class PointsRewardClickListener implements View.OnClickListener {
    public final Points points;

    public PointsRewardClickListener(Points points) {
        this.points = points;
    }

    @Override
    public final void onClick(View v) {
        points.adsInfoDialog.dismiss();
        // The count rises before the switch, so it is saved even when pendingPoints matches no
        // case.
        points.approvedCount++;
        SharedPreferences.Editor editor = points.prefs.edit();
        // Stored under aprobados so the count outlives the activity; apply writes asynchronously.
        editor.putInt("aprobados", points.approvedCount);
        editor.apply();
        // Only the amounts 1, 2, 4, 6, 8, 10, 15, 20, 30 and 50 have a card and an ad. Any other
        // value, such as 3, falls to default, and only the count changes.
        switch (points.pendingPoints) {
            case 1:
                // Each case passes its own card to CardColors.paint, then shows the interstitial with
                // the same number. Keep these pairs in step when adding an amount.
                CardColors.paint(points, R.color.white, points.diamondCard1);
                points.interstitial1.show(points, points, points, points);
                return;
            case 2:
                CardColors.paint(points, R.color.white, points.diamondCard2);
                points.interstitial2.show(points, points, points, points);
                return;
            // default sits between the cases, but because each case returns, its position changes
            // nothing.
            default:
                return;
            case 4:
                CardColors.paint(points, R.color.white, points.diamondCard4);
                points.interstitial4.show(points, points, points, points);
                return;
            case 6:
                CardColors.paint(points, R.color.white, points.diamondCard6);
                points.interstitial6.show(points, points, points, points);
                return;
            case 8:
                CardColors.paint(points, R.color.white, points.diamondCard8);
                points.interstitial8.show(points, points, points, points);
                return;
            case 10:
                CardColors.paint(points, R.color.white, points.diamondCard10);
                points.interstitial10.show(points, points, points, points);
                return;
            case 15:
                CardColors.paint(points, R.color.white, points.diamondCard15);
                points.interstitial15.show(points, points, points, points);
                return;
            case 20:
                CardColors.paint(points, R.color.white, points.diamondCard20);
                points.interstitial20.show(points, points, points, points);
                return;
            case 30:
                CardColors.paint(points, R.color.white, points.diamondCard30);
                points.interstitial30.show(points, points, points, points);
                return;
            // 50 is the largest amount handled, so a higher pendingPoints also reaches default.
            case 50:
                CardColors.paint(points, R.color.white, points.diamondCard50);
                points.interstitial50.show(points, points, points, points);
                return;
        }
    }
}
