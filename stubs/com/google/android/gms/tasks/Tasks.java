package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task helpers: a task that has already ended, and work run on an executor as a
 * task.
 */
public final class Tasks {

    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }

    public static Task call(Executor executor, Callable<?> work) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.complete(work.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
