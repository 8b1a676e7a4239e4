package c.c.a.b.j;

/**
 * Stand-in for a task's completion listener.
 */
public interface d_2 {
    void a(i task);
}
