package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad listener; each callback does nothing by default. */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
