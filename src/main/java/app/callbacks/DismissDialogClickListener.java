/*
 * Closes the external-link dialog without opening anything and clears the pending choice.
 */
package app.callbacks;

import android.view.View;

import org.miveria.android.activities.Home;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Home home;

    public DismissDialogClickListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        home.externalDialog.dismiss();
        // With 0, HomeLinkClickListener opens no link.
        home.externalChoice = 0;
    }
}
