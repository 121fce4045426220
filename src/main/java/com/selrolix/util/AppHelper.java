/*
 * Brings the Master table in step with the installed launcher activities and returns the list that
 * both the preview and the widget show. It also loads icons, starts apps and outside links, and
 * pushes the settings to every placed widget. loadApps and applySettings both store the
 * application context in a shared static field, which refresh() then reads, so refresh does
 * nothing until one of them has run. applySettings ends by asking each widget's grid to reload,
 * which brings GridWidgetService back into loadApps.
 */
package com.selrolix.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.selrolix.R;
import com.selrolix.db.database.AppDatabase;
import com.selrolix.widget.GridWidgetProvider;

import dao.MasterDao;
import data.model.entity.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The installed apps, the app's outside links, and the home-screen widget that the settings are
 * applied to.
 */
public class AppHelper {

    /** Kept by loadApps and applySettings, so that refresh() can reach the widget. */
    private static Context appContext;

    /**
     * Brings the Master table in step with the launcher activities: a new one is added, ticked and
     * sorted last; one still installed keeps its tick and place; one gone is marked uninstalled.
     * Returns the installed ones in sort order, only the ticked ones while the filter is on.
     */
    public static synchronized List<AppInfo> loadApps(Context context) {
        appContext = context.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        MasterDao dao = AppDatabase.getInstance(context).getMasterDao();
        Map<String, AppInfo> rows = new HashMap<>();
        // nextSortId ends one past the highest stored sortId, or 0 for an empty table: stored ids
        // 0, 1 and 4 give 5, so two newly found activities get 5 and 6.
        int nextSortId = 0;
        for (AppInfo row : dao.getAll()) {
            rows.put(row.getUniqueName(), row);
            nextSortId = Math.max(nextSortId, row.getSortId() + 1);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> installed = new HashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            String uniqueName = new ComponentName(packageName, info.activityInfo.name).flattenToString();
            AppInfo row = rows.get(uniqueName);
            if (row == null) {
                row = new AppInfo();
                row.setPackageName(packageName);
                row.setUniqueName(uniqueName);
                row.setSelected(true);
                row.setSortId(nextSortId++);
                row.setAppName(info.loadLabel(packageManager).toString());
                dao.insert(row);
            } else {
                // A known row gets its label re-read on each pass, so a changed label shows on the
                // next sync.
                row.setAppName(info.loadLabel(packageManager).toString());
                row.setAppUninstalled(false);
                dao.update(row);
            }
            installed.add(uniqueName);
        }
        boolean filter = AppSettings.getInstance(context).isFilterEnabled();
        List<AppInfo> apps = new ArrayList<>();
        // The table is read again after the inserts so the new rows are included, and the query's
        // ORDER BY gives the result its sortId order.
        for (AppInfo row : dao.getAll()) {
            if (!installed.contains(row.getUniqueName())) {
                // Only a row not yet marked is written, so an app that is long gone costs no write
                // on each pass.
                if (!row.isAppUninstalled()) {
                    row.setAppUninstalled(true);
                    dao.update(row);
                }
            } else if (!filter || row.isSelected()) {
                apps.add(row);
            }
        }
        return apps;
    }

    public static Drawable loadIcon(Context context, AppInfo app) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The stored uniqueName unflattens back into the activity's ComponentName; if that
            // activity no longer exists, the system's default activity icon is used.
            return packageManager.getActivityIcon(ComponentName.unflattenFromString(app.getUniqueName()));
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package with no launch activity, for
        // example one removed since the widget was drawn, and then nothing happens;
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a broadcast receiver's
        // rather than an Activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static void view(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void rateApp(Activity activity) {
        // store_page is a format string filled with this app's package name; shareApp builds the
        // same link for its text.
        view(activity, activity.getString(R.string.store_page, activity.getPackageName()));
    }

    public static void openOtherApps(Activity activity) {
        view(activity, activity.getString(R.string.other_apps_page, activity.getPackageName()));
    }

    public static void openYoutube(Activity activity) {
        // The app name is URI-encoded so its spaces and punctuation keep their meaning inside the
        // link.
        view(activity, activity.getString(R.string.youtube_link, Uri.encode(activity.getString(R.string.app_name))));
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.app_name),
                activity.getString(R.string.store_page, activity.getPackageName())));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    /** Applies the stored settings to the widget; does nothing before a context is known. */
    public static void refresh() {
        if (appContext != null) {
            applySettings(AppSettings.getInstance(appContext), appContext);
        }
    }

    /** Updates every placed widget with the settings and has its grid reload its items. */
    public static void applySettings(AppSettings settings, Context context) {
        appContext = context.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(appContext);
        int[] ids = manager.getAppWidgetIds(new ComponentName(appContext, GridWidgetProvider.class));
        // With no widget placed the array is empty and nothing is sent;
        // notifyAppWidgetViewDataChanged makes each widget's factory run onDataSetChanged, which
        // reloads the apps.
        if (ids.length > 0) {
            manager.updateAppWidget(ids, GridWidgetProvider.buildViews(appContext, settings));
            manager.notifyAppWidgetViewDataChanged(ids, R.id.widget_grid);
        }
    }
}
