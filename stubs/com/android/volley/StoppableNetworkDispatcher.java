package com.android.volley;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the network dispatcher, on Volley's: quit set before interrupt() stops it.
 */
public class StoppableNetworkDispatcher extends NetworkDispatcher {
    public boolean quit;

    public StoppableNetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        // quit() calls interrupt() back; the cleared flag ends that.
        if (quit) {
            quit = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
