package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core 1.x (com.google.android.play:core), which no registry here serves
 * (app-update 2.x is served, but its Task is another type). There is no store here, so the
 * update info says no update is available. Only the members this app calls are here.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
