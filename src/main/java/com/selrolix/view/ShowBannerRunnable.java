package com.selrolix.view;

import android.view.View;

/**
 * Makes the banner container visible once an ad has loaded; runs on the UI thread.
 */
class ShowBannerRunnable implements Runnable {
    final BannerAdListener bannerAdListener;

    ShowBannerRunnable(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    @Override
    public void run() {
        // binding is null after onDestroy; an ad that loads after that has no container to show.
        if (bannerAdListener.activity.binding != null) {
            bannerAdListener.activity.binding.adViewContainer.setVisibility(View.VISIBLE);
        }
    }

}
