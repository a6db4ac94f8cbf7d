/*
 * Gives typed access to the jd_course_buy_after_homework_list_activity layout: its root
 * ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a StatusView. inflate builds the tree
 * without attaching it, optionally adds it to parent, then calls bind. bind checks the three ids
 * in order and throws on the first one absent, so a returned binding always has all three views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseBuyAfterHomeworkListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHomeWorkCard;

  @NonNull
  public final SmartRefreshLayout srlHomework;

  @NonNull
  public final StatusView statusView;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private JdCourseBuyAfterHomeworkListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHomeWorkCard, @NonNull SmartRefreshLayout srlHomework,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.rvHomeWorkCard = rvHomeWorkCard;
    this.srlHomework = srlHomework;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBuyAfterHomeworkListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterHomeworkListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; parent, if given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.jd_course_buy_after_homework_list_activity, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterHomeworkListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks rvHomeWorkCard, then srlHomework, then statusView; id is updated before each lookup,
    // so a break leaves it on the first missing one.
    missingId: {
      id = R.id.rvHomeWorkCard;
      RecyclerView rvHomeWorkCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeWorkCard == null) {
        break missingId;
      }

      id = R.id.srlHomework;
      SmartRefreshLayout srlHomework = ViewBindings.findChildViewById(rootView, id);
      if (srlHomework == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all three views were found.
      return new JdCourseBuyAfterHomeworkListActivityBinding((ConstraintLayout) rootView,
          rvHomeWorkCard, srlHomework, statusView);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
