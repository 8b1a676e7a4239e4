package com.google.android.gms.tasks;

/**
 * Stand-in for a task continuation: it gets the ended task (continueWithTask) or, as a success
 * continuation (onSuccessTask), the task's result, and gives the task that follows.
 */
public interface Continuation {
    Task then(Object input) throws Exception;
}
