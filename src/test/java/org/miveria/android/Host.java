/*
 * Test helpers shared by AppTest and Launch. Api starts a server per test and writes a remote
 * config naming it. launch resolves the manifest's launcher activity and sets it up. waitFor pumps
 * the main looper until a condition holds, and press clicks a labelled child view. config sets the
 * remoteconfig.file property, so it has to run before launch for the app to start with that file.
 */
package org.miveria.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.miveria.android.activities.Home;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests and Launch share: the config, the start through the launcher intent, and waiting
 * for the app's background work.
 */
public final class Host {

    /** The API server stand-in on a free port, with a config that names it, for each test. */
    public static final class Api extends ExternalResource {
        public ApiServer server;

        @Override
        protected void before() throws Exception {
            // Port 0 lets the system pick a free port, which url() then reports for the config.
            server = new ApiServer(0);
            // The default config has the announcement off.
            config(server, false);
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Writes a config whose api and dominio are the server, and points the remote config at it. */
    public static void config(ApiServer server, boolean announce) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        String url = server.url();
        // The JSON is built by concatenation, so url must hold no quote or backslash, and
        // activoAndroid is written as the string "true" or "false", not as a JSON boolean.
        Files.write(file.toPath(), ("{\"api\": \"" + url + "\", \"dominio\": \"" + url + "\", \"activoAndroid\": \"" + announce
                + "\", \"titulo\": \"News\", \"texto\": \"Read on\", \"boton\": \"Open\", \"url\": \"" + url + "/news\"}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /** Starts the screen that the manifest's launcher intent names. */
    public static Home launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher names a class that is not an
        // Activity, and the cast to Home below fails if it names another activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through its creation and resume callbacks before get returns
        // it.
        return (Home) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main thread's work until done holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 tries of 10 ms give the ten seconds, and time spent in idle adds to that.
        for (int tries = 0; tries < 1000; tries++) {
            // Running the queued main-thread tasks each round lets callbacks posted from
            // background threads reach the activity.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("The app did not get there in time");
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Taps the child of the group labelled with the string. */
    public static void press(ViewGroup group, int label) {
        String text = group.getContext().getString(label);
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            // contentEquals compares the text as a CharSequence, which need not be a String.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }
}
