package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's load error: why an ad did not load. */
public class LoadAdError {

    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
