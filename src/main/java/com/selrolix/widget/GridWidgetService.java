/*
 * Gives the widget a factory that reloads the app list through AppHelper.loadApps on each data
 * change. The factory turns each app into a RemoteViews cell sized, coloured and labelled from
 * AppSettings. Each cell carries a fill-in Intent with its package name, which joins the
 * provider's PendingIntent template so a tap reaches GridWidgetProvider as ACTION_OPEN_APP.
 */
package com.selrolix.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.selrolix.R;
import com.selrolix.util.AppHelper;
import com.selrolix.util.AppSettings;

import data.model.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the widget's grid: one item per app of AppHelper.loadApps, drawn as the preview draws it.
 */
public class GridWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new GridFactory(getApplicationContext());
    }

    static class GridFactory implements RemoteViewsFactory {
        private final Context context;
        /**
         * Starts empty so that getCount is 0 until the first onDataSetChanged.
         */
        private List<AppInfo> apps = new ArrayList<>();

        GridFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            // Called when the widget host asks for data, including after AppHelper.applySettings
            // calls notifyAppWidgetViewDataChanged; the framework allows slow work such as these
            // database reads to run here synchronously.
            apps = AppHelper.loadApps(context);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            AppSettings settings = AppSettings.getInstance(context);
            AppInfo app = apps.get(position);
            float density = context.getResources().getDisplayMetrics().density;
            int iconPx = Math.round(settings.getIconSize() * density);
            int padding = Math.round(settings.getIconPadding() * density);
            // A RemoteViews cannot carry a Drawable, so the icon is drawn into a bitmap of the
            // icon size, 40 dp at density 3.0 giving 120 by 120 px; the padding is set on the
            // view, not drawn into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(iconPx, iconPx, Bitmap.Config.ARGB_8888);
            Drawable icon = AppHelper.loadIcon(context, app);
            icon.setBounds(0, 0, iconPx, iconPx);
            icon.draw(new Canvas(bitmap));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_app);
            views.setImageViewBitmap(R.id.app_icon, bitmap);
            views.setViewPadding(R.id.app_icon, padding, padding, padding, padding);
            views.setTextViewText(R.id.app_name, app.getAppName());
            views.setTextViewTextSize(R.id.app_name, TypedValue.COMPLEX_UNIT_PX, settings.getTextSize());
            views.setTextColor(R.id.app_name, settings.getTextColor());
            views.setViewVisibility(R.id.app_name, settings.isTextVisible() ? View.VISIBLE : View.GONE);
            views.setOnClickFillInIntent(R.id.app_cell,
                    new Intent().putExtra(GridWidgetProvider.EXTRA_PACKAGE, app.getPackageName()));
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the widget host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions and are declared unstable because the list may change on each
            // reload.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
