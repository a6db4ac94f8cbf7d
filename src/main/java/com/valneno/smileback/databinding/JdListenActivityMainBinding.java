/*
 * Binds the jd_listen_activity_main layout: a ViewPager2 and a QMUITabSegment2 inside a
 * QSSkinLinearLayout root. inflate produces the view tree and forwards it to bind. bind fetches
 * both children by id and returns a binding holding the root and the two children. If either child
 * is missing, construction stops with an exception naming the missing id.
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

public final class JdListenActivityMainBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ViewPager2 listenPager;

  @NonNull
  public final QMUITabSegment2 tabSegmentListen;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private JdListenActivityMainBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ViewPager2 listenPager, @NonNull QMUITabSegment2 tabSegmentListen) {
    this.rootView = rootView;
    this.listenPager = listenPager;
    this.tabSegmentListen = tabSegmentListen;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are inferred for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added manually below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.jd_listen_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // listenPager is searched first. If it is absent, id stays R.id.listenPager and the tab
    // segment lookup is skipped.
    missingId: {
      id = R.id.listenPager;
      ViewPager2 listenPager = ViewBindings.findChildViewById(rootView, id);
      if (listenPager == null) {
        break missingId;
      }

      id = R.id.tabSegment_listen;
      QMUITabSegment2 tabSegmentListen = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentListen == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a QSSkinLinearLayout.
      return new JdListenActivityMainBinding((QSSkinLinearLayout) rootView, listenPager,
          tabSegmentListen);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
