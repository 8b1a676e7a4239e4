package c.a.a.a;

import android.content.Context;

import androidx.cardview.widget.CardView;

public final class a_2 {

    /**
     * Paints the card with the colour resource, as Points.earnPointN does before it shows an ad.
     */
    public static void k(Context context, int colour, CardView card) {
        card.setCardBackgroundColor(context.getResources().getColor(colour));
    }
}
