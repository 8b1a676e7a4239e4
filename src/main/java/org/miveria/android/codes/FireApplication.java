/*
 * Keeps a process-wide handle to the application object and, on first use, builds a Volley-style
 * request queue backed by a disk cache and an HTTP stack, then feeds requests into it. onCreate
 * stores the instance and starts Firebase. addToRequestQueue lazily creates the queue, starts one
 * cache dispatcher thread and one network dispatcher per dispatchers slot, then registers, numbers
 * and routes each request. The queue is held in the requestQueue field, so later calls reuse the
 * same threads and cache.
 */
package org.miveria.android.codes;

import android.app.Application;
import android.content.Context;

import com.android.volley.OpenRequestQueue;
import com.android.volley.QueuedRequest;
import com.android.volley.StoppableCacheDispatcher;
import com.android.volley.StoppableNetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.firebase.FirebaseApp;

import java.io.File;

public class FireApplication extends Application {
    public static final String TAG = FireApplication.class.getSimpleName();
    /**
     * Null until the first addToRequestQueue call; once set, every later request goes to this same
     * queue.
     */
    public OpenRequestQueue requestQueue;
    /**
     * Assigned in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    public static FireApplication instance;

    public static synchronized FireApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }

    public <T> void addToRequestQueue(QueuedRequest<T> req) {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            BasicNetwork downloader = new BasicNetwork(new HurlStack());
            // Cached responses are written under a volley subfolder of the app cache directory.
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            OpenRequestQueue newRequestQueue;
            DiskBasedCache filesystem = new DiskBasedCache(cacheDir);
            newRequestQueue = new OpenRequestQueue(filesystem, downloader);
            // Stop any dispatchers that are already running before starting new ones
            StoppableCacheDispatcher cacheDispatcher = newRequestQueue.cacheDispatcher;
            if (cacheDispatcher != null) {
                cacheDispatcher.quit = true;
                cacheDispatcher.interrupt();
            }
            for (StoppableNetworkDispatcher dispatcher : newRequestQueue.dispatchers) {
                if (dispatcher != null) {
                    dispatcher.quit = true;
                    dispatcher.interrupt();
                }
            }
            (newRequestQueue.cacheDispatcher = new StoppableCacheDispatcher(newRequestQueue.cacheQueue, newRequestQueue.networkQueue, newRequestQueue.cache, newRequestQueue.delivery)).start();
            // One network dispatcher thread is started per slot of the dispatchers array, all
            // sharing the same network queue, cache and delivery.
            for (int i = 0; i < newRequestQueue.dispatchers.length; i++) {
                StoppableNetworkDispatcher dispatcher = new StoppableNetworkDispatcher(newRequestQueue.networkQueue, newRequestQueue.network, newRequestQueue.cache, newRequestQueue.delivery);
                newRequestQueue.dispatchers[i] = dispatcher;
                dispatcher.start();
            }
            requestQueue = newRequestQueue;
        }
        OpenRequestQueue requestQueue = this.requestQueue;
        // The request keeps a reference back to the queue it was added to.
        req.requestQueue = requestQueue;
        // Adding to currentRequests is done while holding currentRequests as the lock.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(req);
        }
        // Sequence numbers come from a shared counter incremented before use, so a request added
        // later gets a higher number than any added before it.
        req.setSequence(requestQueue.sequenceGenerator.incrementAndGet());
        // Requests that allow caching go to the cache queue read by the cache dispatcher started
        // above; others go straight to the network queue handled by the network dispatchers.
        req.addMarker("add-to-queue");
        (req.shouldCache() ? requestQueue.cacheQueue : requestQueue.networkQueue).add(req);
    }
}
