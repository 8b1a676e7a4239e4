package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a task: a result or a failure that arrives once, and the work waiting for it.
 */
public final class Task {
    private boolean done;
    private Object result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Ends the task and runs what waits for it. */
    void complete(Object result, Exception failure) {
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

    public synchronized boolean isSuccessful() {
        return done && failure == null;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenDone(executor, () -> follow(next, continuation, this));
        return next;
    }

    public Task onSuccessTask(Continuation continuation) {
        // Runs on whichever thread ends the task; the library runs this continuation on the main
        // thread.
        return onSuccessTask(Runnable::run, continuation);
    }

    public Task onSuccessTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenDone(executor, () -> {
            if (failure != null) {
                next.complete(null, failure);
            } else {
                follow(next, continuation, result);
            }
        });
        return next;
    }

    /** The listener runs on the activity's main thread once the task has ended. */
    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // The listener stays after the activity stops; the library removes activity-scoped
        // listeners in onStop.
        whenDone(activity::runOnUiThread, () -> listener.onComplete(this));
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

    private static void follow(Task next, Continuation continuation, Object input) {
        try {
            Task task = continuation.then(input);
            task.whenDone(Runnable::run, () -> next.complete(task.result, task.failure));
        } catch (Exception e) {
            next.complete(null, e);
        }
    }
}
