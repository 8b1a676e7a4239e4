package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the step that turns a fetch's result into a task with no value.
 */
public final class DropResult {
    public static final Continuation CONTINUATION = result -> Tasks.forResult(null);
}
