/*
 * Binds the jd_course_college_item_commend layout: a FrameLayout root with a title row, a title
 * text, a skinned text view inside a skinned frame, and a course list. bind finds the five
 * children in order and constructs the binding only when all are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first id not found. Both inflate
 * overloads end in bind on the newly inflated root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseCollegeItemCommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final QSSkinFrameLayout courseMoreLayout;

  @NonNull
  public final QSSkinTextView courseMoreView;

  @NonNull
  public final QMUIConstraintLayout courseTitleLayout;

  @NonNull
  public final TextView courseTitleView;

  private JdCourseCollegeItemCommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseListView, @NonNull QSSkinFrameLayout courseMoreLayout,
      @NonNull QSSkinTextView courseMoreView, @NonNull QMUIConstraintLayout courseTitleLayout,
      @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseMoreLayout = courseMoreLayout;
    this.courseMoreView = courseMoreView;
    this.courseTitleLayout = courseTitleLayout;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call: the parent only contributes layout params, and the
    // manual addView below keeps bind working on the item root.
    View root = inflater.inflate(R.layout.jd_course_college_item_commend, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemCommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      id = R.id.courseListView;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      // Lookup ids mix styles, course_more_layout here versus courseListView above, so the
      // reported name follows the resource id, not the field name.
      id = R.id.course_more_layout;
      QSSkinFrameLayout courseMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseMoreLayout == null) {
        break missingId;
      }

      id = R.id.course_more_view;
      QSSkinTextView courseMoreView = ViewBindings.findChildViewById(rootView, id);
      if (courseMoreView == null) {
        break missingId;
      }

      id = R.id.course_title_layout;
      QMUIConstraintLayout courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      // Last lookup: a failure here means the four earlier children were all present.
      id = R.id.courseTitleView;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all five lookups, so a wrong root type shows up as
      // ClassCastException only in a layout that has every child.
      return new JdCourseCollegeItemCommendBinding((FrameLayout) rootView, courseListView,
          courseMoreLayout, courseMoreView, courseTitleLayout, courseTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
