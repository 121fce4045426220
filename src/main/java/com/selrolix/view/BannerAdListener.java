package com.selrolix.view;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner container when an ad loads and hides it when loading fails, on the UI thread.
 */
class BannerAdListener extends AdListener {
    final DemoActivity activity;

    BannerAdListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        /// This gets called when the banner fails to load
        // Hide the banner on the UI thread
        activity.runOnUiThread(() -> hideAdOnFailure(adError));
        super.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdLoaded() {
        // Called when the banner finishes loading
        // Show the banner
        activity.runOnUiThread(new ShowBannerRunnable(this));
    }

    private void hideAdOnFailure(LoadAdError adError) {
        System.out.println("====ad failed " + adError.getMessage());
        // Hide the banner, unless the activity was destroyed (binding is null) before the answer came
        if (activity.binding != null) {
            activity.binding.adViewContainer.setVisibility(View.GONE);
        }
    }
}
