/*
 * Gives typed access to the root ConstraintLayout of the jd_course_buy_after_detail_intro_activity
 * layout and to eighteen views inside it, so callers need no findViewById calls or casts of their
 * own. Both inflate overloads inflate that layout and hand its root to bind. bind looks up each
 * required view by id in a fixed order, then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. An instance only keeps the
 * references it was given and does no further work after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.course.detail.view.JDCourseDetailServiceView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.detail.view.JDIntroInfoView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseBuyAfterDetailIntroActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomTipLayout;

  @NonNull
  public final JDCourseDetailServiceView courseDetailServiceView;

  @NonNull
  public final QMUILinearLayout courseInfoLine;

  @NonNull
  public final QMUIRoundButton coursePagerPositionView;

  @NonNull
  public final ViewPager2 coursePagerView;

  /**
   * Looked up under the id course_people_view, so the field name is the camel-case form of the id,
   * unlike most fields here whose names match their ids exactly.
   */
  @NonNull
  public final AppCompatTextView coursePeopleView;

  /**
   * Same naming rule as coursePeopleView: the view comes from the id course_section_view.
   */
  @NonNull
  public final AppCompatTextView courseSectionView;

  /**
   * Comes from the id course_template_view and is typed as JDIntroInfoView, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final JDIntroInfoView courseTemplateView;

  @NonNull
  public final QSSkinImageView imgCollectBar;

  @NonNull
  public final QSSkinImageView imgShareBar;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final QMUILinearLayout layoutCenterIntro;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView textCenterTitleBar;

  /**
   * Private so that instances come only from bind, which has already found every argument
   * non-null; the parameters follow the field order, which is also the lookup order in bind.
   */
  private JdCourseBuyAfterDetailIntroActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomTipLayout,
      @NonNull JDCourseDetailServiceView courseDetailServiceView,
      @NonNull QMUILinearLayout courseInfoLine, @NonNull QMUIRoundButton coursePagerPositionView,
      @NonNull ViewPager2 coursePagerView, @NonNull AppCompatTextView coursePeopleView,
      @NonNull AppCompatTextView courseSectionView, @NonNull JDIntroInfoView courseTemplateView,
      @NonNull QSSkinImageView imgCollectBar, @NonNull QSSkinImageView imgShareBar,
      @NonNull AppCompatImageView ivBackPage, @NonNull QMUILinearLayout layoutCenterIntro,
      @NonNull QMUIConstraintLayout layoutTopBar, @NonNull QSSkinView line,
      @NonNull SmartRefreshLayout refreshView, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusView, @NonNull AppCompatTextView textCenterTitleBar) {
    this.rootView = rootView;
    this.bottomTipLayout = bottomTipLayout;
    this.courseDetailServiceView = courseDetailServiceView;
    this.courseInfoLine = courseInfoLine;
    this.coursePagerPositionView = coursePagerPositionView;
    this.coursePagerView = coursePagerView;
    this.coursePeopleView = coursePeopleView;
    this.courseSectionView = courseSectionView;
    this.courseTemplateView = courseTemplateView;
    this.imgCollectBar = imgCollectBar;
    this.imgShareBar = imgShareBar;
    this.ivBackPage = ivBackPage;
    this.layoutCenterIntro = layoutCenterIntro;
    this.layoutTopBar = layoutTopBar;
    this.line = line;
    this.refreshView = refreshView;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.textCenterTitleBar = textCenterTitleBar;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View, so callers need no cast to reach
   * the layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root is not attached anywhere and gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static JdCourseBuyAfterDetailIntroActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterDetailIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than parent; parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.jd_course_buy_after_detail_intro_activity, parent, false);
    // Attaching is done by hand after inflation, and it requires a non-null parent because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through bind whether or not it was attached, so both paths run the same
    // checks.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere from this layout; rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static JdCourseBuyAfterDetailIntroActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed.
    // Reaching the end of the block means all eighteen views were found. If several views are
    // missing, only the first in field order is reported; for example, a missing bottomTipLayout
    // is reported ahead of a missing statusView.
    missingId: {
      id = R.id.bottomTipLayout;
      // findChildViewById searches the descendants of rootView but never matches rootView itself,
      // and it returns null when no descendant has the id.
      ConstraintLayout bottomTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipLayout == null) {
        break missingId;
      }

      id = R.id.courseDetailServiceView;
      JDCourseDetailServiceView courseDetailServiceView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailServiceView == null) {
        break missingId;
      }

      id = R.id.courseInfoLine;
      QMUILinearLayout courseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLine == null) {
        break missingId;
      }

      id = R.id.coursePagerPositionView;
      QMUIRoundButton coursePagerPositionView = ViewBindings.findChildViewById(rootView, id);
      if (coursePagerPositionView == null) {
        break missingId;
      }

      id = R.id.coursePagerView;
      ViewPager2 coursePagerView = ViewBindings.findChildViewById(rootView, id);
      if (coursePagerView == null) {
        break missingId;
      }

      id = R.id.course_people_view;
      AppCompatTextView coursePeopleView = ViewBindings.findChildViewById(rootView, id);
      if (coursePeopleView == null) {
        break missingId;
      }

      id = R.id.course_section_view;
      AppCompatTextView courseSectionView = ViewBindings.findChildViewById(rootView, id);
      if (courseSectionView == null) {
        break missingId;
      }

      id = R.id.course_template_view;
      JDIntroInfoView courseTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (courseTemplateView == null) {
        break missingId;
      }

      id = R.id.imgCollectBar;
      QSSkinImageView imgCollectBar = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBar == null) {
        break missingId;
      }

      id = R.id.imgShareBar;
      QSSkinImageView imgShareBar = ViewBindings.findChildViewById(rootView, id);
      if (imgShareBar == null) {
        break missingId;
      }

      id = R.id.ivBackPage;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.layoutCenterIntro;
      QMUILinearLayout layoutCenterIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterIntro == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      QMUIConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textCenterTitleBar;
      AppCompatTextView textCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textCenterTitleBar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument meets the constructor's
      // non-null annotations.
      return new JdCourseBuyAfterDetailIntroActivityBinding((ConstraintLayout) rootView,
          bottomTipLayout, courseDetailServiceView, courseInfoLine, coursePagerPositionView,
          coursePagerView, coursePeopleView, courseSectionView, courseTemplateView, imgCollectBar,
          imgShareBar, ivBackPage, layoutCenterIntro, layoutTopBar, line, refreshView, statusBar,
          statusView, textCenterTitleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
