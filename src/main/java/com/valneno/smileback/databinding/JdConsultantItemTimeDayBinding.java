/*
 * Wraps one jd_consultant_item_time_day view: a LinearLayout root holding layoutData and the
 * tvDay, tvMonth and tvWeek labels. The inflate overloads build the tree, attach it only when
 * asked, and pass its root to bind. bind resolves the four children in field order and stops at
 * the first absent one, throwing with that id's resource name. The root cast comes last.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantItemTimeDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutData;

  @NonNull
  public final QSSkinTextView tvDay;

  @NonNull
  public final QSSkinTextView tvMonth;

  @NonNull
  public final QSSkinTextView tvWeek;

  private JdConsultantItemTimeDayBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutData, @NonNull QSSkinTextView tvDay,
      @NonNull QSSkinTextView tvMonth, @NonNull QSSkinTextView tvWeek) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemTimeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantItemTimeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_item_time_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantItemTimeDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names layoutData
      // before tvDay, tvMonth and tvWeek; for example, a tree lacking both tvMonth and tvWeek
      // reports tvMonth.
      QSSkinLinearLayout layoutData = ViewBindings.findChildViewById(rootView, R.id.layoutData);
      if (layoutData == null) {
        id = R.id.layoutData;
        break missingId;
      }

      QSSkinTextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tvDay);
      if (tvDay == null) {
        id = R.id.tvDay;
        break missingId;
      }

      QSSkinTextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tvMonth);
      if (tvMonth == null) {
        id = R.id.tvMonth;
        break missingId;
      }

      QSSkinTextView tvWeek = ViewBindings.findChildViewById(rootView, R.id.tvWeek);
      if (tvWeek == null) {
        id = R.id.tvWeek;
        break missingId;
      }

      // All four children are non-null by this point, and the cast of the root to LinearLayout is
      // the last check.
      return new JdConsultantItemTimeDayBinding((LinearLayout) rootView, layoutData, tvDay, tvMonth,
          tvWeek);
    }
    // Reached only via a break, so id always holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
