/*
 * Opens MainActivity, or DemoActivity when the system property screen is "demo", waits for it to
 * settle, then prints the window's visible views as an indented tree. The print method walks the
 * views depth first and writes one line per view: its class, id name, text, checked state,
 * progress and disabled state.
 */
package com.selrolix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrolix.view.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, and prints what the screen shows. Not a test: run
 * it with {@code mvn -B -q test -Dtest=HostStart} (add {@code -Dscreen=demo} for DemoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() {
        Activity activity;
        // "demo".equals(...) is false when the property is unset, so a missing or any other value
        // opens MainActivity.
        if ("demo".equals(System.getProperty("screen"))) {
            Activity demo = Robolectric.buildActivity(DemoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class)).setup().get();
            // The banner container turns visible only after the ad load posted to the main looper
            // answers, so settle idles until then, for 10 s at most.
            Screens.settle(() -> demo.findViewById(R.id.adViewContainer).getVisibility() == View.VISIBLE);
            activity = demo;
        } else {
            activity = Screens.launchMain();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, so children of a gone or invisible parent never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id that no resource names
            }
        }
        // Buttons, checkboxes and switches are TextViews too, so a checked SwitchCompat with id
        // switch_filter and no text prints "SwitchCompat #switch_filter [on]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof CompoundButton) {
            line += ((CompoundButton) view).isChecked() ? " [on]" : " [off]";
        }
        // SeekBar extends ProgressBar, so each seek bar also prints as progress/max.
        if (view instanceof ProgressBar) {
            line += " " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
        }
        if (!view.isEnabled()) {
            line += " (disabled)";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
