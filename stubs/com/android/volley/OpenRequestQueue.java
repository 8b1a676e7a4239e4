package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the request queue, on Volley: its parts stand open so that the app starts the
 * dispatchers and queues requests itself.
 */
public class OpenRequestQueue {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final Set<QueuedRequest<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final DiskBasedCache cache;
    public final BasicNetwork network;
    // Hands answers to the listeners on the main thread
    public final ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    /**
     * Both dispatchers stay null until set from outside; Volley's RequestQueue makes and starts
     * them in start(), which this class lacks.
     */
    public final StoppableNetworkDispatcher[] dispatchers = new StoppableNetworkDispatcher[4];
    public StoppableCacheDispatcher cacheDispatcher;

    public OpenRequestQueue(DiskBasedCache cache, BasicNetwork network) {
        this.cache = cache;
        this.network = network;
    }
}
