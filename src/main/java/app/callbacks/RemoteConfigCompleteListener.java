package app.callbacks;

import android.content.Intent;

import c.c.d.y.p.m;

import java.util.Objects;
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
        Home home = this.home;
        Objects.requireNonNull(home);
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
                String a = home.remoteConfig.a("titulo");
                String a2 = home.remoteConfig.a("texto");
                String a3 = home.remoteConfig.a("boton");
                String a4 = home.remoteConfig.a("url");
                Intent intent = new Intent(home, Message.class);
                intent.putExtra("titulo", a);
                intent.putExtra("texto", a2);
                intent.putExtra("boton", a3);
                intent.putExtra("url", a4);
                home.startActivity(intent);
            }
        }
        String str = Home.userId;
        // "NULL" means no stored id: a random id is made, the points zeroed and the account
        // created. Otherwise the existing id is fetched. userId must not be null here.
        if (str.equals("NULL")) {
            Home.userId = UUID.randomUUID().toString();
            Home.userPoints.points = 0;
            home.new PersonaCreateTask().execute(new Void[0]);
            return;
        }
        home.new PersonaFetchTask().execute(new Void[0]);
    }
}
