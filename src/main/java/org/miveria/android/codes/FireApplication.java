package org.miveria.android.codes;

import android.app.Application;
import android.content.Context;

import c.a.b.j;
import c.a.b.o;
import c.a.b.p;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.firebase.FirebaseApp;

import java.io.File;

public class FireApplication extends Application {
    public static final String TAG = FireApplication.class.getSimpleName();
    public p requestQueue;
    public static FireApplication instance;

    public static synchronized FireApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until the framework has run onCreate, so callers must not use
        // it earlier.
        instance = this;
        FirebaseApp.initializeApp(this);
    }

    public <T> void addToRequestQueue(o<T> req) {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            BasicNetwork downloader = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            p newRequestQueue;
            DiskBasedCache filesystem = new DiskBasedCache(cacheDir);
            newRequestQueue = new p(filesystem, downloader);
            // Stop any dispatchers that are already running before starting new ones
            c.a.b.d_2 cacheDispatcher = newRequestQueue.cacheDispatcher;
            if (cacheDispatcher != null) {
                cacheDispatcher.quit = true;
                cacheDispatcher.interrupt();
            }
            for (j dispatcher : newRequestQueue.dispatchers) {
                if (dispatcher != null) {
                    dispatcher.quit = true;
                    dispatcher.interrupt();
                }
            }
            (newRequestQueue.cacheDispatcher = new c.a.b.d_2(newRequestQueue.cacheQueue, newRequestQueue.networkQueue, newRequestQueue.cache, newRequestQueue.delivery)).start();
            for (int i = 0; i < newRequestQueue.dispatchers.length; i++) {
                j dispatcher = new j(newRequestQueue.networkQueue, newRequestQueue.network, newRequestQueue.cache, newRequestQueue.delivery);
                newRequestQueue.dispatchers[i] = dispatcher;
                dispatcher.start();
            }
            // The field is assigned only after every thread above has been started, so later calls
            // skip this block and reuse the same object.
            requestQueue = newRequestQueue;
        }
        p requestQueue = this.requestQueue;
        req.requestQueue = requestQueue;
        // Adding to currentRequests is done while holding currentRequests as the lock.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(req);
        }
        // Each call takes a number one higher than the previous call's number from the shared
        // counter.
        req.setSequence(requestQueue.sequenceGenerator.incrementAndGet());
        req.addMarker("add-to-queue");
        (req.shouldCache() ? requestQueue.cacheQueue : requestQueue.networkQueue).add(req);
    }
}
