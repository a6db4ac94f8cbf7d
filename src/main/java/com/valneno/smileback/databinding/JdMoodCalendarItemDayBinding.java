/*
 * Binds a layout whose ConstraintLayout root holds a TextView, dayView, and a JDMoodRingView,
 * ringView. The inflate overloads inflate the layout and pass its root to bind. bind looks up both
 * ids in order and builds the binding only if both exist, otherwise throwing a
 * NullPointerException naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.mood.common.view.JDMoodRingView;
import com.valneno.smileback.R;

public final class JdMoodCalendarItemDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final JDMoodRingView ringView;

  private JdMoodCalendarItemDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayView, @NonNull JDMoodRingView ringView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.ringView = ringView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout attributes on the root get no
    // parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout attributes be read against that
    // parent without adding it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_mood_calendar_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If dayView is missing, the method stops before ringView is looked up, so only the first
      // absent id is reported.
      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.ring_view;
      JDMoodRingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      return new JdMoodCalendarItemDayBinding((ConstraintLayout) rootView, dayView, ringView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
