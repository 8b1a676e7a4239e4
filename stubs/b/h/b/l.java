package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the compat notification builder: hands each setting on to Notification.Builder.
 */
public class l {
    // Carries the icon and time that the caller sets
    public final Notification r = new Notification();
    // What a tap on the notification opens
    public PendingIntent f;
    private final Notification.Builder builder;

    public l(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public l c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public l d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public l e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public l g(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    public l h(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public Notification a() {
        return builder.setSmallIcon(r.icon).setWhen(r.when).setContentIntent(f).build();
    }
}
