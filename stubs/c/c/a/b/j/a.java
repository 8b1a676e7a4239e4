package c.c.a.b.j;

/**
 * Stand-in for a task continuation: it gets the ended task (i) or, as a success continuation (p,
 * q), the task's result, and gives the task that follows.
 */
public interface a {
    i a(Object input) throws Exception;
}
