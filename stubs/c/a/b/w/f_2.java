package c.a.b.w;

import com.android.volley.toolbox.HurlStack;

/**
 * Stand-in for the HTTP stack: Volley's, on HttpURLConnection.
 */
public class f_2 extends HurlStack {
}
