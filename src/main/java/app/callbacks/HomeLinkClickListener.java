/*
 * Confirms the external-link dialog: it closes the dialog, opens the URI chosen by
 * home.externalChoice in another app, and clears the choice.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.miveria.android.activities.Home;

public final class HomeLinkClickListener implements View.OnClickListener {
    public final Home home;

    public HomeLinkClickListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        home.externalDialog.dismiss();
        // Choice 1 opens this user's search page on the website and choice 2 opens a store
        // listing; any other value opens nothing.
        if (home.externalChoice == 1) {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Home.websiteUrl + "/search.php?userid=" + Home.userId)));
        } else if (home.externalChoice == 2) {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        }
        home.externalChoice = 0;
    }
}
