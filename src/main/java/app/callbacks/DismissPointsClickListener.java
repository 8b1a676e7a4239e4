/*
 * Closes the ads info dialog on the Points screen without granting anything, unlike
 * PointsRewardClickListener, which also counts the approval and shows an ad.
 */
package app.callbacks;

import android.view.View;

import org.miveria.android.activities.Points;

public final class DismissPointsClickListener implements View.OnClickListener {
    public final Points points;

    public DismissPointsClickListener(Points points) {
        this.points = points;
    }

    @Override
    public final void onClick(View v) {
        this.points.adsInfoDialog.dismiss();
    }
}
