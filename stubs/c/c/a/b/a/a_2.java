package c.c.a.b.a;

import c.c.a.b.j.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task helpers: runs work on an executor as a task.
 */
public final class a_2 {

    public static i c(Executor executor, Callable<?> work) {
        i task = new i();
        executor.execute(() -> {
            try {
                task.e(work.call(), null);
            } catch (Exception e) {
                task.e(null, e);
            }
        });
        return task;
    }
}
