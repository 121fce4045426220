/*
 * Tests MainActivity's settings screen. Before each test Alpha and Beta are installed and the
 * activity is launched with its grid loaded. Each test then changes a control and checks both the
 * value AppSettings stores and what the grid or a dialog shows. The tests cover launching from the
 * grid, the three seek bars, the text and transparency switches, the colour picker, the filter
 * switch, the interstitial after three filter taps, the menu links, reset with the launch count,
 * and the banner when offline.
 */
package com.selrolix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolix.R;
import com.selrolix.Screens;
import com.selrolix.util.AppSettings;
import com.selrolix.util.ClickCounter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept to check which component a grid tap starts.
     */
    private ComponentName alpha;
    private MainActivity activity;
    private AppSettings settings;

    @Before
    public void setUp() {
        alpha = Screens.installApp("com.example.alpha", "Alpha");
        Screens.installApp("com.example.beta", "Beta");
        activity = Screens.launchMain();
        settings = AppSettings.getInstance(activity);
    }

    /**
     * Casts to ColorDrawable, so the view's background must be a plain colour, or the call throws
     * ClassCastException.
     */
    private int background(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void gridShowsInstalledAppsAndTapOpensOne() {
        assertEquals(Arrays.asList("Alpha", "Beta", "App Grid"), Screens.gridNames(activity));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(alpha, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void seekBarsStoreOnlyUserMovesAndRedrawWhenDragEnds() {
        SeekBar text = activity.findViewById(R.id.seekBar);
        SeekBar icon = activity.findViewById(R.id.seekBarIconSize);
        SeekBar padding = activity.findViewById(R.id.seekBarIconPadding);
        // A setProgress call from code reports fromUser false, so the stored text size keeps its
        // default of 40.
        text.setProgress(30);
        assertEquals(40, settings.getTextSize());
        // Calling the listener with fromUser true stores a value that is not always the raw
        // progress: text 30 becomes 70 and icon 5 becomes 35, while padding 7 stays 7.
        activity.onProgressChanged(text, 30, true);
        activity.onProgressChanged(icon, 5, true);
        activity.onProgressChanged(padding, 7, true);
        assertEquals(Arrays.asList(70, 35, 7), Arrays.asList(settings.getTextSize(), settings.getIconSize(), settings.getIconPadding()));
        // Storing a value does not redraw the grid; ending the drag does, and the settle round
        // then lets the grid apply it.
        activity.onStopTrackingTouch(text);
        Screens.settle(() -> true);
        TextView name = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.app_name);
        assertEquals(70f, name.getTextSize(), 0f);
    }

    @Test
    public void switchesStoreAndApplyTheirSettings() {
        ((SwitchCompat) activity.findViewById(R.id.switch_text_visible)).setChecked(false);
        Screens.settle(() -> true);
        assertFalse(settings.isTextVisible());
        // gridNames reports "" for each hidden name, one per grid item.
        assertEquals(Arrays.asList("", "", ""), Screens.gridNames(activity));

        ((SwitchCompat) activity.findViewById(R.id.switch_default_view)).setChecked(false);
        // Clearing the transparent-view switch paints the grid with the stored background colour;
        // setting it again makes the grid transparent.
        assertEquals(settings.getBgColor(), background(R.id.recyclerView));
        ((SwitchCompat) activity.findViewById(R.id.switch_default_view)).setChecked(true);
        assertEquals(Color.TRANSPARENT, background(R.id.recyclerView));
    }

    /** Picks a colour through the dialog's own bars and OK. */
    private void pick(int button, int... argb) {
        Screens.click(activity.findViewById(button));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The bar order matches argb, so argb needs at least four values: alpha, red, green, blue.
        int[] bars = {R.id.alphaSeekBar, R.id.redSeekBar, R.id.greenSeekBar, R.id.blueSeekBar};
        for (int i = 0; i < bars.length; i++) {
            ((SeekBar) picker.findViewById(bars[i])).setProgress(argb[i]);
        }
        picker.findViewById(R.id.okColorButton).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void pickedColoursAreStoredAndShown() {
        pick(R.id.btn_bg_color, 200, 10, 20, 30);
        // Color.argb(200, 10, 20, 30) packs to 0xC80A141E, and that value must reach AppSettings,
        // the bg_color swatch and the grid.
        int bg = Color.argb(200, 10, 20, 30);
        assertEquals(Arrays.asList(bg, bg, bg), Arrays.asList(settings.getBgColor(), background(R.id.bg_color), background(R.id.recyclerView)));
        // Picking a background colour also turns transparency off and unchecks its switch.
        assertFalse(settings.isTransparent());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_default_view)).isChecked());

        pick(R.id.btn_text_color, 255, 40, 50, 60);
        int text = Color.rgb(40, 50, 60);
        assertEquals(Arrays.asList(text, text), Arrays.asList(settings.getTextColor(), background(R.id.text_color)));
    }

    @Test
    public void filterSwitchEnablesButtonAndReloadsTickedApps() {
        View button = activity.findViewById(R.id.btn_filter_apps);
        assertFalse(button.isEnabled());
        // Beta is deselected directly in the table before the switch turns on, so the reload the
        // switch triggers must leave it out.
        com.selrolix.db.database.AppDatabase.getInstance(activity).getMasterDao().getAll().stream()
                .filter(app -> app.getAppName().equals("Beta")).forEach(app -> {
                    app.setSelected(false);
                    com.selrolix.db.database.AppDatabase.getInstance(activity).getMasterDao().update(app);
                });
        ((SwitchCompat) activity.findViewById(R.id.switch_filter)).setChecked(true);
        Screens.settle(() -> true);
        assertTrue(button.isEnabled());
        assertEquals(Arrays.asList("Alpha", "App Grid"), Screens.gridNames(activity));
    }

    @Test
    public void thirdFilterTapShowsInterstitial() {
        // ClickCounter.count is static, so it is zeroed here to count only this test's taps.
        ClickCounter.count = 0;
        ((SwitchCompat) activity.findViewById(R.id.switch_filter)).setChecked(true);
        for (int i = 0; i < 3; i++) {
            // Only a dialog whose class is exactly Dialog counts as the interstitial, which
            // excludes AlertDialog subclasses.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass() == Dialog.class));
            Screens.click(activity.findViewById(R.id.btn_filter_apps));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass() == Dialog.class));
        // After the third tap shows the interstitial, the counter is back at 0.
        assertEquals(0, ClickCounter.count);
    }

    @Test
    public void menuAndVideoImageOpenTheirLinks() {
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_rate_it);
        assertEquals("https://play.google.com/store/apps/details?id=com.selrolix", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_otherapps);
        assertEquals("https://play.google.com/store/search?q=com.selrolix&c=apps", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_all_share);
        // Share goes through a chooser, so the ACTION_SEND intent sits in the chooser's
        // EXTRA_INTENT extra.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.selrolix"));
        shadow.clickMenuItem(R.id.youtubelink);
        String youtube = "https://www.youtube.com/results?search_query=App%20Grid";
        assertEquals(youtube, shadow.getNextStartedActivity().getDataString());
        // The image uses Screens.click because MainActivity ignores taps within half a second of
        // the last one.
        Screens.click(activity.findViewById(R.id.imageViewVideo));
        assertEquals(youtube, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void resetRestoresDefaultsAndEachResumeCounts() {
        settings.setTextSize(90);
        shadowOf(activity).clickMenuItem(R.id.action_reset_app);
        Screens.settle(() -> true);
        assertEquals(40, settings.getTextSize());

        int launches = settings.getLaunchCount();
        // setup runs onResume once and resume runs it again, so a launch count raised on each
        // resume grows by 2.
        Robolectric.buildActivity(MainActivity.class, Screens.launcherIntent()).setup().pause().resume();
        assertEquals(launches + 2, settings.getLaunchCount());
    }

    @Test
    public void bannerShowsWhenTheAdLoadsAndHidesOffline() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainerView).getVisibility());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The network is cut before this second activity is built, and only create has run so far.
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class, Screens.launcherIntent()).create();
        // Forcing the container visible before start means a GONE result afterwards can come only
        // from the failed ad load.
        offline.get().findViewById(R.id.adContainerView).setVisibility(View.VISIBLE);
        offline.start().resume().visible();
        Screens.settle(() -> true);
        assertEquals(View.GONE, offline.get().findViewById(R.id.adContainerView).getVisibility());
    }
}
