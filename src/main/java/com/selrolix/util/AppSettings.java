/*
 * Keeps one AppSettings per process, tied to the application context, and stores each grid setting
 * under its own key in the "settings" preferences file. Colours are stored as separate channel
 * ints and are packed into one ARGB int when read.
 */
package com.selrolix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The grid's settings, kept in the app's SharedPreferences. A setting never written reads as its
 * default.
 */
public class AppSettings {

    private static AppSettings instance;

    private final Context context;
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The instance is rebuilt only when the application context changes; callers may pass any
        // Context, because only its application context is kept.
        if (instance == null || instance.context != appContext) {
            instance = new AppSettings(appContext);
        }
        return instance;
    }

    private int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getter called right after a setter already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Label size in pixels, 40..100. */
    public int getTextSize() {
        return getInt("textSize", 40);
    }

    public void setTextSize(int textSize) {
        putInt("textSize", textSize);
    }

    /** Icon size in dp, 30..50. */
    public int getIconSize() {
        return getInt("iconSize", 40);
    }

    public void setIconSize(int iconSize) {
        putInt("iconSize", iconSize);
    }

    /** Icon padding in dp, 0..20. */
    public int getIconPadding() {
        return getInt("iconPadding", 0);
    }

    public void setIconPadding(int iconPadding) {
        putInt("iconPadding", iconPadding);
    }

    public boolean isTextVisible() {
        return getBoolean("textVisible", true);
    }

    public void setTextVisible(boolean textVisible) {
        putBoolean("textVisible", textVisible);
    }

    public boolean isTransparent() {
        return getBoolean("transparent", true);
    }

    public void setTransparent(boolean transparent) {
        putBoolean("transparent", transparent);
    }

    public boolean isFilterEnabled() {
        return getBoolean("filterEnabled", false);
    }

    public void setFilterEnabled(boolean filterEnabled) {
        putBoolean("filterEnabled", filterEnabled);
    }

    public int getBgRed() {
        return getInt("bgRed", 0x21);
    }

    public void setBgRed(int red) {
        putInt("bgRed", red);
    }

    public int getBgGreen() {
        return getInt("bgGreen", 0x21);
    }

    public void setBgGreen(int green) {
        putInt("bgGreen", green);
    }

    public int getBgBlue() {
        return getInt("bgBlue", 0x21);
    }

    public void setBgBlue(int blue) {
        putInt("bgBlue", blue);
    }

    public void setBgAlpha(int alpha) {
        putInt("bgAlpha", alpha);
    }

    public int getBgColor() {
        // The alpha channel has no getter of its own; with nothing stored, alpha 255 and 0x21 on
        // each channel pack to 0xFF212121.
        return Color.argb(getInt("bgAlpha", 255), getBgRed(), getBgGreen(), getBgBlue());
    }

    public int getTextRed() {
        return getInt("textRed", 255);
    }

    public void setTextRed(int red) {
        putInt("textRed", red);
    }

    public int getTextGreen() {
        return getInt("textGreen", 255);
    }

    public void setTextGreen(int green) {
        putInt("textGreen", green);
    }

    public int getTextBlue() {
        return getInt("textBlue", 255);
    }

    public void setTextBlue(int blue) {
        putInt("textBlue", blue);
    }

    public void setTextAlpha(int alpha) {
        putInt("textAlpha", alpha);
    }

    public int getTextColor() {
        // With nothing stored, the text colour packs to opaque white, 0xFFFFFFFF.
        return Color.argb(getInt("textAlpha", 255), getTextRed(), getTextGreen(), getTextBlue());
    }

    /**
     * launchCount lives in the same preferences file as the grid settings.
     */
    public int getLaunchCount() {
        return getInt("launchCount", 0);
    }

    public void setLaunchCount(int launchCount) {
        putInt("launchCount", launchCount);
    }

    /** Brings every setting back to its default. */
    public void resetSettings() {
        // clear() removes every key in the file, launchCount included, so that count also reads 0
        // again.
        preferences.edit().clear().apply();
    }
}
