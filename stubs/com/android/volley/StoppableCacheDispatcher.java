package com.android.volley;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the cache dispatcher, on Volley's: quit set before interrupt() stops it.
 */
public class StoppableCacheDispatcher extends CacheDispatcher {
    public boolean quit;

    public StoppableCacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        // quit() calls interrupt() back; clearing the flag first ends it.
        if (quit) {
            quit = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
