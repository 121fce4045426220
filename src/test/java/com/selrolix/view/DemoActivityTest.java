/*
 * Drives DemoActivity in Robolectric. The start method builds it through setup and waits until the
 * banner container shows, which needs the answer that AdView posts to the main looper. One test
 * checks the screen log, the video path under the files dir, playback once prepared, and closing
 * through the toolbar. The other checks that a failed load hides the banner, then destroys the
 * screen while a second answer is still queued.
 */
package com.selrolix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selrolix.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<DemoActivity> start() {
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class, new Intent(app, DemoActivity.class)).setup();
        Screens.settle(() -> controller.get().binding.adViewContainer.getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void playsDemoVideoUnderBannerAndUpCloses() throws Exception {
        // An empty file suffices, because only the path handed to the VideoView is checked.
        new File(app.getFilesDir(), "Demo.mp4").createNewFile();
        DemoActivity activity = start().get();
        assertEquals(View.VISIBLE, activity.binding.adViewContainer.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(log -> log.msg.equals("screen VideoPage")));
        ShadowVideoView video = shadowOf(activity.binding.videoView);
        // The expected string is the bare file path, with no URI scheme.
        assertEquals(app.getFilesDir() + "/Demo.mp4", video.getVideoURIString());
        // Firing the listener that the activity registered must leave playback started.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Every ImageButton child of the toolbar is clicked, and that includes its navigation
        // button.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerHidesWhenTheAdFailsAndAnAnswerAfterTheScreenClosedIsIgnored() {
        ActivityController<DemoActivity> controller = start();
        DemoActivity activity = controller.get();
        AdView adView = (AdView) activity.binding.adViewContainer.getChildAt(0);
        // With no active network, AdView's posted answer gets an error from MobileAds.loadError
        // and calls onAdFailedToLoad instead of adding its placeholder.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        adView.loadAd(new AdRequest.Builder().build());
        Screens.settle(() -> activity.binding.adViewContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.binding.adViewContainer.getVisibility());
        // This answer is posted but has not run when the screen is destroyed. Idling afterwards
        // delivers it to a destroyed activity, and the test passes only if that delivery throws
        // nothing.
        adView.loadAd(new AdRequest.Builder().build());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
    }
}
