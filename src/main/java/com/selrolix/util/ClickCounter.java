package com.selrolix.util;

/**
 * Taps on the filter button since the interstitial was last shown.
 */
public class ClickCounter {

    public static int count = 0;
}
