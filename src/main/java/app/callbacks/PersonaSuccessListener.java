/*
 * Handles the JSON answer of the points request: a codigo of 1 stores puntos in the shared
 * Home.userPoints and shows the main screen, any other code opens the connection dialog, and a
 * missing or non-integer field makes getInt throw, ending in Home.showErrorAndExit.
 */
package app.callbacks;

import com.android.volley.Response;

import org.miveria.android.activities.Home;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success callback for the points request made by PersonaFetchTask.
 */
public final class PersonaSuccessListener implements Response.Listener<JSONObject> {
    public final Home.PersonaFetchTask outer;

    public PersonaSuccessListener(Home.PersonaFetchTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onResponse(JSONObject data) {
        // The activity is reached through the task that made the request.
        Home home = outer.home;
        try {
            if (data.getInt("codigo") == 1) {
                Home.userPoints.points = data.getInt("puntos");
                home.showMainScreen();
            } else {
                // Choice 1 makes the retry button rerun PersonaFetchTask.
                Home.showConnectionDialog(home, 1);
            }
        } catch (JSONException e) {
            Home.showErrorAndExit(home);
        }
    }
}
