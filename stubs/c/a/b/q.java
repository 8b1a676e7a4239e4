package c.a.b;

/**
 * Stand-in for the answer listeners of a request.
 */
public final class q {

    public interface a_2 {
        void a(u error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
