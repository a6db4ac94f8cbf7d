/*
 * Binds a fragment layout whose root is a QMUIConstraintLayout holding a SmartRefreshLayout, a
 * RecyclerView and a StatusView. inflate builds the tree and bind resolves the three children by
 * id. Two of those ids come from the app's R class and one from another module's R class. If any
 * view is absent, bind throws a NullPointerException naming it, so a returned binding always has
 * all three.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_live_course_list_fragment}.
 */
public final class JdUserLiveCourseListFragmentBinding implements ViewBinding {

  /**
   * We should hold a reference of the root qmui constraint layout view.
   */
  private final QMUIConstraintLayout rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvLiveCourse;

  public final StatusView statusView;

  private JdUserLiveCourseListFragmentBinding(QMUIConstraintLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvLiveCourse, StatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvLiveCourse = rvLiveCourse;
    this.statusView = statusView;
  }

  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  public static JdUserLiveCourseListFragmentBinding inflate(LayoutInflater inflater) {
    // The returned root has no parent, so the caller is expected to add it to a container or
    // return it as a fragment view.
    return inflate(inflater, null, false);
  }

  public static JdUserLiveCourseListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView below attaches the root, and
    // that call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_live_course_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserLiveCourseListFragmentBinding bind(View rootView) {
    int id;
    // Lookups run in the order refresh layout, list, status view. For example, if both the list
    // and the status view are missing, the break happens at rv_live_course, so that is the id
    // reported.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_live_course;
      RecyclerView rvLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCourse == null) {
        break missingId;
      }

      // This id belongs to the com.valneno.module R class, so the layout must reference the
      // statusView id defined there.
      id = com.valneno.module.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The layout's root must be a QMUIConstraintLayout. A plain ConstraintLayout root would make
      // this cast throw ClassCastException.
      return new JdUserLiveCourseListFragmentBinding((QMUIConstraintLayout) rootView, refreshLayout,
          rvLiveCourse, statusView);
    }
    // This is reached only after a break, so id names a view that was not found. getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
