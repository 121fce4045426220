/*
 * Holds the demo_activity layout's root and the three views with ids, each found once in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.selrolix.R;

/**
 * View binding of layout demo_activity, written as the view-binding generator writes it (no
 * Android Gradle plugin runs on this tree to generate it).
 */
public final class DemoActivityBinding {
  private final LinearLayout rootView;

  public final FrameLayout adViewContainer;

  public final Toolbar toolbar;

  public final VideoView videoView;

  private DemoActivityBinding(LinearLayout rootView, FrameLayout adViewContainer, Toolbar toolbar,
      VideoView videoView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DemoActivityBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root has no layout params from a parent until the caller
    // attaches it, for example through setContentView(getRoot()).
    return bind(inflater.inflate(R.layout.demo_activity, null, false));
  }

  public static DemoActivityBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws; findViewById returns null for an id
    // absent from the layout, which leaves that field null.
    return new DemoActivityBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.adViewContainer), rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.videoView));
  }
}
