/*
 * Seeds the four bars in onCreate from the constructor's colour with alpha 255, and repaints the
 * swatch on each bar change; the getters read the bars, so they work only after onCreate.
 */
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.selrolix.R;

/**
 * Stand-in for the colour-picker library's dialog, which no registry here serves: alpha, red, green
 * and blue bars (0..255), a swatch of the result and an OK button (id okColorButton) whose click
 * listener the caller sets after show().
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {

    private final int[] argb;
    private SeekBar alphaBar, redBar, greenBar, blueBar;
    private View colorView;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        argb = new int[]{255, red, green, blue};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_picker);
        colorView = findViewById(R.id.colorView);
        alphaBar = findViewById(R.id.alphaSeekBar);
        redBar = findViewById(R.id.redSeekBar);
        greenBar = findViewById(R.id.greenSeekBar);
        blueBar = findViewById(R.id.blueSeekBar);
        SeekBar[] bars = {alphaBar, redBar, greenBar, blueBar};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setProgress(argb[i]);
            bars[i].setOnSeekBarChangeListener(this);
        }
        colorView.setBackgroundColor(getColor());
    }

    private int getColor() {
        return Color.argb(getAlpha(), getRed(), getGreen(), getBlue());
    }

    public int getBlue() {
        return blueBar.getProgress();
    }

    public int getAlpha() {
        return alphaBar.getProgress();
    }

    public int getGreen() {
        return greenBar.getProgress();
    }

    public int getRed() {
        return redBar.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        colorView.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
