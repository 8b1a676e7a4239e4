package app.callbacks;

import android.content.Intent;

import c.c.d.y.p.m;

import java.util.UUID;

import org.miveria.android.activities.Home;
import org.miveria.android.activities.Message;

/**
 * Runs when the config fetch finishes; the user fetch or creation at the end starts whether or not
 * the fetch succeeded.
 */
public final class RemoteConfigCompleteListener implements c.c.a.b.j.d_2 {
    public final Home home;

    public RemoteConfigCompleteListener(Home home) {
        this.home = home;
    }

    @Override
    public final void a(c.c.a.b.j.i task) {
        if (task.o()) {
            // The URLs change only on success; on failure apiUrl and websiteUrl keep their earlier
            // values.
            Home.apiUrl = home.remoteConfig.a("api");
            Home.websiteUrl = home.remoteConfig.a("dominio");
            m handler = home.remoteConfig.g;
            // Boolean flag lookup: active values first, then the defaults
            String activeValue = m.c(handler.c_4, "activoAndroid");
            int enabled = 1;
            // enabled stays 1 only if the active value matches m.e, or, with no usable active
            // value, the default matches m.e. An active match on m.f gives 0 without reading the
            // default.
            resolve: {
                if (activeValue != null) {
                    if (m.e.matcher(activeValue).matches()) {
                        handler.a("activoAndroid", m.b(handler.c_4));
                        break resolve;
                    }
                    if (m.f.matcher(activeValue).matches()) {
                        handler.a("activoAndroid", m.b(handler.c_4));
                        enabled = 0;
                        break resolve;
                    }
                }
                String defaultValue = m.c(handler.d, "activoAndroid");
                if (defaultValue != null) {
                    if (!m.e.matcher(defaultValue).matches()) {
                        if (!m.f.matcher(defaultValue).matches()) {
                            m.d("activoAndroid", "Boolean");
                        }
                        enabled = 0;
                    }
                } else {
                    // A missing default gives 0.
                    m.d("activoAndroid", "Boolean");
                    enabled = 0;
                }
            }
            // The message screen opens on top, and the code below still runs, so the user request
            // starts as well.
            if (enabled != 0) {
                String titulo = home.remoteConfig.a("titulo");
                String texto = home.remoteConfig.a("texto");
                String boton = home.remoteConfig.a("boton");
                String url = home.remoteConfig.a("url");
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
            home.new PersonaCreateTask().execute();
            return;
        }
        home.new PersonaFetchTask().execute();
    }
}
