/*
 * Shows the apps as a grid of icon-and-label cells, sizing and colouring each cell from
 * AppSettings while binding it, and reports a tap with the cell's position and its grid row. The
 * list passed in, or set later, is held as it is. setApps does not redraw, so a notify call must
 * follow it.
 */
package com.selrolix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolix.R;
import com.selrolix.listener.AppClickListener;
import com.selrolix.util.AppHelper;
import com.selrolix.util.AppSettings;

import data.model.entity.AppInfo;

import java.util.List;

/**
 * The preview grid. Each cell is drawn with the settings read at bind time, so
 * notifyDataSetChanged() after a change redraws it. A null list shows nothing.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    private List<AppInfo> apps;
    private final AppClickListener clickListener;

    public AppListAdapter(List<AppInfo> apps, AppClickListener clickListener) {
        this.apps = apps;
        this.clickListener = clickListener;
    }

    /**
     * Swaps the list without telling the RecyclerView, so the caller must call
     * notifyDataSetChanged() afterwards or the item count and the cells go out of step.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppSettings settings = AppSettings.getInstance(holder.itemView.getContext());
        AppInfo app = apps.get(position);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Icon size and padding are stored in dp and turned into pixels here, and the cell is the
        // icon plus padding on both sides: a 40 dp icon with 5 dp padding at density 2.0 gives 10
        // px padding and a 80 + 20 = 100 px square.
        int padding = Math.round(settings.getIconPadding() * density);
        int size = Math.round(settings.getIconSize() * density) + 2 * padding;
        holder.icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        holder.icon.setPadding(padding, padding, padding, padding);
        holder.icon.setImageDrawable(AppHelper.loadIcon(holder.itemView.getContext(), app));
        holder.name.setText(app.getAppName());
        // The label size is stored in pixels already, so it is applied without the density scaling
        // used for the icon.
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize());
        holder.name.setTextColor(settings.getTextColor());
        holder.name.setVisibility(settings.isTextVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            itemView.setOnClickListener(view -> {
                // The row is the position divided by the span count, so position 7 in a 4-column
                // grid is row 1; this needs the item's parent to be a RecyclerView laid out by a
                // GridLayoutManager.
                int position = getAdapterPosition();
                int columns = ((GridLayoutManager) ((RecyclerView) view.getParent()).getLayoutManager()).getSpanCount();
                clickListener.onAppClick(position, position / columns);
            });
        }
    }
}
