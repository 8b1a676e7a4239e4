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
        Home home = this.home;
        home.connectionDialog.dismiss();
        // connectionChoice picks the rerun: 1 fetches the existing user, 2 retries creation; other
        // values only close the dialog.
        int i = home.connectionChoice;
        if (i == 1) {
            home.new PersonaFetchTask().execute(new Void[0]);
        } else if (i == 2) {
            home.new PersonaCreateTask().execute(new Void[0]);
        }
    }
}
