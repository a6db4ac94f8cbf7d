/*
 * Holds typed references to the eight required child views of the
 * jd_course_buy_after_open_after_a_fragment layout, along with its ConstraintLayout root. Callers
 * either inflate the layout with one of the two inflate methods or pass an already inflated view
 * to bind. Both paths end in bind, which looks up each child by id in a fixed order and builds the
 * binding only when all of them are found. The first absent child stops the lookup, and bind then
 * throws a NullPointerException naming that child's resource. After construction every reference
 * is final, so a binding reflects the hierarchy as it was at bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.detail.view.JDCourseBuyAfterClassExcellentHomeworkView;
import com.valneno.module.course.detail.view.JDCourseBuyAfterClassNoticeView;
import com.valneno.module.course.detail.view.JDCourseBuyAfterClassOpenStudyInfoView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.detail.view.JDCourseListFooter;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseBuyAfterOpenAfterAFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDCourseBuyAfterClassNoticeView layoutBulletin;

  @NonNull
  public final JDCourseBuyAfterClassExcellentHomeworkView layoutExcellentHomework;

  @NonNull
  public final JDCourseListFooter layoutFootView;

  @NonNull
  public final JDCourseBuyAfterClassOpenStudyInfoView layoutStudyInfo;

  @NonNull
  public final QSSkinView line1;

  @NonNull
  public final QSSkinView line2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusView statusView;

  private JdCourseBuyAfterOpenAfterAFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDCourseBuyAfterClassNoticeView layoutBulletin,
      @NonNull JDCourseBuyAfterClassExcellentHomeworkView layoutExcellentHomework,
      @NonNull JDCourseListFooter layoutFootView,
      @NonNull JDCourseBuyAfterClassOpenStudyInfoView layoutStudyInfo, @NonNull QSSkinView line1,
      @NonNull QSSkinView line2, @NonNull NestedScrollView scrollView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.layoutBulletin = layoutBulletin;
    this.layoutExcellentHomework = layoutExcellentHomework;
    this.layoutFootView = layoutFootView;
    this.layoutStudyInfo = layoutStudyInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.scrollView = scrollView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBuyAfterOpenAfterAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterOpenAfterAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the returned view as the layout root. The root is then added by hand only when asked,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.jd_course_buy_after_open_after_a_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterOpenAfterAFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutBulletin;
      // findChildViewById searches the root's descendants, not the root itself, and yields null on
      // a miss, which ends the block.
      JDCourseBuyAfterClassNoticeView layoutBulletin = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulletin == null) {
        break missingId;
      }

      id = R.id.layoutExcellentHomework;
      JDCourseBuyAfterClassExcellentHomeworkView layoutExcellentHomework = ViewBindings.findChildViewById(rootView, id);
      if (layoutExcellentHomework == null) {
        break missingId;
      }

      id = R.id.layoutFootView;
      JDCourseListFooter layoutFootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootView == null) {
        break missingId;
      }

      id = R.id.layoutStudyInfo;
      JDCourseBuyAfterClassOpenStudyInfoView layoutStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyInfo == null) {
        break missingId;
      }

      id = R.id.line1;
      QSSkinView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      QSSkinView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This id constant comes from the com.open.qskit R class rather than this app's R, so the
      // layout's scroll view must carry the id that class defines.
      id = com.open.qskit.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Likewise resolved through the com.valneno.module.push R class, so the status view in the
      // layout must use that class's id.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type makes bind
      // throw ClassCastException even when every child was found.
      return new JdCourseBuyAfterOpenAfterAFragmentBinding((ConstraintLayout) rootView,
          layoutBulletin, layoutExcellentHomework, layoutFootView, layoutStudyInfo, line1, line2,
          scrollView, statusView);
    }
    // Reached only by a break, with id holding the first lookup that returned null. For example,
    // if layoutFootView is absent, id equals R.id.layoutFootView and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
