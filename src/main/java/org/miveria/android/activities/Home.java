/*
 * Runs the start screen. It initializes the ad SDK, builds two reusable dialogs, reads the device
 * language and the stored user id, then fetches and activates remote config, whose completion
 * listener receives this activity. The static userPoints, userId, language, apiUrl and websiteUrl
 * are read directly by the other screens, so this onCreate must run before they use them. The two
 * AsyncTasks only enqueue HTTP requests on FireApplication's queue. Results come back through
 * listeners that are given the task, and the static helpers let callers holding a Home show the
 * error toast or the connection dialog.
 */
package org.miveria.android.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.ActivationErrorListener;
import app.callbacks.ActivationResponseHandler;
import app.callbacks.ConnectionErrorListener;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.HomeLinkClickListener;
import app.callbacks.PersonaSuccessListener;
import app.callbacks.RemoteConfigCompleteListener;
import app.callbacks.RetryClickListener;
import app.model.UserPoints;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectQueuedRequest;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.DropResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.StoreConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import java.util.Locale;

import org.miveria.android.R;
import org.miveria.android.codes.FireApplication;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends Activity {

    /**
     * Static so that Points can add earned points to it. onCreate replaces it, which resets the
     * total to 0 each time this activity is created.
     */
    public static UserPoints userPoints;
    /**
     * Read from preferences in onCreate as "NULL" when no "uniqueid" is stored, and used as it
     * stands in request paths and bodies.
     */
    public static String userId;
    public static String language;
    public static String apiUrl = "https://api.points-app.example";
    public static String websiteUrl = "https://www.points-app.example";
    /**
     * Set to 1 or 2 by showConnectionDialog before the retry dialog opens.
     */
    public int connectionChoice;
    /**
     * Records which button opened the shared external dialog: 1 for myAccount, 2 for rateAPP.
     */
    public int externalChoice;
    public Dialog connectionDialog;
    public Dialog externalDialog;
    public SharedPreferences prefs;
    public LinearLayout flashLayout;
    public LinearLayout mainLayout;
    public TextView pointsText;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Initialized here at start, ahead of Points, which builds its rewarded interstitials from
        // AppLovinSdk.getInstance.
        AppLovinSdk.initializeSdk(this);

        userPoints = new UserPoints();

        // Interfaz
        flashLayout = findViewById(R.id.home_flash);
        mainLayout = findViewById(R.id.home_principal);
        pointsText = findViewById(R.id.firepoints);

        // Dialog connection
        connectionDialog = new Dialog(this);
        connectionDialog.setContentView(R.layout.msg_connection);
        // The transparent window background lets the layout's own shape show. Because outside taps
        // do not dismiss the dialog, the user has to press the retry button.
        connectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        connectionDialog.setCanceledOnTouchOutside(false);
        Button connectionButton = connectionDialog.findViewById(R.id.reload);
        connectionButton.setOnClickListener(new RetryClickListener(this));

        // Dialog external
        externalDialog = new Dialog(this);
        externalDialog.setContentView(R.layout.msg_external);
        externalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        externalDialog.setCanceledOnTouchOutside(false);
        Button externalCancelButton = externalDialog.findViewById(R.id.externo_cancelar);
        Button externalAcceptButton = externalDialog.findViewById(R.id.externo_aceptar);
        externalCancelButton.setOnClickListener(new DismissDialogClickListener(this));
        // One dialog serves both myAccount and rateAPP. Both handlers get this activity, where
        // externalChoice tells the two cases apart.
        externalAcceptButton.setOnClickListener(new HomeLinkClickListener(this));

        // Language name with its first letter in upper case
        String languageName = Locale.getDefault().getDisplayLanguage(Locale.US);
        StringBuilder languageBuilder = new StringBuilder(languageName);
        languageBuilder.setCharAt(0, Character.toUpperCase(languageBuilder.charAt(0)));
        language = languageBuilder.toString();

        // This is the same preference file that Points reads "aprobados" from.
        prefs = getSharedPreferences("miveria.data", Context.MODE_PRIVATE);
        userId = prefs.getString("uniqueid", "NULL");

        // Remote config
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // checkNotDeleted throws if the default app has been deleted, before its component runtime
        // is used.
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval is stored asynchronously on the remote config executor as
        // the new setting.
        settingsBuilder.minimumFetchInterval = 0L;
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        Tasks.call(remoteConfig.executor, new StoreConfigSettings(remoteConfig, firebaseRemoteConfigSettings));

        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The fetch uses the interval saved in the fetch metadata preferences, or the handler's
        // default when none is saved.
        long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The chain reads the cached fetched configs, fetches with that interval, drops the fetch
        // result and activates the fetched values. It then calls RemoteConfigCompleteListener on
        // the main thread, bound to this activity's lifecycle.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(DropResult.CONTINUATION)
                .onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig))
                .addOnCompleteListener(this, new RemoteConfigCompleteListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on return from Points, so the label picks up points added
        // there. For example, 12 points gives the cuenta string, a space, then "12FP".
        String texto = getString(R.string.cuenta) + " " + userPoints.points + "FP";
        pointsText.setText(texto);
    }

    /**
     * Swaps the flash layout for the main layout and redraws the points label the same way
     * onResume does.
     */
    public final void showMainScreen() {
        flashLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        String texto = getString(R.string.cuenta) + " " + userPoints.points + "FP";
        pointsText.setText(texto);
    }

    /**
     * Opens Points, which adds earned points to the shared userPoints.
     */
    public void earnFirePoint(View view) {
        Intent points = new Intent(this, Points.class);
        startActivity(points);
    }

    public void myAccount(View view) {
        externalChoice = 1;
        externalDialog.show();
    }

    public void rateAPP(View view) {
        externalChoice = 2;
        externalDialog.show();
    }

    public void terms(View view) {
        Intent terms = new Intent(this, Terms.class);
        startActivity(terms);
    }

    /**
     * GETs the stored user by id. doInBackground only enqueues the request and returns at once;
     * the reply reaches PersonaSuccessListener or ConnectionErrorListener, both built with this
     * task.
     */
    public class PersonaFetchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives code that holds only the task a reference to the enclosing activity.
         */
        public final Home home = Home.this;

        @Override
        public Void doInBackground(Void... params) {
            // For example, userId "abc" gives apiUrl + "/persona/obtener/abc". With no stored id
            // the path ends in "NULL".
            String requestUrl = apiUrl + "/persona/obtener/" + userId;
            JsonObjectQueuedRequest request = new JsonObjectQueuedRequest(Request.Method.GET, requestUrl, null, new PersonaSuccessListener(this), new ConnectionErrorListener(this));
            FireApplication.getInstance().addToRequestQueue(request);
            return null;
        }
    }

    /**
     * Registers a new user by POSTing uid and idioma. Replies go to ActivationResponseHandler and
     * failures to ActivationErrorListener, both built with this task.
     */
    public class PersonaCreateTask extends AsyncTask<Void, Void, Void> {
        public final Home home = Home.this;

        @Override
        public Void doInBackground(Void... params) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userId);
                jsonObject.put("idioma", language);
                String requestUrl = apiUrl + "/persona/nueva";
                JsonObjectQueuedRequest request = new JsonObjectQueuedRequest(Request.Method.POST, requestUrl, jsonObject, new ActivationResponseHandler(this), new ActivationErrorListener(this));
                FireApplication.getInstance().addToRequestQueue(request);
            } catch (JSONException e) {
                showErrorAndExit(Home.this);
            }
            return null;
        }
    }

    /**
     * Shows the errorCodigo toast and finishes the given activity. It is static, so callers
     * holding only a Home can use it.
     */
    public static void showErrorAndExit(Home home) {
        Toast.makeText(home, home.getString(R.string.errorCodigo), Toast.LENGTH_SHORT).show();
        home.finish();
    }

    /**
     * Maps status 1 or 2 to connectionChoice and then shows the retry dialog. Any other status
     * keeps the previous choice but still shows the dialog.
     */
    public static void showConnectionDialog(Home home, int activationStatusError) {
        switch (activationStatusError) {
            case 1:
                home.connectionChoice = 1;
                break;
            case 2:
                home.connectionChoice = 2;
                break;
        }
        home.connectionDialog.show();
    }
}
