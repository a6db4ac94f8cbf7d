/*
 * Binds the chapter detail screen layout, whose root is a ConstraintLayout, and exposes its video,
 * header, intro, catalogue, homework, sign and scrolling views as typed fields. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to parent, and hand the
 * inflated root to bind. bind looks up every child by ID in alphabetical order of field name, and
 * throws a NullPointerException naming the first ID it cannot find. Only bind calls the private
 * constructor, so an instance always holds all of its views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.chapter.view.JDChapterVideoOperationView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveTipView;
import com.valneno.module.media.view.JDVideoView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.detail.view.JDChapterHeaderView;
import com.valneno.smileback.course.detail.view.JDIntroInfoView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseActivityChapterDetailBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind; getRoot returns it with that type, so
   * callers can use ConstraintLayout methods without a cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout courseLookupLayout;

  @NonNull
  public final TextView courseLookupView;

  @NonNull
  public final StatusView courseStatusView;

  @NonNull
  public final FrameLayout courseVideoLayout;

  /**
   * The view found under this ID must be a JDVideoView or a subclass; otherwise the assignment in
   * bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final JDVideoView courseVideoView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final JDChapterHeaderView headerView;

  @NonNull
  public final QSSkinImageView imgCatalogueClose;

  @NonNull
  public final QSSkinImageView imgGoTop;

  @NonNull
  public final JDIntegralCommonReceiveTipView integralTipView;

  @NonNull
  public final JDIntroInfoView introInfoView;

  @NonNull
  public final CoordinatorLayout layoutCatalogue;

  @NonNull
  public final QMUILinearLayout layoutFinishHomework;

  @NonNull
  public final QMUIConstraintLayout layoutNotFinishHomework;

  @NonNull
  public final QMUILinearLayout layoutNotFinishWorkArea;

  @NonNull
  public final QMUILinearLayout layoutSign;

  @NonNull
  public final JDChapterVideoOperationView operationView;

  @NonNull
  public final QMUIFrameLayout replenishView;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSSkinTextView textCatalogueTitle;

  /**
   * Declared as QMUIRoundButton despite its text prefix, like the two fields after it, so the view
   * at this ID must be a QMUIRoundButton for bind to succeed.
   */
  @NonNull
  public final QMUIRoundButton textFinishHomeworkArea;

  @NonNull
  public final QMUIRoundButton textFinishLookHomework;

  @NonNull
  public final QMUIRoundButton textNotFinishMakeHomework;

  /**
   * Typed as AppCompatTextView, unlike the other text views in this class, so a layout change that
   * puts a plain TextView under this ID would fail in bind.
   */
  @NonNull
  public final AppCompatTextView textNotFinishWorkArea;

  /**
   * Takes the root plus 29 child views in the order bind passes them. Several parameters share a
   * type: three ConstraintLayout, three QMUILinearLayout, three QMUIRoundButton, two LinearLayout
   * and two QSSkinImageView. Reordering these would compile and silently put views in the wrong
   * fields.
   */
  private JdCourseActivityChapterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout bottomSheetLayout, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout courseLookupLayout,
      @NonNull TextView courseLookupView, @NonNull StatusView courseStatusView,
      @NonNull FrameLayout courseVideoLayout, @NonNull JDVideoView courseVideoView,
      @NonNull ConstraintLayout detailLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull JDChapterHeaderView headerView, @NonNull QSSkinImageView imgCatalogueClose,
      @NonNull QSSkinImageView imgGoTop, @NonNull JDIntegralCommonReceiveTipView integralTipView,
      @NonNull JDIntroInfoView introInfoView, @NonNull CoordinatorLayout layoutCatalogue,
      @NonNull QMUILinearLayout layoutFinishHomework,
      @NonNull QMUIConstraintLayout layoutNotFinishHomework,
      @NonNull QMUILinearLayout layoutNotFinishWorkArea, @NonNull QMUILinearLayout layoutSign,
      @NonNull JDChapterVideoOperationView operationView,
      @NonNull QMUIFrameLayout replenishView, @NonNull RecyclerView rvCatalogue,
      @NonNull NestedScrollView scrollView, @NonNull QSSkinTextView textCatalogueTitle,
      @NonNull QMUIRoundButton textFinishHomeworkArea,
      @NonNull QMUIRoundButton textFinishLookHomework,
      @NonNull QMUIRoundButton textNotFinishMakeHomework,
      @NonNull AppCompatTextView textNotFinishWorkArea) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.centerLayout = centerLayout;
    this.contentLayout = contentLayout;
    this.courseLookupLayout = courseLookupLayout;
    this.courseLookupView = courseLookupView;
    this.courseStatusView = courseStatusView;
    this.courseVideoLayout = courseVideoLayout;
    this.courseVideoView = courseVideoView;
    this.detailLayout = detailLayout;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.imgCatalogueClose = imgCatalogueClose;
    this.imgGoTop = imgGoTop;
    this.integralTipView = integralTipView;
    this.introInfoView = introInfoView;
    this.layoutCatalogue = layoutCatalogue;
    this.layoutFinishHomework = layoutFinishHomework;
    this.layoutNotFinishHomework = layoutNotFinishHomework;
    this.layoutNotFinishWorkArea = layoutNotFinishWorkArea;
    this.layoutSign = layoutSign;
    this.operationView = operationView;
    this.replenishView = replenishView;
    this.rvCatalogue = rvCatalogue;
    this.scrollView = scrollView;
    this.textCatalogueTitle = textCatalogueTitle;
    this.textFinishHomeworkArea = textFinishHomeworkArea;
    this.textFinishLookHomework = textFinishLookHomework;
    this.textNotFinishMakeHomework = textNotFinishMakeHomework;
    this.textNotFinishWorkArea = textNotFinishWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached, which suits setting it directly as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params while the returned
    // view stays the layout's own root, which the cast in bind requires.
    View root = inflater.inflate(R.layout.jd_course_activity_chapter_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseActivityChapterDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names exactly the view that
    // failed; the exception below depends on this.
    int id;
    missingId: {
      // findChildViewById searches the whole tree under rootView but never rootView itself, so
      // nesting depth in the layout does not matter. If an ID occurs more than once, the first
      // match in child order wins.
      id = R.id.bottomSheetLayout;
      QSSkinConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.courseLookupLayout;
      ConstraintLayout courseLookupLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLookupLayout == null) {
        break missingId;
      }

      id = R.id.courseLookupView;
      TextView courseLookupView = ViewBindings.findChildViewById(rootView, id);
      if (courseLookupView == null) {
        break missingId;
      }

      id = R.id.courseStatusView;
      StatusView courseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusView == null) {
        break missingId;
      }

      id = R.id.courseVideoLayout;
      FrameLayout courseVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoLayout == null) {
        break missingId;
      }

      // No lookup depends on another, so the order matters only for reporting. If courseVideoView
      // and textNotFinishWorkArea are both missing, the exception names courseVideoView, and
      // textNotFinishWorkArea is never checked.
      id = R.id.courseVideoView;
      JDVideoView courseVideoView = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      JDChapterHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgCatalogueClose;
      QSSkinImageView imgCatalogueClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogueClose == null) {
        break missingId;
      }

      id = R.id.imgGoTop;
      QSSkinImageView imgGoTop = ViewBindings.findChildViewById(rootView, id);
      if (imgGoTop == null) {
        break missingId;
      }

      id = R.id.integralTipView;
      JDIntegralCommonReceiveTipView integralTipView = ViewBindings.findChildViewById(rootView, id);
      if (integralTipView == null) {
        break missingId;
      }

      id = R.id.introInfoView;
      JDIntroInfoView introInfoView = ViewBindings.findChildViewById(rootView, id);
      if (introInfoView == null) {
        break missingId;
      }

      id = R.id.layoutCatalogue;
      CoordinatorLayout layoutCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogue == null) {
        break missingId;
      }

      id = R.id.layoutFinishHomework;
      QMUILinearLayout layoutFinishHomework = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishHomework == null) {
        break missingId;
      }

      id = R.id.layoutNotFinishHomework;
      QMUIConstraintLayout layoutNotFinishHomework = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFinishHomework == null) {
        break missingId;
      }

      id = R.id.layoutNotFinishWorkArea;
      QMUILinearLayout layoutNotFinishWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFinishWorkArea == null) {
        break missingId;
      }

      id = R.id.layoutSign;
      QMUILinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.operationView;
      JDChapterVideoOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.replenishView;
      QMUIFrameLayout replenishView = ViewBindings.findChildViewById(rootView, id);
      if (replenishView == null) {
        break missingId;
      }

      id = R.id.rvCatalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCatalogueTitle;
      QSSkinTextView textCatalogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCatalogueTitle == null) {
        break missingId;
      }

      id = R.id.textFinishHomeworkArea;
      QMUIRoundButton textFinishHomeworkArea = ViewBindings.findChildViewById(rootView, id);
      if (textFinishHomeworkArea == null) {
        break missingId;
      }

      id = R.id.textFinishLookHomework;
      QMUIRoundButton textFinishLookHomework = ViewBindings.findChildViewById(rootView, id);
      if (textFinishLookHomework == null) {
        break missingId;
      }

      id = R.id.textNotFinishMakeHomework;
      QMUIRoundButton textNotFinishMakeHomework = ViewBindings.findChildViewById(rootView, id);
      if (textNotFinishMakeHomework == null) {
        break missingId;
      }

      id = R.id.textNotFinishWorkArea;
      AppCompatTextView textNotFinishWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (textNotFinishWorkArea == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The argument list must
      // follow the constructor's parameter order, because the same-typed groups cannot be told
      // apart by the compiler.
      return new JdCourseActivityChapterDetailBinding((ConstraintLayout) rootView, bottomSheetLayout,
          centerLayout, contentLayout, courseLookupLayout, courseLookupView, courseStatusView,
          courseVideoLayout, courseVideoView, detailLayout, footerLayout, headerView,
          imgCatalogueClose, imgGoTop, integralTipView, introInfoView, layoutCatalogue,
          layoutFinishHomework, layoutNotFinishHomework, layoutNotFinishWorkArea, layoutSign,
          operationView, replenishView, rvCatalogue, scrollView, textCatalogueTitle,
          textFinishHomeworkArea, textFinishLookHomework, textNotFinishMakeHomework,
          textNotFinishWorkArea);
    }
    // Reached only through a break. getResourceName converts the stored ID to package:id/name
    // form, so a missing view is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
