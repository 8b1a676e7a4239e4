/*
 * Reads the activation reply for PersonaCreateTask. On success it stores the user id, tells the
 * user and opens the main screen; otherwise it offers a retry through the connection dialog.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.miveria.android.R;
import org.miveria.android.activities.Home;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivationResponseHandler implements Response.Listener<JSONObject> {
    public final Home.PersonaCreateTask outer;

    public ActivationResponseHandler(Home.PersonaCreateTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onResponse(JSONObject data) {
        try {
            // Only codigo 1 counts as activated. A missing or non-numeric codigo makes getInt
            // throw, which ends in showErrorAndExit.
            if (data.getInt("codigo") == 1) {
                Home home = outer.home;
                SharedPreferences.Editor editor = home.prefs.edit();
                // The id is persisted under uniqueid once the server confirms it, and apply writes
                // it in the background.
                editor.putString("uniqueid", Home.userId);
                editor.apply();
                Toast.makeText(home, home.getString(R.string.cuentaActivada), Toast.LENGTH_SHORT).show();
                home.showMainScreen();
            } else {
                Home.showConnectionDialog(outer.home, 2);
            }
        } catch (JSONException e) {
            Home.showErrorAndExit(outer.home);
        }
    }
}
