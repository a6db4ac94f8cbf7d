/*
 * Binds the calendar view layout: a ConstraintLayout root holding one ViewPager2, exposed as
 * pagerView. inflate inflates the layout and hands its root to bind. bind finds the pager by id or
 * throws an exception naming that id, and the resulting binding keeps the same two references for
 * its lifetime.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;

public final class JdMoodCalendarViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  private JdMoodCalendarViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately below, only
    // when asked.
    View root = inflater.inflate(R.layout.jd_mood_calendar_view_calendar, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarViewCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one lookup, so a break here always means pagerView is missing.
    missingId: {
      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // The root is cast only after the pager is found, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new JdMoodCalendarViewCalendarBinding((ConstraintLayout) rootView, pagerView);
    }
    // For example, when the pager is absent, the message ends in id/pagerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
