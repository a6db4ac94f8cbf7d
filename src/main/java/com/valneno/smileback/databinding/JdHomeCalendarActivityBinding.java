/*
 * Holds typed references to the calendar layout, whose root is a ConstraintLayout with one pager
 * child. Both inflate overloads load the layout detached, add it to the parent only on request,
 * and pass the result to bind. Callers that already have an inflated view call bind directly and
 * get the same check.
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

/**
 * 日历
 */
public final class JdHomeCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  private JdHomeCalendarActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static JdHomeCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params but returns
    // the inflated root rather than the parent, so bind always receives this layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeCalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing pager leaves the labeled block with its ID so the throw below can name it; the
    // root must be a ConstraintLayout or the cast throws.
    missingId: {
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, R.id.pagerView);
      if (pagerView == null) {
        id = R.id.pagerView;
        break missingId;
      }
      return new JdHomeCalendarActivityBinding((ConstraintLayout) rootView, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
