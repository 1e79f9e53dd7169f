package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core 1.x (com.google.android.play:core), which no registry here serves
 * (app-update 2.x is served, but its Task is another type). There is no store here, so the
 * update info says no update is available. Only the members this app calls are here.
 * A task here is already complete with its result; listeners hear it on the main thread.
 */
public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
