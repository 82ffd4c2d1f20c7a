// Stand-in for Cloud Storage for Firebase's upload task: a Task, run by an inner TaskCompletionSource, done once the file is kept.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Only the listed methods go to the inner task. Others, such as addOnCompleteListener and
 * continueWith, keep Task's defaults, which throw UnsupportedOperationException, while Firebase's
 * UploadTask supports them.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();

    UploadTask() { }

    /**
     * Carries no byte counts or metadata, unlike the real snapshot.
     */
    public static class TaskSnapshot {
        TaskSnapshot() { }
    }

    // Everything goes to the inner task, whose listeners run on the main thread by default.
    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }

    @Override public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(l);
        return this;
    }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(a, l);
        return this;
    }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(e, l);
        return this;
    }
    @Override public Task<TaskSnapshot> addOnFailureListener(OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }
    @Override public Task<TaskSnapshot> addOnFailureListener(Activity a, OnFailureListener l) {
        task.addOnFailureListener(a, l);
        return this;
    }
    @Override public Task<TaskSnapshot> addOnFailureListener(Executor e, OnFailureListener l) {
        task.addOnFailureListener(e, l);
        return this;
    }
}
