/*
 * Opens MainActivity's filter dialog listing Alpha, Beta and the App Grid entry. The tests check
 * that OK writes the ticks to the Master table and reloads the grid with the filter on, and that
 * Cancel and the select-all box change nothing stored. They also check that the Room database
 * reopens after its identity table is dropped. openDialog runs before each test and leaves the
 * dialog showing.
 */
package com.selrolix.view;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolix.R;
import com.selrolix.Screens;
import com.selrolix.db.database.AppDatabase;

import data.model.entity.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterAppsFragmentTest {

    private MainActivity activity;
    private AlertDialog dialog;

    @Before
    public void openDialog() {
        Screens.installApp("com.example.alpha", "Alpha");
        Screens.installApp("com.example.beta", "Beta");
        activity = Screens.launchMain();
        ((SwitchCompat) activity.findViewById(R.id.switch_filter)).setChecked(true);
        // The filter button is enabled only once the switch is on; Screens.click waits 600 ms
        // first because MainActivity ignores quicker taps.
        Screens.click(activity.findViewById(R.id.btn_filter_apps));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // One settle round lets the dialog's list load and lay out its rows.
        Screens.settle(() -> true);
    }

    private CheckBox tick(int row) {
        // The row is a child position in the dialog's RecyclerView, so only rows that are laid out
        // can be reached.
        return ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.app_check);
    }

    /** isSelected of every row of the Master table, in sort order. */
    private List<Boolean> stored() {
        List<Boolean> selected = new ArrayList<>();
        for (AppInfo app : AppDatabase.getInstance(activity).getMasterDao().getAll()) {
            selected.add(app.isSelected());
        }
        return selected;
    }

    @Test
    public void saveWritesTicksAndReloadsGrid() {
        assertEquals(Arrays.asList(true, true, true), Arrays.asList(tick(0).isChecked(), tick(1).isChecked(), tick(2).isChecked()));
        // Unticks row 1, which is Beta.
        tick(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(() -> true);
        assertEquals(Arrays.asList(true, false, true), stored());
        // The reloaded grid follows the stored ticks and leaves Beta out.
        assertEquals(Arrays.asList("Alpha", "App Grid"), Screens.gridNames(activity));
    }

    @Test
    public void cancelWritesNothing() {
        tick(0).performClick();
        // No settle follows, so the table is read straight after Cancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Arrays.asList(true, true, true), stored());
    }

    @Test
    public void selectAllTicksEveryRowInMemoryOnly() {
        CheckBox all = dialog.findViewById(R.id.checkBoxSelectAll);
        // Two taps leave the box as it started, so it starts unticked: the first tap ticks every
        // row and the second unticks every row.
        all.performClick();
        all.performClick();
        Screens.settle(() -> true);
        assertEquals(Arrays.asList(false, false, false), Arrays.asList(tick(0).isChecked(), tick(1).isChecked(), tick(2).isChecked()));
        assertEquals(Arrays.asList(true, true, true), stored());
    }

    @Test
    public void reopenedDatabasePassesSchemaValidation() {
        AppDatabase database = AppDatabase.getInstance(activity);
        // Without Room's identity row, opening validates the tables against AppDatabase_Impl's schema.
        database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
        database.close();
        // Reopening after close runs that check; afterwards the three rows must still read back.
        database.getOpenHelper().getWritableDatabase();
        assertEquals(3, database.getMasterDao().getAll().size());
    }
}
