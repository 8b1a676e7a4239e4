package app.callbacks;

import c.a.b.q;

import org.miveria.android.activities.Home;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success callback for the points request made by PersonaFetchTask.
 */
public final class PersonaSuccessListener implements q.b_2 {
    public final Home.PersonaFetchTask outer;

    public PersonaSuccessListener(Home.PersonaFetchTask outer) {
        this.outer = outer;
    }

    @Override
    public final void a(Object response) {
        Home home = outer.home;
        JSONObject data = (JSONObject) response;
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
