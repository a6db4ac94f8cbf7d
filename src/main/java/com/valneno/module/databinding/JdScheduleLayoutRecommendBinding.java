/*
 * Gives typed access to the jd_schedule_layout_recommend layout: a QMUIConstraintLayout root with
 * twenty required descendant views. The children form three similar groups (consult, course and
 * test), each with a container, title texts and a RecyclerView, plus shared recommend views and a
 * bottom image. inflate builds the view tree and passes its root to bind. bind looks up every
 * child in a fixed order and stops at the first one it cannot find. The binding only holds
 * references: nothing here sets text, images, adapters or layout managers.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleLayoutRecommendBinding implements ViewBinding {
  /**
   * Private so callers use getRoot, which returns the concrete QMUIConstraintLayout type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBottom;

  /**
   * The layoutConsult, layoutCourse and layoutTest containers are of the same type as the root.
   * They are separate descendants found by id, not the root itself.
   */
  @NonNull
  public final QMUIConstraintLayout layoutConsult;

  @NonNull
  public final QMUIConstraintLayout layoutCourse;

  @NonNull
  public final QMUIConstraintLayout layoutTest;

  @NonNull
  public final QMUILinearLayout lineCourseTitle;

  @NonNull
  public final QMUILinearLayout lineRecommend;

  @NonNull
  public final QMUILinearLayout lineRecommendTitle;

  @NonNull
  public final QMUILinearLayout lineTestTitle;

  /**
   * The three lists are only referenced here. A caller must attach adapters and layout managers
   * before they show anything.
   */
  @NonNull
  public final RecyclerView rvRecommendConsult;

  @NonNull
  public final RecyclerView rvRecommendCourse;

  @NonNull
  public final RecyclerView rvRecommendTest;

  @NonNull
  public final AppCompatTextView textConsultBigTitle;

  @NonNull
  public final AppCompatTextView textConsultSubTitle;

  @NonNull
  public final AppCompatTextView textCourseBigTitle;

  @NonNull
  public final AppCompatTextView textCourseSubTitle;

  @NonNull
  public final AppCompatTextView textRecommendConsult;

  @NonNull
  public final AppCompatTextView textRecommendCourse;

  @NonNull
  public final AppCompatTextView textRecommendTest;

  @NonNull
  public final AppCompatTextView textTestBigTitle;

  @NonNull
  public final AppCompatTextView textTestSubTitle;

  /**
   * Private, so an instance can be made only through bind, after every reference has been checked
   * to be non-null.
   */
  private JdScheduleLayoutRecommendBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgBottom, @NonNull QMUIConstraintLayout layoutConsult,
      @NonNull QMUIConstraintLayout layoutCourse, @NonNull QMUIConstraintLayout layoutTest,
      @NonNull QMUILinearLayout lineCourseTitle, @NonNull QMUILinearLayout lineRecommend,
      @NonNull QMUILinearLayout lineRecommendTitle, @NonNull QMUILinearLayout lineTestTitle,
      @NonNull RecyclerView rvRecommendConsult, @NonNull RecyclerView rvRecommendCourse,
      @NonNull RecyclerView rvRecommendTest, @NonNull AppCompatTextView textConsultBigTitle,
      @NonNull AppCompatTextView textConsultSubTitle,
      @NonNull AppCompatTextView textCourseBigTitle, @NonNull AppCompatTextView textCourseSubTitle,
      @NonNull AppCompatTextView textRecommendConsult,
      @NonNull AppCompatTextView textRecommendCourse,
      @NonNull AppCompatTextView textRecommendTest, @NonNull AppCompatTextView textTestBigTitle,
      @NonNull AppCompatTextView textTestSubTitle) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.layoutConsult = layoutConsult;
    this.layoutCourse = layoutCourse;
    this.layoutTest = layoutTest;
    this.lineCourseTitle = lineCourseTitle;
    this.lineRecommend = lineRecommend;
    this.lineRecommendTitle = lineRecommendTitle;
    this.lineTestTitle = lineTestTitle;
    this.rvRecommendConsult = rvRecommendConsult;
    this.rvRecommendCourse = rvRecommendCourse;
    this.rvRecommendTest = rvRecommendTest;
    this.textConsultBigTitle = textConsultBigTitle;
    this.textConsultSubTitle = textConsultSubTitle;
    this.textCourseBigTitle = textCourseBigTitle;
    this.textCourseSubTitle = textCourseSubTitle;
    this.textRecommendConsult = textRecommendConsult;
    this.textRecommendCourse = textRecommendCourse;
    this.textRecommendTest = textRecommendTest;
    this.textTestBigTitle = textTestBigTitle;
    this.textTestSubTitle = textTestSubTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout params. attachToRoot stays
    // false so the call returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.jd_schedule_layout_recommend, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleLayoutRecommendBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // break.
    int id;
    // Each step stores its id, searches, and on null breaks out. The id of the first missing child
    // is therefore left in id. For example, if layoutCourse is absent, the search stops after two
    // successful lookups, id equals R.id.layoutCourse, and no later child is checked. Even if
    // textTestSubTitle is also missing, only layoutCourse is named.
    missingId: {
      id = R.id.imgBottom;
      // findChildViewById searches beneath rootView through each child's findViewById, so nested
      // views are found, but rootView itself is never matched. If two descendants share an id, the
      // match under the earlier child wins.
      AppCompatImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.layoutConsult;
      QMUIConstraintLayout layoutConsult = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsult == null) {
        break missingId;
      }

      id = R.id.layoutCourse;
      QMUIConstraintLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.layoutTest;
      QMUIConstraintLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.lineCourseTitle;
      QMUILinearLayout lineCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineCourseTitle == null) {
        break missingId;
      }

      id = R.id.lineRecommend;
      QMUILinearLayout lineRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineRecommend == null) {
        break missingId;
      }

      id = R.id.lineRecommendTitle;
      QMUILinearLayout lineRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineRecommendTitle == null) {
        break missingId;
      }

      id = R.id.lineTestTitle;
      QMUILinearLayout lineTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTestTitle == null) {
        break missingId;
      }

      id = R.id.rvRecommendConsult;
      // RecyclerView lookups work like the others: a null result here aborts the whole bind, even
      // though a list can legitimately be empty of items.
      RecyclerView rvRecommendConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendConsult == null) {
        break missingId;
      }

      id = R.id.rvRecommendCourse;
      RecyclerView rvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.rvRecommendTest;
      RecyclerView rvRecommendTest = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTest == null) {
        break missingId;
      }

      id = R.id.textConsultBigTitle;
      AppCompatTextView textConsultBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultBigTitle == null) {
        break missingId;
      }

      id = R.id.textConsultSubTitle;
      AppCompatTextView textConsultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultSubTitle == null) {
        break missingId;
      }

      id = R.id.textCourseBigTitle;
      AppCompatTextView textCourseBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigTitle == null) {
        break missingId;
      }

      id = R.id.textCourseSubTitle;
      AppCompatTextView textCourseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.textRecommendConsult;
      AppCompatTextView textRecommendConsult = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendConsult == null) {
        break missingId;
      }

      id = R.id.textRecommendCourse;
      AppCompatTextView textRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendCourse == null) {
        break missingId;
      }

      id = R.id.textRecommendTest;
      AppCompatTextView textRecommendTest = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendTest == null) {
        break missingId;
      }

      id = R.id.textTestBigTitle;
      AppCompatTextView textTestBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTestBigTitle == null) {
        break missingId;
      }

      id = R.id.textTestSubTitle;
      AppCompatTextView textTestSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTestSubTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root to be a
      // QMUIConstraintLayout and raises ClassCastException for any other view.
      return new JdScheduleLayoutRecommendBinding((QMUIConstraintLayout) rootView, imgBottom,
          layoutConsult, layoutCourse, layoutTest, lineCourseTitle, lineRecommend,
          lineRecommendTitle, lineTestTitle, rvRecommendConsult, rvRecommendCourse,
          rvRecommendTest, textConsultBigTitle, textConsultSubTitle, textCourseBigTitle,
          textCourseSubTitle, textRecommendConsult, textRecommendCourse, textRecommendTest,
          textTestBigTitle, textTestSubTitle);
    }
    // Only a break from the block leads here. getResourceName expands the numeric id into its full
    // resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
