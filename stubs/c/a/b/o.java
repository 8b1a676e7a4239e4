package c.a.b;

import com.android.volley.Request;

/**
 * Stand-in for a request, on Volley's: the queue that the app hands it, its sequence number and
 * whether it goes through the cache stand open.
 */
public abstract class o<T> extends Request<T> {
    public p i;
    public int h;
    public boolean j = true;

    public o(int method, String url, q.a_2 errorListener) {
        super(method, url, errorListener == null ? null : error -> errorListener.a(new u(error)));
    }

    public void d(String marker) {
        addMarker(marker);
    }

    // Volley's dispatchers take queued requests in this order: the earlier number first.
    @Override
    public int compareTo(Request<T> other) {
        return Integer.compare(h, ((o<T>) other).h);
    }
}
