package com.google.android.play.core.install.model;

/**
 * Stand-in for Play Core 1.x (com.google.android.play:core), which no registry here serves
 * (app-update 2.x is served, but its Task is another type). There is no store here, so the
 * update info says no update is available. Only the members this app calls are here.
 */
public final class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
