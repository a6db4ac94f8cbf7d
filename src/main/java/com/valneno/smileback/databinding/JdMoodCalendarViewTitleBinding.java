/*
 * Binds the calendar title layout: two image views and a title text inside a ConstraintLayout
 * root. inflate produces the root and passes it to bind, which looks up future_view, past_view and
 * title_view in that order. The first missing id stops the lookup, and its resource name goes into
 * the thrown exception. The binding is built only when all three are found, and it does not change
 * afterwards.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMoodCalendarViewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView futureView;

  @NonNull
  public final ImageView pastView;

  @NonNull
  public final TextView titleView;

  private JdMoodCalendarViewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView futureView, @NonNull ImageView pastView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.futureView = futureView;
    this.pastView = pastView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mood_calendar_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarViewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This order decides which id is reported when several are absent. With both future_view and
      // title_view missing, the error names future_view.
      id = R.id.future_view;
      ImageView futureView = ViewBindings.findChildViewById(rootView, id);
      if (futureView == null) {
        break missingId;
      }

      id = R.id.past_view;
      ImageView pastView = ViewBindings.findChildViewById(rootView, id);
      if (pastView == null) {
        break missingId;
      }

      // Unlike the two ids above, this one is taken from the module.msg R class; the lookup still
      // searches only under rootView.
      id = com.valneno.module.msg.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new JdMoodCalendarViewTitleBinding((ConstraintLayout) rootView, futureView, pastView,
          titleView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
