/*
 * Robolectric tests that drive Home from launch against a local API server. They cover account
 * creation on first start, stored points for a known id, the dialog and exit paths when the fetch
 * fails, retry, the announcement screen, external links, the terms page and the shared request
 * queue. Host.Api gives each test a fresh server and a config that names it. A test can therefore
 * change the server's people map, apiUrl or the remoteconfig.file property before it launches
 * Home.
 */
package org.miveria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.callbacks.PersonaSuccessListener;

import com.android.volley.OpenRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectQueuedRequest;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.miveria.android.activities.Home;
import org.miveria.android.activities.Message;
import org.miveria.android.activities.Terms;
import org.miveria.android.codes.FireApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final Host.Api api = new Host.Api();

    /**
     * Stores the id under uniqueid before launch, so Home starts as a returning user with that id;
     * commit writes synchronously.
     */
    private Home launchWithId(String id) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("miveria.data", 0).edit().putString("uniqueid", id).commit();
        return Host.launch();
    }

    /**
     * Launches and runs the main looper until the main layout is visible, failing after ten
     * seconds.
     */
    private Home mainScreen() throws Exception {
        Home home = Host.launch();
        Host.waitFor(() -> Host.shown(home.mainLayout));
        return home;
    }

    @Test
    public void firstLaunchMakesAnAccount() throws Exception {
        Home home = mainScreen();
        // The generated id is both kept in preferences and registered on the server with 0 points.
        assertEquals(Home.userId, home.prefs.getString("uniqueid", null));
        assertEquals(Integer.valueOf(0), api.server.people.get(Home.userId));
        assertEquals(home.getString(R.string.cuentaActivada), ShadowToast.getTextOfLatestToast());
        assertEquals("Your points: 0FP", home.pointsText.getText().toString());
        assertFalse(Host.shown(home.flashLayout));
        // The announcement flag is false: no Message screen
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void returningUserSeesStoredPoints() throws Exception {
        api.server.people.put("u1", 42);
        Home home = launchWithId("u1");
        // The wait is needed because the points arrive through a network callback, not during
        // setup.
        Host.waitFor(() -> Host.shown(home.mainLayout));
        assertEquals("Your points: 42FP", home.pointsText.getText().toString());
    }

    @Test
    public void unknownOrUnreadableAnswerStopsTheFetch() throws Exception {
        Home home = launchWithId("nobody");
        Host.waitFor(() -> home.connectionDialog.isShowing());
        // Choice 1 is the unknown-user path, as opposed to 2 for a failed connection below.
        assertEquals(1, home.connectionChoice);
        assertFalse(Host.shown(home.mainLayout));

        // An empty JSON object has no codigo, so getInt throws and the listener ends in the
        // error-and-exit path.
        new PersonaSuccessListener(home.new PersonaFetchTask()).onResponse(new JSONObject());
        assertEquals(home.getString(R.string.errorCodigo), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void reloadRerunsTheFailedRequest() throws Exception {
        // No config: the fetch fails and apiUrl stays at a port where nothing listens
        System.setProperty("remoteconfig.file", "/nonexistent/remote-config.json");
        // A socket bound to port 0 and then closed leaves a port free at that moment, so the first
        // request cannot connect.
        try (ServerSocket free = new ServerSocket(0)) {
            Home.apiUrl = "http://127.0.0.1:" + free.getLocalPort();
        }
        Home home = Host.launch();
        Host.waitFor(() -> home.connectionDialog.isShowing());
        assertEquals(2, home.connectionChoice);
        // Pointing apiUrl at the server before reload lets the retried request succeed.
        Home.apiUrl = api.server.url();
        home.connectionDialog.findViewById(R.id.reload).performClick();
        Host.waitFor(() -> Host.shown(home.mainLayout));
        assertEquals(Integer.valueOf(0), api.server.people.get(Home.userId));

        // The stored id is unknown to the server until after the first fetch
        Host.config(api.server, false);
        String id = Home.userId;
        // Removing the id makes the lookup take the codigo-not-1 branch, which the choice of 1
        // below confirms.
        api.server.people.remove(id);
        Home again = launchWithId(id);
        Host.waitFor(() -> again.connectionDialog.isShowing());
        assertEquals(1, again.connectionChoice);
        // The id is added with 7 points before reload, which shows that the retry asks the server
        // again instead of reusing the old answer.
        api.server.people.put(id, 7);
        again.connectionDialog.findViewById(R.id.reload).performClick();
        Host.waitFor(() -> Host.shown(again.mainLayout));
        assertEquals("Your points: 7FP", again.pointsText.getText().toString());
    }

    @Test
    public void announcementOpensMessageAndItsLink() throws Exception {
        // Passing true writes activoAndroid as "true", which makes Home start Message with the
        // titulo, texto, boton and url values that Host.config wrote.
        Host.config(api.server, true);
        Home home = mainScreen();
        Intent next = shadowOf(home).getNextStartedActivity();
        Message message = Robolectric.buildActivity(Message.class, next).setup().get();
        assertEquals("News", ((TextView) message.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("Read on", ((TextView) message.findViewById(R.id.msg_text)).getText().toString());
        assertEquals("Open", ((TextView) message.findViewById(R.id.msg_accept)).getText().toString());
        message.findViewById(R.id.msg_accept).performClick();
        assertEquals(api.server.url() + "/news", shadowOf(message).getNextStartedActivity().getDataString());
    }

    @Test
    public void externalLinksOpenOnlyOnAccept() throws Exception {
        Home home = mainScreen();
        // Both external buttons open the same confirmation dialog, and only its accept button
        // fires the link.
        Host.press(home.mainLayout, R.string.my_account);
        assertTrue(home.externalDialog.isShowing());
        home.externalDialog.findViewById(R.id.externo_aceptar).performClick();
        assertEquals(api.server.url() + "/search.php?userid=" + Home.userId, shadowOf(home).getNextStartedActivity().getDataString());

        Host.press(home.mainLayout, R.string.rate);
        home.externalDialog.findViewById(R.id.externo_aceptar).performClick();
        // The rate link goes to a market: URI, not to the server.
        assertEquals("market://details?id=com.example.app", shadowOf(home).getNextStartedActivity().getDataString());

        Host.press(home.mainLayout, R.string.my_account);
        home.externalDialog.findViewById(R.id.externo_cancelar).performClick();
        assertFalse(home.externalDialog.isShowing());
        // Pressing accept on the dismissed dialog must start nothing.
        home.externalDialog.findViewById(R.id.externo_aceptar).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void termsLoadThePrivacyPage() throws Exception {
        Home home = mainScreen();
        Host.press(home.mainLayout, R.string.terms);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Terms.class.getName(), next.getComponent().getClassName());
        Terms terms = Robolectric.buildActivity(Terms.class, next).setup().get();
        WebView web = terms.findViewById(R.id.web_terms);
        assertEquals(api.server.url() + "/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void queueIsMadeOnceAndAnswersRequestsQueuedTogether() throws Exception {
        api.server.people.put("a", 1);
        api.server.people.put("b", 2);
        // The queue lives on the application singleton, so its field is read from there.
        FireApplication app = FireApplication.getInstance();
        List<Object> answers = new ArrayList<>();
        app.addToRequestQueue(new JsonObjectQueuedRequest(Request.Method.GET, api.server.url() + "/persona/obtener/a", null, answers::add, null));
        // The queue is captured after the first add and compared after the second, which shows it
        // is created once and reused.
        OpenRequestQueue queue = app.requestQueue;
        app.addToRequestQueue(new JsonObjectQueuedRequest(Request.Method.GET, api.server.url() + "/persona/obtener/b", null, answers::add, null));
        Host.waitFor(() -> answers.size() == 2);
        assertSame(queue, app.requestQueue);
        int sum = 0;
        for (Object answer : answers) {
            sum += ((JSONObject) answer).getInt("puntos");
        }
        // Adding 1 and 2 checks that both requests got their own answer, in whatever order they
        // arrived.
        assertEquals(3, sum);
    }
}
