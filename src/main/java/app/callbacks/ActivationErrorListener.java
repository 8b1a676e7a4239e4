/*
 * Handles a failed account-activation request from PersonaCreateTask by showing the connection
 * dialog with code 2.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.miveria.android.activities.Home;

public final class ActivationErrorListener implements Response.ErrorListener {
    public final Home.PersonaCreateTask outer;

    public ActivationErrorListener(Home.PersonaCreateTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Code 2 is the value RetryClickListener checks to rerun PersonaCreateTask.
        Home.showConnectionDialog(outer.home, 2);
    }
}
