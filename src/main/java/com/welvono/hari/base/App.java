package com.welvono.hari.base;

import android.app.Application;

import app.core.common.AdConfig;

/**
 * The application: holds the ad config that the splash fetches and the ad switches read.
 */
public class App extends Application {
    public static App instance;

    public AdConfig adConfig = new AdConfig();

    /** False turns every ad off, whatever the config says. */
    public boolean showAd = true;

    /** Cleared by the splash once the first launch is more than 77 hours ago. */
    public boolean isNewUser = true;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
