/*
 * Places a GridWidgetProvider widget through ShadowAppWidgetManager, then changes MainActivity's
 * settings and checks that they reach the widget. The transparency switch must repaint the placed
 * widget's background, and a text size change must show in items built by
 * GridWidgetService.GridFactory. Finally, the fill-in intent set on Alpha's item is merged into an
 * ACTION_OPEN_APP broadcast, which must start Alpha.
 */
package com.selrolix.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.selrolix.R;
import com.selrolix.Screens;
import com.selrolix.util.AppSettings;
import com.selrolix.view.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class GridWidgetTest {

    @Test
    public void screenChangesReachThePlacedWidgetAndATapOpensTheApp() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName alpha = Screens.installApp("com.example.alpha", "Alpha");
        MainActivity activity = Screens.launchMain();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(GridWidgetProvider.class, R.layout.widget_grid);

        SwitchCompat transparent = activity.findViewById(R.id.switch_default_view);
        transparent.setChecked(false);
        // getViewFor is read again after each toggle, so it reflects the widget's latest update.
        assertEquals(AppSettings.getInstance(app).getBgColor(), ((ColorDrawable) widgets.getViewFor(id).getBackground()).getColor());
        transparent.setChecked(true);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) widgets.getViewFor(id).getBackground()).getColor());

        SeekBar textSize = activity.findViewById(R.id.seekBar);
        // Progress 20 is expected to give text size 60, just as progress 30 gave 70 in
        // MainActivityTest.
        activity.onProgressChanged(textSize, 20, true);
        activity.onStopTrackingTouch(textSize);
        // The factory is built directly; onDataSetChanged loads its rows and must run before
        // getViewAt.
        GridWidgetService.GridFactory factory = new GridWidgetService.GridFactory(app);
        factory.onDataSetChanged();
        RemoteViews views = factory.getViewAt(0);
        // as the launcher's collection adapter marks each item (hidden API)
        RemoteViews.class.getMethod("addFlags", int.class).invoke(views, RemoteViews.class.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null));
        // apply inflates the RemoteViews into real views; the FrameLayout serves only as the
        // parent.
        View item = views.apply(app, new FrameLayout(app));
        TextView name = item.findViewById(R.id.app_name);
        assertEquals("Alpha", name.getText().toString());
        assertEquals(60f, name.getTextSize(), 0f);
        assertEquals(Color.WHITE, name.getCurrentTextColor());

        // The item keeps, under the internal fillInIntent tag id, an object whose private
        // mFillIntent field holds the intent set for the item; reflection reads both.
        Object response = item.getTag(Class.forName("com.android.internal.R$id").getField("fillInIntent").getInt(null));
        Field fillIn = response.getClass().getDeclaredField("mFillIntent");
        fillIn.setAccessible(true);
        Intent tap = new Intent(app, GridWidgetProvider.class).setAction(GridWidgetProvider.ACTION_OPEN_APP);
        // With flags 0, fillIn copies only fields that are still empty in tap, so the component
        // and ACTION_OPEN_APP stay while the item's extras are added.
        tap.fillIn((Intent) fillIn.get(response), 0);
        app.sendBroadcast(tap);
        Screens.settle(() -> true);
        // The start is looked up on the application's shadow, which records the activity started
        // by the receiver.
        assertEquals(alpha, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
