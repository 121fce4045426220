/*
 * Lists each app it is given with its icon, name and a check box, so the user can tick apps in or
 * out. A tick is written only to that AppInfo in memory and then reported to the listener. Nothing
 * here writes it to the database.
 */
package com.selrolix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolix.R;
import com.selrolix.listener.AppClickListener;
import com.selrolix.util.AppHelper;

import data.model.entity.AppInfo;

import java.util.List;

/**
 * The filter list: a row per app with its tick. Ticking changes only that AppInfo in memory.
 */
public class FilterAppsAdapter extends RecyclerView.Adapter<FilterAppsAdapter.ViewHolder> {

    private List<AppInfo> apps;
    private final AppClickListener clickListener;

    public FilterAppsAdapter(List<AppInfo> apps, AppClickListener clickListener) {
        this.apps = apps;
        this.clickListener = clickListener;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.icon.setImageDrawable(AppHelper.loadIcon(holder.itemView.getContext(), app));
        holder.name.setText(app.getAppName());
        // The old listener is removed first because a recycled holder still carries the previous
        // row's listener, and setChecked would fire it, writing this row's state into the previous
        // AppInfo.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(app.isSelected());
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            app.setSelected(checked);
            // The position is read at tap time rather than taken from the bind, so it follows
            // later moves; it is passed as both position and row because this list has one column.
            clickListener.onAppClick(holder.getAdapterPosition(), holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            check = itemView.findViewById(R.id.app_check);
        }
    }
}
