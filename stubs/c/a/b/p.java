package c.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the request queue, on Volley: its parts stand open so that the app starts the
 * dispatchers and queues requests itself.
 */
public class p {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<o<?>> b = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final c.a.b.w.d_2 e;
    public final c.a.b.w.b_2 f;
    // Hands answers to the listeners on the main thread
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public d_2 i;

    public p(c.a.b.w.d_2 cache, c.a.b.w.b_2 network) {
        this.e = cache;
        this.f = network;
    }
}
