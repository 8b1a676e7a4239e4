/*
 * Sets a CardView's background from a colour resource id, read through the context's Resources.
 */
package org.miveria.android.codes;

import android.content.Context;

import androidx.cardview.widget.CardView;

public final class CardColors {

    /**
     * Paints the card with the colour resource, as Points.earnPointN does before it shows an ad.
     */
    public static void paint(Context context, int colour, CardView card) {
        card.setCardBackgroundColor(context.getResources().getColor(colour));
    }
}
