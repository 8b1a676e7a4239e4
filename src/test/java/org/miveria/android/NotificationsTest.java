/*
 * Sends a messaging-event intent to whichever service the manifest registers for that action, then
 * checks the notification it posts and the vibration. The service class is found through
 * resolveService, so the test names no implementation.
 */
package org.miveria.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.miveria.android.activities.Home;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void pushMessagePostsNotificationAndVibrates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName())
                .putExtra("titulo", "Hello").putExtra("cuerpo", "Points are waiting");
        // resolveService gives null if no service in the package handles the action, and the test
        // then fails with an exception here.
        String name = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // startCommand hands the intent with its titulo and cuerpo extras to the service as a real
        // delivery would.
        Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1);

        // Only notification id 1 is read; a notification posted under another id would leave this
        // null.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("INFORMATION", notification.getChannelId());
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Points are waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icono, notification.getSmallIcon().getResId());
        // The saved intent shows that tapping the notification opens Home.
        assertEquals(Home.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Robolectric's Vibrator shadow records the last requested duration in milliseconds.
        assertEquals(300, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
