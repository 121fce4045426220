/*
 * Lets the user choose which apps are selected, in a modal dialog. Rows come from the app database
 * when the dialog is built, and the adapter and the select-all box change their selected flags in
 * memory only. Save writes every row back and asks MainActivity to reload its list through its
 * result handler with request code 100. Cancel closes without writing anything.
 */
package com.selrolix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolix.R;
import com.selrolix.adapter.FilterAppsAdapter;
import com.selrolix.db.database.AppDatabase;
import com.selrolix.listener.AppClickListener;
import data.model.entity.AppInfo;

import java.util.List;

public class FilterAppsFragment extends DialogFragment implements AppClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Entries returned by the database and shared with the adapter. Their selected flags are
     * changed in place and are persisted only on Save.
     */
    private List<AppInfo> apps;
    private FilterAppsAdapter appAdapter;
    private MainActivity mainActivity;
    private CheckBox selectAllBox;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.fragment_filter_apps, null);
        // The host must be a MainActivity, otherwise this cast throws; the Save handler relies on
        // it.
        mainActivity = (MainActivity) getActivity();
        apps = AppDatabase.getInstance(getContext()).getMasterDao().getAll();
        setupList(view);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setPositiveButton("Save", (dialog, which) -> {
            for (AppInfo app : apps) {
                AppDatabase.getInstance(getContext()).getMasterDao().update(app);
            }
            // Request code 100 with RESULT_OK is the pair MainActivity.onActivityResult checks
            // before it reloads its app list.
            mainActivity.onActivityResult(100, Activity.RESULT_OK, null);
            dismiss();
        });
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        // Back presses and outside taps don't close the dialog, so only Save or Cancel end it.
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder.create();
    }

    private void setupList(View view) {
        selectAllBox = view.findViewById(R.id.checkBoxSelectAll);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
        appAdapter = new FilterAppsAdapter(apps, this);
        recyclerView.setAdapter(appAdapter);
        // Attached after the adapter exists, because the handler pushes the updated list to it.
        selectAllBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAppClick(int position, int row) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking or unchecking select-all sets every row to the box's new state; for example,
        // unchecking clears all selections. The whole list is then rebound.
        for (AppInfo appInfo : apps) {
            appInfo.setSelected(b);
        }
        appAdapter.setApps(apps);
        appAdapter.notifyDataSetChanged();
    }
}
