// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not served here): only the member the
// app calls.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    /** Adds a listener that is called on the main thread once the task is complete. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
