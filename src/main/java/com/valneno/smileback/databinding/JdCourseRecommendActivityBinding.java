/*
 * Holds typed references to the four child views of a layout whose root is a QMUIConstraintLayout.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up each child by
 * ID in a fixed order and builds the binding only if all four are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseRecommendActivityBinding implements ViewBinding {
  private final QMUIConstraintLayout rootView;

  public final AppCompatImageView floatCourseBt;

  public final StatusView rmdStatusView;

  public final RecyclerView rvCourseRmd;

  public final SmartRefreshLayout srlCourseRmd;

  private JdCourseRecommendActivityBinding(QMUIConstraintLayout rootView,
      AppCompatImageView floatCourseBt, StatusView rmdStatusView, RecyclerView rvCourseRmd,
      SmartRefreshLayout srlCourseRmd) {
    this.rootView = rootView;
    this.floatCourseBt = floatCourseBt;
    this.rmdStatusView = rmdStatusView;
    this.rvCourseRmd = rvCourseRmd;
    this.srlCourseRmd = srlCourseRmd;
  }

  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  public static JdCourseRecommendActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdCourseRecommendActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters without attaching the view. Attaching is then done by hand only when requested,
    // so passing attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.jd_course_recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdCourseRecommendActivityBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if floatCourseBt is
    // found but rmd_statusView is not, id still holds R.id.rmd_statusView when the block is left.
    missingId: {
      id = R.id.floatCourseBt;
      AppCompatImageView floatCourseBt = ViewBindings.findChildViewById(rootView, id);
      if (floatCourseBt == null) {
        break missingId;
      }

      id = R.id.rmd_statusView;
      StatusView rmdStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rmdStatusView == null) {
        break missingId;
      }

      id = R.id.rvCourseRmd;
      RecyclerView rvCourseRmd = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRmd == null) {
        break missingId;
      }

      id = R.id.srlCourseRmd;
      SmartRefreshLayout srlCourseRmd = ViewBindings.findChildViewById(rootView, id);
      if (srlCourseRmd == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's QMUIConstraintLayout root; a view of any
      // other type throws ClassCastException here.
      return new JdCourseRecommendActivityBinding((QMUIConstraintLayout) rootView, floatCourseBt,
          rmdStatusView, rvCourseRmd, srlCourseRmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
