package c.a.b;

/**
 * Stand-in for a request's failure, on Volley's.
 */
public class u extends Exception {

    public u(Throwable cause) {
        super(cause);
    }
}
