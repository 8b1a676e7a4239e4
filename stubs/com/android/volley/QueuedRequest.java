package com.android.volley;

/**
 * Stand-in for a request, on Volley's: the queue that the app hands it stands open.
 */
public abstract class QueuedRequest<T> extends Request<T> {
    public OpenRequestQueue requestQueue;

    public QueuedRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
