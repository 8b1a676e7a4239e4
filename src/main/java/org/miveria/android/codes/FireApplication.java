package org.miveria.android.codes;

import android.app.Application;
import android.content.Context;

import c.a.b.j;
import c.a.b.o;
import c.a.b.p;
import c.a.b.w.b_2;
import c.a.b.w.d_2;
import c.a.b.w.f_2;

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
        c.c.d.c_2.e(this);
    }

    public <T> void addToRequestQueue(o<T> req) {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            b_2 downloader = new b_2(new f_2());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            p newRequestQueue;
            d_2 filesystem = new d_2(cacheDir);
            newRequestQueue = new p(filesystem, downloader);
            // Stop any dispatchers that are already running before starting new ones
            c.a.b.d_2 cacheDispatcher = newRequestQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.f = true;
                cacheDispatcher.interrupt();
            }
            for (j dispatcher : newRequestQueue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            (newRequestQueue.i = new c.a.b.d_2(newRequestQueue.c, newRequestQueue.d, newRequestQueue.e, newRequestQueue.g)).start();
            for (int i = 0; i < newRequestQueue.h.length; i++) {
                j dispatcher = new j(newRequestQueue.d, newRequestQueue.f, newRequestQueue.e, newRequestQueue.g);
                newRequestQueue.h[i] = dispatcher;
                dispatcher.start();
            }
            // The field is assigned only after every thread above has been started, so later calls
            // skip this block and reuse the same object.
            requestQueue = newRequestQueue;
        }
        p requestQueue = this.requestQueue;
        req.i = requestQueue;
        // Adding to requestQueue.b is done while holding requestQueue.b as the lock.
        synchronized (requestQueue.b) {
            requestQueue.b.add(req);
        }
        // Each call takes a number one higher than the previous call's number from the shared
        // counter.
        req.h = requestQueue.a.incrementAndGet();
        req.d("add-to-queue");
        (req.j ? requestQueue.c : requestQueue.d).add(req);
    }
}
