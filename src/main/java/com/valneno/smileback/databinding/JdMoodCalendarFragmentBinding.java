/*
 * Binds a layout with a ConstraintLayout root and eight child views, among them an AppBarLayout, a
 * CoordinatorLayout, two RecyclerViews and a StatusView, all reachable as public fields. Each
 * inflate overload inflates the layout and hands its root to bind, which resolves the eight ids
 * one by one and builds the binding only once all are found. The first missing id ends binding
 * with a NullPointerException carrying that id's resource name. Fields are assigned once in the
 * private constructor and never change.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMoodCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout addView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * One of two RecyclerViews that are told apart only by id, so swapping their ids in the layout
   * would swap these fields without any error.
   */
  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final FrameLayout dragView;

  @NonNull
  public final ImageView markView;

  @NonNull
  public final RecyclerView moodRecyclerView;

  @NonNull
  public final StatusView statusView;

  /**
   * Called only from bind, after every argument has passed a null check.
   */
  private JdMoodCalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout addView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView dayRecyclerView,
      @NonNull FrameLayout dragView, @NonNull ImageView markView,
      @NonNull RecyclerView moodRecyclerView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.addView = addView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dayRecyclerView = dayRecyclerView;
    this.dragView = dragView;
    this.markView = markView;
    this.moodRecyclerView = moodRecyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so a given parent only supplies layout params;
    // adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_mood_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order follows field order, and id is reassigned before each call, so a break leaves
      // it at the first absent view; with drag_view and mark_view both missing, the error names
      // drag_view.
      id = R.id.add_view;
      QMUILinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.day_recycler_view;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.drag_view;
      FrameLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      ImageView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.mood_recycler_view;
      RecyclerView moodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moodRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new JdMoodCalendarFragmentBinding((ConstraintLayout) rootView, addView, appBarLayout,
          coordinatorLayout, dayRecyclerView, dragView, markView, moodRecyclerView, statusView);
    }
    // Only reached by a break; getResourceName gives a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
