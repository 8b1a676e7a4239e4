package c.c.a.b.j;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a task: a result or a failure that arrives once, and the work waiting for it.
 */
public final class i {
    private boolean done;
    private Object result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    /** A task that has already ended with this result. */
    public static i d(Object result) {
        i task = new i();
        task.e(result, null);
        return task;
    }

    /** Ends the task and runs what waits for it. */
    public void e(Object result, Exception failure) {
        List<Runnable> run;
        synchronized (this) {
            done = true;
            this.result = result;
            this.failure = failure;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    public synchronized boolean o() {
        return done && failure == null;
    }

    public i i(Executor executor, a continuation) {
        i next = new i();
        whenDone(executor, () -> follow(next, continuation, this));
        return next;
    }

    public i p(a continuation) {
        return q(Runnable::run, continuation);
    }

    public i q(Executor executor, a continuation) {
        i next = new i();
        whenDone(executor, () -> {
            if (failure != null) {
                next.e(null, failure);
            } else {
                follow(next, continuation, result);
            }
        });
        return next;
    }

    /** The listener runs on the activity's main thread once the task has ended. */
    public i b(Activity activity, d_2 listener) {
        whenDone(activity::runOnUiThread, () -> listener.a(this));
        return this;
    }

    private void whenDone(Executor executor, Runnable step) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(step));
                return;
            }
        }
        executor.execute(step);
    }

    private static void follow(i next, a continuation, Object input) {
        try {
            i task = continuation.a(input);
            task.whenDone(Runnable::run, () -> next.e(task.result, task.failure));
        } catch (Exception e) {
            next.e(null, e);
        }
    }
}
