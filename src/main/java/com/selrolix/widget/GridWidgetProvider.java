/*
 * Receives the widget's update broadcasts and its own open-app broadcast, and builds the widget's
 * root views. Each update pushes the stored settings to every placed widget, not only to the ids
 * passed in. A tap on a grid cell arrives here as ACTION_OPEN_APP carrying that cell's package
 * name.
 */
package com.selrolix.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selrolix.R;
import com.selrolix.util.AppHelper;
import com.selrolix.util.AppSettings;

/**
 * The home-screen widget: the grid of apps, drawn with the settings made on MainActivity's screen.
 */
public class GridWidgetProvider extends AppWidgetProvider {

    static final String ACTION_OPEN_APP = "com.selrolix.widget.OPEN_APP";
    static final String EXTRA_PACKAGE = "packageName";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppHelper.applySettings(AppSettings.getInstance(context), context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_OPEN_APP.equals(intent.getAction())) {
            AppHelper.openApp(context, intent.getStringExtra(EXTRA_PACKAGE));
        } else {
            // Any other action goes to the superclass, which dispatches update, delete and similar
            // broadcasts to onUpdate and the other callbacks.
            super.onReceive(context, intent);
        }
    }

    /** The widget's views: its grid fed by GridWidgetService, on the chosen colour or none. */
    public static RemoteViews buildViews(Context context, AppSettings settings) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_grid);
        views.setRemoteAdapter(R.id.widget_grid, new Intent(context, GridWidgetService.class));
        views.setInt(R.id.widget_grid, "setBackgroundColor",
                settings.isTransparent() ? Color.TRANSPARENT : settings.getBgColor());
        Intent open = new Intent(context, GridWidgetProvider.class).setAction(ACTION_OPEN_APP);
        // One PendingIntent with request code 0 serves as the template for every cell, and
        // FLAG_MUTABLE lets each cell's fill-in Intent add its package extra to it.
        views.setPendingIntentTemplate(R.id.widget_grid, PendingIntent.getBroadcast(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        return views;
    }
}
