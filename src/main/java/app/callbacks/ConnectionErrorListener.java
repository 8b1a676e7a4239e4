/*
 * Handles a failed fetch from PersonaFetchTask by showing the connection dialog with code 1.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.miveria.android.activities.Home;

public final class ConnectionErrorListener implements Response.ErrorListener {
    public final Home.PersonaFetchTask outer;

    public ConnectionErrorListener(Home.PersonaFetchTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Code 1 matches the branch in RetryClickListener that reruns PersonaFetchTask.
        Home.showConnectionDialog(outer.home, 1);
    }
}
