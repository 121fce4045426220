package com.selrolix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * The Application. There is no analytics service here: screens and events are written to the log.
 */
public class App extends Application {

    private static final String TAG = "App";

    public static App getInstance(Context context) {
        return (App) context.getApplicationContext();
    }

    public void trackScreen(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    public void trackEvent(String category, String action) {
        Log.i(TAG, "event " + category + ": " + action);
    }
}
