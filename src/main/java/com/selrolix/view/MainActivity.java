/*
 * Settings screen that previews a grid of installed apps. Seek bars, switches and color pickers
 * write values into AppSettings, and after most changes AppHelper.refresh() runs and the grid
 * adapter is notified. The app list is loaded off the UI thread by LoadAppsTask into the shared
 * apps field and then handed to the adapter. It is reloaded when the filter switch flips or when
 * FilterAppsFragment reports a save with request code 100. Banner and interstitial ads and tracker
 * events run alongside the user actions.
 */
package com.selrolix.view;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;
import com.selrolix.App;
import com.selrolix.R;
import com.selrolix.adapter.AppListAdapter;
import com.selrolix.listener.AppClickListener;
import com.selrolix.util.AppHelper;
import com.selrolix.util.AppSettings;
import com.selrolix.util.AppStartup;
import com.selrolix.util.ClickCounter;
import com.selrolix.util.InterstitialHelper;
import data.model.entity.AppInfo;

import java.util.List;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AppClickListener {


    /**
     * Which color the open picker edits: 1 means background, and any other value (2 is used) means
     * text.
     */
    private int pickTarget = 1;
    Button bgColorButton, textColorButton;
    /**
     * Replaced by a new picker on each color-button tap; setupColorPicker and its OK handler read
     * this field.
     */
    ColorPicker colorPickerDialog =  null;
    Button bgColorPreview, textColorPreview;
    LinearLayout gridLayout;
    private RecyclerView recyclerView;
    SeekBar textSizeSeekBar, iconSizeSeekBar, iconPaddingSeekBar;
    TextView explanationText;
    AppSettings settings;
    SwitchCompat textVisibleSwitch, defaultViewSwitch, filterSwitch;
    private Context context;
    /**
     * Null until LoadAppsTask or reloadApps fills it, so the adapter is first built with null.
     * onAppClick indexes into it by adapter position.
     */
    private List<AppInfo> apps = null;
    private AppListAdapter appAdapter = null;
    /**
     * Built during field initialisation on the UI thread, so runnables posted to it run on the
     * main looper.
     */
    private final Handler handler = new Handler();
    Button filterAppsButton;
    private FrameLayout adContainer;
    private ImageView imageViewVideo;
    private App tracker;

    /**
     * Sets the grid's columns to how many icons of the current size fit across its width. For
     * example, a width of 1080 px with icon size 60 dp at density 3 gives 1080 / 180 = 6 columns.
     * It runs on every global layout pass.
     */
    private void updateColumnCount() {
        final int newSpanCount = (int) Math.floor(recyclerView.getWidth() / dpToPx(settings.getIconSize()));
        // Before the first layout the width is 0, giving a span of 0, which GridLayoutManager
        // rejects with an exception. That exception and any other failure here are ignored,
        // leaving the old span in place.
        try {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanCount(newSpanCount);
        } catch (Exception e) {
        }
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp for the adaptive banner; for example, 1080 px at density
        // 3 is 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    private void initViews() {
        settings = AppSettings.getInstance(this);
        context = this;
        bgColorButton = findViewById(R.id.btn_bg_color);
        textColorButton = findViewById(R.id.btn_text_color);
        filterAppsButton = findViewById(R.id.btn_filter_apps);
        bgColorPreview = findViewById(R.id.bg_color);
        textColorPreview = findViewById(R.id.text_color);
        gridLayout = findViewById(R.id.grid_layout);
        explanationText = findViewById(R.id.txt_explanation);
        textSizeSeekBar = findViewById(R.id.seekBar);
        iconSizeSeekBar = findViewById(R.id.seekBarIconSize);
        iconPaddingSeekBar = findViewById(R.id.seekBarIconPadding);
        textVisibleSwitch = findViewById(R.id.switch_text_visible);
        defaultViewSwitch = findViewById(R.id.switch_default_view);
        filterSwitch = findViewById(R.id.switch_filter);
        adContainer = findViewById(R.id.adContainerView);
        imageViewVideo = findViewById(R.id.imageViewVideo);
        bgColorButton.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        filterAppsButton.setOnClickListener(this);
        imageViewVideo.setOnClickListener(this);

        // clickListener is this activity, set in onCreate before this call; apps may still be null
        // here.
        appAdapter = new AppListAdapter(apps, clickListener);

        recyclerView = findViewById(R.id.recyclerView);
        // Seven columns apply only until the first layout pass, when updateColumnCount replaces
        // the span.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appAdapter);
        recyclerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(this::updateColumnCount);


        explanationText.setText(Html.fromHtml(getString(R.string.point1)));
        // Text size progress 0-60 maps to 40-100, icon size progress 0-20 maps to 30-50, and
        // padding 0-20 is stored as is.
        textSizeSeekBar.setProgress(0);
        textSizeSeekBar.setMax(60);

        iconSizeSeekBar.setProgress(0);
        iconSizeSeekBar.setMax(20);

        iconPaddingSeekBar.setProgress(0);
        iconPaddingSeekBar.setMax(20);


        tracker = App.getInstance(this);
        InterstitialHelper.instance = InterstitialHelper.getInstance(this);
        InterstitialHelper.load();

        // The posted runnables run on the UI thread after initViews returns, when the seek-bar
        // listeners below are already attached. Their callbacks arrive with fromUser false, so
        // onProgressChanged ignores them. The offsets 40 and 30 undo the ones added in
        // onProgressChanged.
        new Thread(() -> {
            handler.post(() -> textSizeSeekBar.setProgress(settings.getTextSize() - 40));
            handler.post(() -> iconSizeSeekBar.setProgress(settings.getIconSize() - 30));
            handler.post(() -> iconPaddingSeekBar.setProgress(settings.getIconPadding()));
        }).start();
        textSizeSeekBar.setOnSeekBarChangeListener(this);
        iconSizeSeekBar.setOnSeekBarChangeListener(this);
        iconPaddingSeekBar.setOnSeekBarChangeListener(this);
        updateColors();

        tracker.trackScreen("HomePage");
    }

    private void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd below, as AdView needs a size before it loads.
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The listener is attached after loadAd(). The container is hidden on either failure
        // overload and shown when onAdLoaded() is called.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adContainer.setVisibility(View.GONE);
                super.onAdFailedToLoad(loadAdError);
            }
        });

    }

    /**
     * Reloads apps synchronously on the calling thread, which is the UI thread for both callers.
     * It then replaces the adapter's list and refreshes through AppHelper.
     */
    private void reloadApps() {
        apps = AppHelper.loadApps(context);
        appAdapter.setApps(apps);
        appAdapter.notifyDataSetChanged();
        AppHelper.refresh();
    }


    /**
     * Paints the grid backdrop with the current wallpaper. If that throws, it falls back to the
     * built-in wallpaper drawable, and if that fails too the background is left unchanged. It then
     * updates both color previews and the grid's own background, which stays transparent while the
     * transparent setting is on.
     */
    private void updateColors() {
        try {
            demoLayoutBackground();
        } catch (Exception e) {
            try {
                gridLayout.setBackground(WallpaperManager.getInstance(this).getBuiltInDrawable());
            } catch (Exception exception) {

            }
        }
        bgColorPreview.setBackgroundColor(settings.getBgColor());
        if (settings.isTransparent()) {
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            recyclerView.setBackgroundColor(settings.getBgColor());
        }
        textColorPreview.setBackgroundColor(settings.getTextColor());
    }

    private void demoLayoutBackground() {
        gridLayout.setBackground(WallpaperManager.getInstance(this).getDrawable());
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the pair FilterAppsFragment sends on Save triggers a reload; other results just
        // reach the superclass.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            reloadApps();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each case writes the new switch state to settings before acting on it, so the refresh or
        // reload that follows sees the new value.
        switch (compoundButton.getId()) {
            case R.id.switch_text_visible:
                settings.setTextVisible(b);
                if (appAdapter != null) {
                    appAdapter.notifyDataSetChanged();
                }
                AppHelper.refresh();
                tracker.trackEvent("button", "SwitchAppName Visible");
                break;
            case R.id.switch_default_view:
                settings.setTransparent(b);
                if (settings.isTransparent()) {
                    recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                } else {
                    recyclerView.setBackgroundColor(settings.getBgColor());
                }

                AppHelper.refresh();
                tracker.trackEvent("button", "SwitchTransparent");
                break;
            case R.id.switch_filter:
                // The filter button is usable only while filtering is on; reloadApps then rebuilds
                // the list under the new setting.
                settings.setFilterEnabled(b);
                filterAppsButton.setEnabled(settings.isFilterEnabled());
                reloadApps();
                tracker.trackEvent("button", "SwitchFilterApps");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps within half a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.btn_bg_color:
                pickTarget = 1;
                colorPickerDialog = new ColorPicker(this, settings.getBgRed(), settings.getBgGreen(), settings.getBgBlue());
                colorPickerDialog.show();
                // Called after show(), so the OK button lookup happens on the dialog once it is
                // shown.
                setupColorPicker();
                tracker.trackEvent("button", "ButtonBGColor");
                break;
            case R.id.btn_text_color:
                pickTarget = 2;
                colorPickerDialog = new ColorPicker(this, settings.getTextRed(), settings.getTextGreen(), settings.getTextBlue());
                colorPickerDialog.show();
                setupColorPicker();
                tracker.trackEvent("button", "ButtonTextColor");

                break;
            case R.id.btn_filter_apps:
                new FilterAppsFragment().show(getSupportFragmentManager(), "FilterAppsFragment");
                // Every third filter-button tap, counted in a static counter, shows an
                // interstitial and resets the count to 0.
                ClickCounter.count += 1;
                if (ClickCounter.count == 3) {
                    InterstitialHelper.show(context);
                    ClickCounter.count = 0;
                }

                tracker.trackEvent("button", "ButtonFilterApps");
                break;
            case R.id.imageViewVideo:
                AppHelper.openYoutube(this);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before initViews, which passes this listener into the adapter.
        clickListener = this;

        MobileAds.initialize(this, initializationStatus -> {
        });
        initViews();
        // Shows a loading dialog, loads apps in the background, then fills the adapter.
        new LoadAppsTask().execute();

        // Switch states are restored before their listeners are attached, so restoring them does
        // not write settings, reload apps or log events.
        textVisibleSwitch.setChecked(settings.isTextVisible());
        defaultViewSwitch.setChecked(settings.isTransparent());
        filterSwitch.setChecked(settings.isFilterEnabled());
        filterAppsButton.setEnabled(settings.isFilterEnabled());
        textVisibleSwitch.setOnCheckedChangeListener(this);
        defaultViewSwitch.setOnCheckedChangeListener(this);
        filterSwitch.setOnCheckedChangeListener(this);

        loadBannerAd();


        // Exceptions from startup initialisation are ignored, so onCreate still finishes.
        try {
            AppStartup.init(this);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reset_app:
                settings.resetSettings();
                tracker.trackEvent("button", "ResetApp");
                // recreate() rebuilds the activity so every view rereads the reset settings.
                recreate();
                break;
            case R.id.action_rate_it:
                AppHelper.rateApp(this);
                tracker.trackEvent("button", "RateAppMenu");
                break;
            case R.id.action_otherapps:
                AppHelper.openOtherApps(this);
                tracker.trackEvent("button", "OtherApps");
                break;
            case R.id.action_all_share:
                AppHelper.shareApp(this);
                tracker.trackEvent("button", "ShareApp");
                break;
            case R.id.youtubelink:
                AppHelper.openYoutube(this);
                tracker.trackEvent("button", "Youtube");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPostExecute also checks isShowing, so a dialog dismissed here is not dismissed a
        // second time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int i, final boolean b) {
        if (seekBar.getId() == R.id.seekBarIconSize) {
            if (b)
                settings.setIconSize(i + 30);
        } else if (seekBar.getId() == R.id.seekBarIconPadding) {
            if (b)
                settings.setIconPadding(i);
        } else {

            if (b)
                settings.setTextSize(40 + i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts every resume, not only cold starts, then applies the stored settings through
        // AppHelper.
        settings.setLaunchCount(settings.getLaunchCount() + 1);
        AppHelper.applySettings(settings, context);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Values are written on each drag step, but the preview and AppHelper refresh only when
        // the drag ends.
        appAdapter.notifyDataSetChanged();
        AppHelper.refresh();
        if (seekBar.getId() == R.id.seekBarIconSize) {
            tracker.trackEvent("button", "icon size changing");
        } else if (seekBar.getId() == R.id.seekBarIconPadding) {
            tracker.trackEvent("button", "Padding changing");

        } else {
            tracker.trackEvent("button", "text size changing");
        }
    }


    private AppClickListener clickListener;
    /**
     * Elapsed-realtime milliseconds of the last tap accepted by onClick.
     */
    private long lastClickTime = 0;
    /**
     * Set by LoadAppsTask.onPreExecute; onPause and onPostExecute dismiss it if it is still
     * showing.
     */
    private ProgressDialog loadingDialog = null;

    public void setupColorPicker() {
        colorPickerDialog
                .findViewById(R.id.okColorButton)
                .setOnClickListener(view -> {
                    // A background choice also turns transparency off and unchecks the switch.
                    // Since that switch's listener is attached, an actual state change also runs
                    // its onCheckedChanged case, which refreshes and logs again.
                    if (pickTarget == 1) {
                        settings.setBgRed(colorPickerDialog.getRed());
                        settings.setBgGreen(colorPickerDialog.getGreen());
                        settings.setBgBlue(colorPickerDialog.getBlue());
                        settings.setBgAlpha(colorPickerDialog.getAlpha());
                        bgColorPreview.setBackgroundColor(settings.getBgColor());
                        recyclerView.setBackgroundColor(settings.getBgColor());
                        settings.setTransparent(false);
                        defaultViewSwitch.setChecked(settings.isTransparent());
                    } else {
                        settings.setTextRed(colorPickerDialog.getRed());
                        settings.setTextGreen(colorPickerDialog.getGreen());
                        settings.setTextBlue(colorPickerDialog.getBlue());
                        settings.setTextAlpha(colorPickerDialog.getAlpha());
                        textColorPreview.setBackgroundColor(settings.getTextColor());
                        // Text color is drawn by the grid items, so the adapter rebinds; the
                        // background color is set on the RecyclerView directly.
                        appAdapter.notifyDataSetChanged();
                    }
                    colorPickerDialog.dismiss();
                    AppHelper.refresh();
                    tracker.trackEvent("button", "color changed");
                });
    }

    /**
     * Converts dp to pixels using the screen density; for example, 50 dp at density 2 is 100 px.
     */
    private float dpToPx(int dp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density * dp;
    }

    @Override
    public void onAppClick(int position, int row) {
        // position indexes the activity's apps list, which must be the same list the adapter
        // shows.
        AppHelper.openApp(context, apps.get(position).getPackageName());
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread. doInBackground writes the shared apps
     * field from a worker thread, and the adapter receives it only in onPostExecute.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            apps = AppHelper.loadApps(context);
            return null;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = ProgressDialog.show(MainActivity.this, null, "Loading application info...");
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            appAdapter.setApps(apps);
            appAdapter.notifyDataSetChanged();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            AppHelper.refresh();
            super.onPostExecute(aVoid);
        }
    }
}
