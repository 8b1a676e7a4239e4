/*
 * Runs the app once against a server on fixed port 8765 and prints which end state Home reached,
 * with no assertions. The server is stopped in finally whether or not launch and the wait succeed.
 */
package org.miveria.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.miveria.android.activities.Home;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host: the API server stand-in on the port that stubs/remote-config.json
 * names, then Home through the launcher intent; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(8765);
        // The path is relative to the test run's working directory.
        System.setProperty("remoteconfig.file", new File("stubs/remote-config.json").getAbsolutePath());
        try {
            Home home = Host.launch();
            // Any of three end states stops the wait: the main screen, the connection dialog, or
            // the activity finishing after an error.
            Host.waitFor(() -> Host.shown(home.mainLayout) || home.connectionDialog.isShowing() || home.isFinishing());
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            if (Host.shown(home.mainLayout)) {
                System.out.println("Main screen: " + home.pointsText.getText());
            }
            if (home.connectionDialog.isShowing()) {
                System.out.println("Dialog: connection failed, Reload offered");
            }
            // Null when Home started no other screen, for instance with the announcement off.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null) {
                System.out.println("Started: " + started.getComponent().getShortClassName());
            }
        } finally {
            server.stop();
        }
    }
}
