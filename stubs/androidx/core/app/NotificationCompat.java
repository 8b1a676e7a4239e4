/*
 * Builds through Notification.Builder, taking icon, time and tap intent from public fields only;
 * the library's builder also has setSmallIcon, setWhen and setContentIntent.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the compat notification builder: hands each setting on to Notification.Builder.
 */
public final class NotificationCompat {

    public static class Builder {
        // Carries the icon and time that the caller sets
        public final Notification mNotification = new Notification();
        // What a tap on the notification opens
        public PendingIntent mContentIntent;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Notification build() {
            return builder.setSmallIcon(mNotification.icon).setWhen(mNotification.when).setContentIntent(mContentIntent).build();
        }
    }
}
