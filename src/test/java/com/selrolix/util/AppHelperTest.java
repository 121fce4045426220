/*
 * Checks AppHelper.loadApps against the Master table through MasterDao. A new launcher app becomes
 * a selected row, and a removed app keeps its row, flagged uninstalled, but leaves the result. A
 * deselection survives reloads, and with the filter on only selected, installed rows return. It
 * also checks that a package-added broadcast after MainActivity starts stores the new app, and
 * checks the default colours.
 */
package com.selrolix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.selrolix.Screens;
import com.selrolix.db.database.AppDatabase;

import dao.MasterDao;
import data.model.entity.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Applies one getter to each row in list order, so the assertions compare whole ordered lists.
     */
    private static <T> List<T> map(List<AppInfo> apps, Function<AppInfo, T> field) {
        List<T> values = new ArrayList<>();
        apps.forEach(app -> values.add(field.apply(app)));
        return values;
    }

    @Test
    public void loadAppsAddsKeepsMarksUninstalledAndFilters() {
        Screens.installApp("com.example.alpha", "Alpha");
        ComponentName beta = Screens.installApp("com.example.beta", "Beta");
        // The App Grid entry appears without any installApp call and comes after the two installed
        // apps.
        assertEquals(Arrays.asList("Alpha", "Beta", "App Grid"), map(AppHelper.loadApps(app), AppInfo::getAppName));
        MasterDao dao = AppDatabase.getInstance(app).getMasterDao();
        AppInfo alpha = dao.getAll().get(0);
        alpha.setSelected(false);
        dao.update(alpha);
        // Both the activity and the package are removed, so the package manager no longer reports
        // Beta.
        shadowOf(app.getPackageManager()).removeActivity(beta);
        shadowOf(app.getPackageManager()).removePackage("com.example.beta");
        Screens.installApp("com.example.gamma", "Gamma");

        // With the filter off, Alpha still returns although it is deselected; Beta drops out and
        // Gamma is appended.
        assertEquals(Arrays.asList("Alpha", "App Grid", "Gamma"), map(AppHelper.loadApps(app), AppInfo::getAppName));
        List<AppInfo> rows = dao.getAll();
        assertEquals(Arrays.asList("Alpha", "Beta", "App Grid", "Gamma"), map(rows, AppInfo::getAppName));
        // Alpha keeps the false written above, Gamma's new row starts selected, and only Beta is
        // flagged uninstalled.
        assertEquals(Arrays.asList(false, true, true, true), map(rows, AppInfo::isSelected));
        assertEquals(Arrays.asList(false, true, false, false), map(rows, AppInfo::isAppUninstalled));

        AppSettings.getInstance(app).setFilterEnabled(true);
        assertEquals(Arrays.asList("App Grid", "Gamma"), map(AppHelper.loadApps(app), AppInfo::getAppName));
    }

    @Test
    public void appInstalledAfterStartReachesTheTable() {
        Screens.launchMain();
        Screens.installApp("com.example.late", "Late");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.late")));
        // With a condition that is already true, settle runs exactly one round: a 10 ms sleep for
        // background threads and 100 ms of main-looper time.
        Screens.settle(() -> true);
        assertTrue(map(AppDatabase.getInstance(app).getMasterDao().getAll(), AppInfo::getAppName).contains("Late"));
    }

    @Test
    public void defaultColoursAreWhiteTextOnDarkBackground() {
        AppSettings settings = AppSettings.getInstance(app);
        assertEquals(Arrays.asList(Color.WHITE, Color.rgb(0x21, 0x21, 0x21)), Arrays.asList(settings.getTextColor(), settings.getBgColor()));
    }
}
