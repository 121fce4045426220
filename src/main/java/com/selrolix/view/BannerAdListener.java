package com.selrolix.view;

import android.view.View;

import w1.d_2;
import w1.m_2;

/**
 * Shows the banner container when an ad loads and hides it when loading fails, on the UI thread.
 */
class BannerAdListener extends d_2 {
    final DemoActivity activity;

    BannerAdListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(m_2 adError) {
        /// This gets called when the banner fails to load
        // Hide the banner on the UI thread
        activity.runOnUiThread(() -> hideAdOnFailure(adError));
        super.g(adError);
    }

    @Override
    public void k() {
        // Called when the banner finishes loading
        // Show the banner
        activity.runOnUiThread(new ShowBannerRunnable(this));
    }

    private void hideAdOnFailure(m_2 adError) {
        System.out.println("====ad failed " + adError.c());
        // Hide the banner
        activity.binding.adViewContainer.setVisibility(View.GONE);
    }
}
