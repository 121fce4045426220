package com.selrolix.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selrolix.R;

/**
 * Loads the interstitial ad and shows it when asked, if it has loaded by then.
 */
public class InterstitialHelper {

    public static InterstitialHelper instance;

    private final Context context;
    private InterstitialAd interstitialAd;

    private InterstitialHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InterstitialHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new InterstitialHelper(context);
        }
        return instance;
    }

    public static void load() {
        instance.interstitialAd = new InterstitialAd(instance.context);
        instance.interstitialAd.setAdUnitId(instance.context.getString(R.string.interstitial_ad_unit_id));
        instance.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded interstitial over the given activity; if none has loaded, loads again. */
    public static void show(Context context) {
        if (instance.interstitialAd.isLoaded()) {
            instance.interstitialAd.show((Activity) context);
        } else {
            load();
        }
    }
}
