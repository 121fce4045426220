package com.selrolix.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Keeps the app list current: once per process it listens for packages added, removed and
 * replaced, and on each re-syncs the list and refreshes the widget.
 */
public class AppStartup {

    private static Context registeredOn;

    public static synchronized void init(Activity activity) {
        Context appContext = activity.getApplicationContext();
        if (registeredOn == appContext) {
            return;
        }
        registeredOn = appContext;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppHelper.loadApps(context);
                AppHelper.refresh();
            }
        }, filter);
    }
}
