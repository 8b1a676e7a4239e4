/*
 * Runs when the remote config fetch finishes. On success it sets the API and site addresses, and
 * if the activoAndroid flag resolves true it opens the Message screen with the configured title,
 * text, button and link. Whether or not the fetch succeeded, it then starts the account step:
 * PersonaCreateTask for a new user and PersonaFetchTask for a known one.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.UUID;

import org.miveria.android.activities.Home;
import org.miveria.android.activities.Message;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final Home home;

    public RemoteConfigCompleteListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // websiteUrl is read later by HomeLinkClickListener, and both addresses are set before
            // the task below starts.
            Home.apiUrl = home.remoteConfig.getString("api");
            Home.websiteUrl = home.remoteConfig.getString("dominio");
            ConfigGetParameterHandler handler = home.remoteConfig.getHandler;
            // Boolean flag lookup: active values first, then the defaults
            String activeValue = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, "activoAndroid");
            // It starts at 1 so that the TRUE_REGEX paths can break out without assigning.
            int enabled = 1;
            // enabled stays 1 only if the active value matches TRUE_REGEX, or, with no usable
            // active value, the default matches TRUE_REGEX. An active match on FALSE_REGEX gives 0
            // without reading the default.
            resolve: {
                if (activeValue != null) {
                    if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activeValue).matches()) {
                        // Listeners are notified only when the active value parses as a boolean;
                        // the default lookups below notify none.
                        handler.callListeners("activoAndroid", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                        break resolve;
                    }
                    if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activeValue).matches()) {
                        handler.callListeners("activoAndroid", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                        enabled = 0;
                        break resolve;
                    }
                }
                // This is reached when the active value is missing or matches neither true nor
                // false.
                String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, "activoAndroid");
                if (defaultValue != null) {
                    if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                        // A default that matches neither pattern is logged as missing and still
                        // counts as false.
                        if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                            ConfigGetParameterHandler.logParameterValueDoesNotExist("activoAndroid", "Boolean");
                        }
                        enabled = 0;
                    }
                } else {
                    // When neither cache holds a value, the flag is logged and treated as false,
                    // so no message is shown.
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("activoAndroid", "Boolean");
                    enabled = 0;
                }
            }
            if (enabled != 0) {
                // Each value is put into the Intent under the same key name as its config
                // parameter.
                String titulo = home.remoteConfig.getString("titulo");
                String texto = home.remoteConfig.getString("texto");
                String boton = home.remoteConfig.getString("boton");
                String url = home.remoteConfig.getString("url");
                Intent intent = new Intent(home, Message.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("texto", texto);
                intent.putExtra("boton", boton);
                intent.putExtra("url", url);
                home.startActivity(intent);
            }
        }
        // "NULL" means no stored id: a random id is made, the points zeroed and the account
        // created. Otherwise the existing id is fetched. userId must not be null here.
        if (Home.userId.equals("NULL")) {
            Home.userId = UUID.randomUUID().toString();
            Home.userPoints.points = 0;
            // A fresh id gets the create task instead of the fetch, and the return skips the fetch
            // below.
            home.new PersonaCreateTask().execute();
            return;
        }
        home.new PersonaFetchTask().execute();
    }
}
