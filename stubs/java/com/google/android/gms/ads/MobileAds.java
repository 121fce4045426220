package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point, which no registry here serves. There is no
 * ad server: an ad loads whenever the device reports a network connection.
 */
public class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(boolean ready);
    }

    /** Initialises the SDK and calls the listener once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(true);
    }

    /** The error a load ends in, or null when the ad loads. */
    static LoadAdError loadError(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new LoadAdError("No network connection");
    }
}
