package c.a.b.w;

import com.android.volley.toolbox.BasicNetwork;

/**
 * Stand-in for the network that runs requests over an HTTP stack: Volley's.
 */
public class b_2 extends BasicNetwork {

    public b_2(f_2 stack) {
        super(stack);
    }
}
