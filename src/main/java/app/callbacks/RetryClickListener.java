/*
 * Retries the failed account request chosen by home.connectionChoice after closing the connection
 * dialog.
 */
package app.callbacks;

import android.view.View;

import org.miveria.android.activities.Home;

public final class RetryClickListener implements View.OnClickListener {
    public final Home home;

    public RetryClickListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        home.connectionDialog.dismiss();
        // 1 reruns the fetch and 2 reruns the create; any other value only closes the dialog.
        if (home.connectionChoice == 1) {
            home.new PersonaFetchTask().execute();
        } else if (home.connectionChoice == 2) {
            home.new PersonaCreateTask().execute();
        }
    }
}
