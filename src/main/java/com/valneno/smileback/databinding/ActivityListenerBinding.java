/*
 * Binds the activity_listener layout, a QSSkinLinearLayout root holding a ViewPager2 and a
 * QMUITabSegment2, to typed fields. inflate passes the inflated root to bind, which finds both
 * views by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

/**
 * Instances come only from bind, so both view fields are always set.
 */
public final class ActivityListenerBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ViewPager2 listenerPager;

  @NonNull
  public final QMUITabSegment2 tabSegmentListener;

  private ActivityListenerBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ViewPager2 listenerPager, @NonNull QMUITabSegment2 tabSegmentListener) {
    this.rootView = rootView;
    this.listenerPager = listenerPager;
    this.tabSegmentListener = tabSegmentListener;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listener_pager;
      ViewPager2 listenerPager = ViewBindings.findChildViewById(rootView, id);
      if (listenerPager == null) {
        break missingId;
      }

      // This id is camelCase, unlike listener_pager, so the reference must match the layout's
      // spelling exactly.
      id = R.id.tabSegmentListener;
      QMUITabSegment2 tabSegmentListener = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentListener == null) {
        break missingId;
      }

      // Two lookups guard this line. If listener_pager is absent, the break skips the tab segment
      // lookup entirely and id still holds R.id.listener_pager.
      return new ActivityListenerBinding((QSSkinLinearLayout) rootView, listenerPager,
          tabSegmentListener);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
