/*
 * Plays Demo.mp4 from the app's files directory in a VideoView whose media controller stays on
 * screen, and shows an adaptive banner ad. onCreate sets up the toolbar, hands the banner work to
 * a single-thread executor, builds the controller and points the video at the file. Once the
 * player is prepared, playback starts, and each reported video size attaches the controller. The
 * banner work posts its view steps back to the UI thread, and BannerAdListener shows or hides the
 * ad container. binding also serves as a liveness flag: onDestroy sets it to null, and the posted
 * ad steps check it.
 */
package com.selrolix.view;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import databinding.DemoActivityBinding;

import com.selrolix.App;
import com.selrolix.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DemoActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener {

    /**
     * Package-private so the ad listener and its runnable can reach adViewContainer. It is null
     * after onDestroy.
     */
    DemoActivityBinding binding;
    private MediaController mediaController;
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DemoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // A single background thread for the banner task, shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor();

        // getSupportActionBar may return null. Any exception here is swallowed so the screen still
        // opens.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            // NOP
        }

        loadBannerInBackground();

        binding.toolbar.setNavigationIcon(R.drawable.back_arrow);

        // Back while the controller has key focus finishes the activity, and the empty hide keeps
        // the controller visible after every show.
        mediaController = new MediaController(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    ((Activity) getContext()).finish();
                }
                return super.dispatchKeyEvent(event);
            }

            @Override
            public void hide() {
                // Keep media controller visible
            }
        };

        binding.videoView.setOnPreparedListener(this);

        // The player reads the video from the path Demo.mp4 under getFilesDir.
        Uri uri = Uri.parse(getFilesDir().getAbsolutePath() + "/Demo.mp4");
        binding.videoView.setVideoURI(uri);
        binding.videoView.requestFocus();

        App.getInstance(this).trackScreen("VideoPage");
    }

    @Override
    public void onDestroy()  {
        // Cleared first so that ad steps posted after this see null and skip their view work.
        // shutdown accepts no new tasks but lets a queued one finish.
        binding = null;
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        binding.videoView.start();
        // The 2000 ms timeout would call hide, which does nothing here, so the controller stays
        // up.
        mediaController.show(2000);
        // The controller is attached only once the player reports a video size, and again on each
        // later size change.
        mediaPlayer.setOnVideoSizeChangedListener((mediaPlayer1, i, i1) -> attachMediaController(mediaPlayer1, i, i1));
    }

    private void attachMediaController(MediaPlayer mediaPlayer, int i, int i1) {
        // Attaches the controller made in onCreate, which stays visible and finishes on Back.
        binding.videoView.setMediaController(mediaController);
        mediaController.setAnchorView(binding.videoView);
    }

    private void loadBannerInBackground() {
        // Builds the AdView off the UI thread. The container and load steps are posted back with
        // runOnUiThread.
        executor.execute(() -> loadBannerAd());
    }

    private void loadBannerAd() {
        AdView mAdView = new AdView(this); /// Use 'this' for Activity context
        mAdView.setAdUnitId(getResources().getString(R.string.banner_demo_page_ad_unit_id));
        // Adding the view and loading happen on the UI thread. The listener then toggles the
        // container's visibility on load or failure.
        runOnUiThread(() -> setupBannerAd(mAdView));
        mAdView.setAdListener(new BannerAdListener(this));
    }

    private void setupBannerAd(AdView mAdView) {
        /// Setup the banner ad, unless the activity was destroyed before this ran
        if (binding == null) {
            return;
        }
        binding.adViewContainer.addView(mAdView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        AdSize mAdSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(mAdSize);
        // Start loading the ad.
        mAdView.loadAd(mAdRequest);
    }

    /**
     * Uses the full width of the default display, not the width of the container.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.43, which the
        // cast truncates to 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
