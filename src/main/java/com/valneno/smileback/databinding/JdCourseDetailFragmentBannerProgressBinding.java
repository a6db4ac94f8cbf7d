/*
 * Holds typed references to the views of the jd_course_detail_fragment_banner_progress layout so
 * callers can reach them without their own id lookups. Both inflate methods build the view tree
 * from that layout and pass its root to bind. bind looks up each required child by id and, if one
 * is absent, throws a NullPointerException naming the first missing id; otherwise it hands every
 * view to the private constructor. Callers then use the public final fields and getRoot; the
 * object keeps no state beyond these references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Implementing ViewBinding lets code that accepts any binding get the root through getRoot; every
 * view reference is fixed at construction and can't be replaced afterwards.
 */
public final class JdCourseDetailFragmentBannerProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it was given to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled in bind from an R.id constant. Some ids are camelCase, as here,
   * and others snake_case, as course_detail_certificate_view for the next field, so when the
   * layout changes, go by the constant used in bind rather than by the field name.
   */
  @NonNull
  public final QSSkinButtonView btOverTimeTips;

  @NonNull
  public final TextView courseDetailCertificateView;

  @NonNull
  public final TextView courseDetailEvaluateView;

  /**
   * Typed as plain ImageView, so any ImageView subclass under course_detail_image_bg_view is
   * accepted, unlike the next field, which needs a QMUIRadiusImageView2.
   */
  @NonNull
  public final ImageView courseDetailImageBgView;

  @NonNull
  public final QMUIRadiusImageView2 courseDetailImageView;

  @NonNull
  public final TextView courseDetailPacketCard;

  @NonNull
  public final TextView courseDetailPacketView;

  @NonNull
  public final TextView courseDetailPeriodsView;

  @NonNull
  public final TextView courseDetailProgressTextView;

  /**
   * One of five ProgressBar fields; only the id each is looked up by tells them apart, so take
   * care not to mix them up when editing bind or the constructor call.
   */
  @NonNull
  public final ProgressBar courseDetailProgressView;

  @NonNull
  public final TextView courseDetailTaskView;

  @NonNull
  public final AppCompatTextView courseDetailTitleView;

  @NonNull
  public final QMUIRoundFrameLayout courseDetailValidityLayout;

  @NonNull
  public final TextView courseDetailValidityView;

  @NonNull
  public final TextView courseLeftDetailProgressTextView;

  @NonNull
  public final ProgressBar courseLeftDetailProgressView;

  @NonNull
  public final ProgressBar courseLeftStudyProgressView;

  @NonNull
  public final ProgressBar courseRightDetailProgressView;

  @NonNull
  public final ProgressBar courseRightHomeworkProgressView;

  /**
   * homeTwoText, studyOnlyText and studyTwoText are all required by bind. A layout that leaves one
   * out fails to bind instead of leaving the field null.
   */
  @NonNull
  public final AppCompatTextView homeTwoText;

  @NonNull
  public final AppCompatImageView imgLeftExponent;

  @NonNull
  public final AppCompatImageView imgRightExponent;

  /**
   * imgService, imgShare and ivBack are only handed out as references; the binding sets no
   * listeners, so any click handling belongs to the caller.
   */
  @NonNull
  public final QSSkinImageView imgService;

  @NonNull
  public final QSSkinImageView imgShare;

  @NonNull
  public final QSSkinImageView ivBack;

  /**
   * Container fields sit beside the fields for views inside them, but bind searches every id from
   * the root, not from these containers. Moving a child between containers in the layout therefore
   * does not change how it is found.
   */
  @NonNull
  public final QSSkinLinearLayout layoutNonPeriods;

  @NonNull
  public final QMUIConstraintLayout layoutOnlyStudyProgress;

  @NonNull
  public final QSSkinLinearLayout layoutOpenClass;

  @NonNull
  public final QSSkinConstraintLayout layoutOpenClassLeftView;

  @NonNull
  public final QSSkinConstraintLayout layoutOpenClassRightView;

  @NonNull
  public final QSSkinView layoutPlace;

  @NonNull
  public final QSSkinLinearLayout layoutRightCard;

  @NonNull
  public final QSSkinLinearLayout layoutStudyAndHomeworkProgress;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QSSkinTextView leftNumUnit;

  /**
   * Kept as RollingTextView, so callers can use that type's own API without a cast; the same holds
   * for rightNumView.
   */
  @NonNull
  public final RollingTextView leftNumView;

  @NonNull
  public final QSSkinTextView rightNumUnit;

  @NonNull
  public final RollingTextView rightNumView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final AppCompatTextView studyOnlyText;

  @NonNull
  public final AppCompatTextView studyTwoText;

  @NonNull
  public final QSSkinTextView textLeftContent;

  @NonNull
  public final QSSkinTextView textLeftProgressIntro;

  @NonNull
  public final QSSkinTextView textOpenHomeworkProgressTip;

  @NonNull
  public final QSSkinTextView textOpenStudyProgressTip;

  @NonNull
  public final QSSkinTextView textRightContent;

  @NonNull
  public final QSSkinTextView textRightProgressIntro;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters are positional and many share a type (TextView, ProgressBar, QSSkinTextView), so a
   * swapped pair in bind's call would still compile but store the wrong views in those fields.
   */
  private JdCourseDetailFragmentBannerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btOverTimeTips, @NonNull TextView courseDetailCertificateView,
      @NonNull TextView courseDetailEvaluateView, @NonNull ImageView courseDetailImageBgView,
      @NonNull QMUIRadiusImageView2 courseDetailImageView,
      @NonNull TextView courseDetailPacketCard, @NonNull TextView courseDetailPacketView,
      @NonNull TextView courseDetailPeriodsView, @NonNull TextView courseDetailProgressTextView,
      @NonNull ProgressBar courseDetailProgressView, @NonNull TextView courseDetailTaskView,
      @NonNull AppCompatTextView courseDetailTitleView,
      @NonNull QMUIRoundFrameLayout courseDetailValidityLayout,
      @NonNull TextView courseDetailValidityView,
      @NonNull TextView courseLeftDetailProgressTextView,
      @NonNull ProgressBar courseLeftDetailProgressView,
      @NonNull ProgressBar courseLeftStudyProgressView,
      @NonNull ProgressBar courseRightDetailProgressView,
      @NonNull ProgressBar courseRightHomeworkProgressView,
      @NonNull AppCompatTextView homeTwoText, @NonNull AppCompatImageView imgLeftExponent,
      @NonNull AppCompatImageView imgRightExponent, @NonNull QSSkinImageView imgService,
      @NonNull QSSkinImageView imgShare, @NonNull QSSkinImageView ivBack,
      @NonNull QSSkinLinearLayout layoutNonPeriods,
      @NonNull QMUIConstraintLayout layoutOnlyStudyProgress,
      @NonNull QSSkinLinearLayout layoutOpenClass,
      @NonNull QSSkinConstraintLayout layoutOpenClassLeftView,
      @NonNull QSSkinConstraintLayout layoutOpenClassRightView, @NonNull QSSkinView layoutPlace,
      @NonNull QSSkinLinearLayout layoutRightCard,
      @NonNull QSSkinLinearLayout layoutStudyAndHomeworkProgress,
      @NonNull QMUIConstraintLayout layoutTopBar, @NonNull QSSkinTextView leftNumUnit,
      @NonNull RollingTextView leftNumView, @NonNull QSSkinTextView rightNumUnit,
      @NonNull RollingTextView rightNumView, @NonNull QSStatusBar statusBar,
      @NonNull AppCompatTextView studyOnlyText, @NonNull AppCompatTextView studyTwoText,
      @NonNull QSSkinTextView textLeftContent, @NonNull QSSkinTextView textLeftProgressIntro,
      @NonNull QSSkinTextView textOpenHomeworkProgressTip,
      @NonNull QSSkinTextView textOpenStudyProgressTip, @NonNull QSSkinTextView textRightContent,
      @NonNull QSSkinTextView textRightProgressIntro) {
    // Plain assignments with no checks; the @NonNull annotations record what bind guarantees
    // rather than enforcing anything here.
    this.rootView = rootView;
    this.btOverTimeTips = btOverTimeTips;
    this.courseDetailCertificateView = courseDetailCertificateView;
    this.courseDetailEvaluateView = courseDetailEvaluateView;
    this.courseDetailImageBgView = courseDetailImageBgView;
    this.courseDetailImageView = courseDetailImageView;
    this.courseDetailPacketCard = courseDetailPacketCard;
    this.courseDetailPacketView = courseDetailPacketView;
    this.courseDetailPeriodsView = courseDetailPeriodsView;
    this.courseDetailProgressTextView = courseDetailProgressTextView;
    this.courseDetailProgressView = courseDetailProgressView;
    this.courseDetailTaskView = courseDetailTaskView;
    this.courseDetailTitleView = courseDetailTitleView;
    this.courseDetailValidityLayout = courseDetailValidityLayout;
    this.courseDetailValidityView = courseDetailValidityView;
    this.courseLeftDetailProgressTextView = courseLeftDetailProgressTextView;
    this.courseLeftDetailProgressView = courseLeftDetailProgressView;
    this.courseLeftStudyProgressView = courseLeftStudyProgressView;
    this.courseRightDetailProgressView = courseRightDetailProgressView;
    this.courseRightHomeworkProgressView = courseRightHomeworkProgressView;
    this.homeTwoText = homeTwoText;
    this.imgLeftExponent = imgLeftExponent;
    this.imgRightExponent = imgRightExponent;
    this.imgService = imgService;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.layoutNonPeriods = layoutNonPeriods;
    this.layoutOnlyStudyProgress = layoutOnlyStudyProgress;
    this.layoutOpenClass = layoutOpenClass;
    this.layoutOpenClassLeftView = layoutOpenClassLeftView;
    this.layoutOpenClassRightView = layoutOpenClassRightView;
    this.layoutPlace = layoutPlace;
    this.layoutRightCard = layoutRightCard;
    this.layoutStudyAndHomeworkProgress = layoutStudyAndHomeworkProgress;
    this.layoutTopBar = layoutTopBar;
    this.leftNumUnit = leftNumUnit;
    this.leftNumView = leftNumView;
    this.rightNumUnit = rightNumUnit;
    this.rightNumView = rightNumView;
    this.statusBar = statusBar;
    this.studyOnlyText = studyOnlyText;
    this.studyTwoText = studyTwoText;
    this.textLeftContent = textLeftContent;
    this.textLeftProgressIntro = textLeftProgressIntro;
    this.textOpenHomeworkProgressTip = textOpenHomeworkProgressTip;
    this.textOpenStudyProgressTip = textOpenStudyProgressTip;
    this.textRightContent = textRightContent;
    this.textRightProgressIntro = textRightProgressIntro;
  }

  /**
   * Returns the same instance on every call: the view inflate created, or the one passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_ attributes into LayoutParams, so
   * a caller that later adds this root somewhere must supply suitable params.
   */
  @NonNull
  public static JdCourseDetailFragmentBannerProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams that fit it even when attachToParent is
   * false; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static JdCourseDetailFragmentBannerProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own top view; with true it
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.jd_course_detail_fragment_banner_progress, parent, false);
    // Adding the view by hand after inflating attaches it just as inflating with attachToRoot true
    // would, while root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, for example one inflated elsewhere. It must be the top of this
   * layout's tree and a ConstraintLayout, because lookups search the views below it and the return
   * casts it. A root of another class throws ClassCastException only after every child lookup has
   * passed.
   */
  @NonNull
  public static JdCourseDetailFragmentBannerProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id still set,
    // and the return at its end runs only when every view was found, so the code after the block
    // runs only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the one that failed. For
      // example, if course_detail_evaluate_view were absent, the first two lookups would pass, id
      // would become R.id.course_detail_evaluate_view, the check would break, and the message
      // would name that id.
      id = R.id.btOverTimeTips;
      // The lookup is generic and returns the type the assignment asks for. A view of another
      // class under this id therefore throws ClassCastException at this line rather than taking
      // the missing-view path.
      QSSkinButtonView btOverTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (btOverTimeTips == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is reported. Adding that view may expose the next missing one on the following
      // run.
      id = R.id.course_detail_certificate_view;
      TextView courseDetailCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailCertificateView == null) {
        break missingId;
      }

      id = R.id.course_detail_evaluate_view;
      TextView courseDetailEvaluateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailEvaluateView == null) {
        break missingId;
      }

      id = R.id.course_detail_image_bg_view;
      ImageView courseDetailImageBgView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailImageBgView == null) {
        break missingId;
      }

      id = R.id.course_detail_image_view;
      QMUIRadiusImageView2 courseDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailImageView == null) {
        break missingId;
      }

      // This id is camelCase among snake_case neighbours; when the layout changes, match the R.id
      // constant, not the field name.
      id = R.id.courseDetailPacketCard;
      TextView courseDetailPacketCard = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPacketCard == null) {
        break missingId;
      }

      id = R.id.course_detail_packet_view;
      TextView courseDetailPacketView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPacketView == null) {
        break missingId;
      }

      id = R.id.course_detail_periods_view;
      TextView courseDetailPeriodsView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPeriodsView == null) {
        break missingId;
      }

      id = R.id.course_detail_progress_text_view;
      TextView courseDetailProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailProgressTextView == null) {
        break missingId;
      }

      id = R.id.course_detail_progress_view;
      ProgressBar courseDetailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailProgressView == null) {
        break missingId;
      }

      id = R.id.course_detail_task_view;
      TextView courseDetailTaskView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTaskView == null) {
        break missingId;
      }

      id = R.id.course_detail_title_view;
      AppCompatTextView courseDetailTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTitleView == null) {
        break missingId;
      }

      id = R.id.course_detail_validity_layout;
      QMUIRoundFrameLayout courseDetailValidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailValidityLayout == null) {
        break missingId;
      }

      id = R.id.course_detail_validity_view;
      TextView courseDetailValidityView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailValidityView == null) {
        break missingId;
      }

      id = R.id.course_left_detail_progress_text_view;
      TextView courseLeftDetailProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseLeftDetailProgressTextView == null) {
        break missingId;
      }

      id = R.id.course_left_detail_progress_view;
      ProgressBar courseLeftDetailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseLeftDetailProgressView == null) {
        break missingId;
      }

      id = R.id.courseLeftStudyProgressView;
      ProgressBar courseLeftStudyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseLeftStudyProgressView == null) {
        break missingId;
      }

      id = R.id.course_right_detail_progress_view;
      ProgressBar courseRightDetailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseRightDetailProgressView == null) {
        break missingId;
      }

      id = R.id.courseRightHomeworkProgressView;
      ProgressBar courseRightHomeworkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseRightHomeworkProgressView == null) {
        break missingId;
      }

      id = R.id.homeTwoText;
      AppCompatTextView homeTwoText = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoText == null) {
        break missingId;
      }

      id = R.id.imgLeftExponent;
      AppCompatImageView imgLeftExponent = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftExponent == null) {
        break missingId;
      }

      id = R.id.imgRightExponent;
      AppCompatImageView imgRightExponent = ViewBindings.findChildViewById(rootView, id);
      if (imgRightExponent == null) {
        break missingId;
      }

      id = R.id.imgService;
      QSSkinImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.imgShare;
      QSSkinImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      QSSkinImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutNonPeriods;
      QSSkinLinearLayout layoutNonPeriods = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonPeriods == null) {
        break missingId;
      }

      id = R.id.layoutOnlyStudyProgress;
      QMUIConstraintLayout layoutOnlyStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyStudyProgress == null) {
        break missingId;
      }

      id = R.id.layoutOpenClass;
      QSSkinLinearLayout layoutOpenClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenClass == null) {
        break missingId;
      }

      id = R.id.layoutOpenClassLeftView;
      QSSkinConstraintLayout layoutOpenClassLeftView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenClassLeftView == null) {
        break missingId;
      }

      id = R.id.layoutOpenClassRightView;
      QSSkinConstraintLayout layoutOpenClassRightView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenClassRightView == null) {
        break missingId;
      }

      id = R.id.layoutPlace;
      QSSkinView layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.layoutRightCard;
      QSSkinLinearLayout layoutRightCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightCard == null) {
        break missingId;
      }

      id = R.id.layoutStudyAndHomeworkProgress;
      QSSkinLinearLayout layoutStudyAndHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyAndHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      QMUIConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.leftNumUnit;
      QSSkinTextView leftNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftNumUnit == null) {
        break missingId;
      }

      id = R.id.leftNumView;
      RollingTextView leftNumView = ViewBindings.findChildViewById(rootView, id);
      if (leftNumView == null) {
        break missingId;
      }

      id = R.id.rightNumUnit;
      QSSkinTextView rightNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightNumUnit == null) {
        break missingId;
      }

      id = R.id.rightNumView;
      RollingTextView rightNumView = ViewBindings.findChildViewById(rootView, id);
      if (rightNumView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.studyOnlyText;
      AppCompatTextView studyOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (studyOnlyText == null) {
        break missingId;
      }

      id = R.id.studyTwoText;
      AppCompatTextView studyTwoText = ViewBindings.findChildViewById(rootView, id);
      if (studyTwoText == null) {
        break missingId;
      }

      id = R.id.textLeftContent;
      QSSkinTextView textLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (textLeftContent == null) {
        break missingId;
      }

      id = R.id.textLeftProgressIntro;
      QSSkinTextView textLeftProgressIntro = ViewBindings.findChildViewById(rootView, id);
      if (textLeftProgressIntro == null) {
        break missingId;
      }

      id = R.id.textOpenHomeworkProgressTip;
      QSSkinTextView textOpenHomeworkProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (textOpenHomeworkProgressTip == null) {
        break missingId;
      }

      id = R.id.textOpenStudyProgressTip;
      QSSkinTextView textOpenStudyProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (textOpenStudyProgressTip == null) {
        break missingId;
      }

      id = R.id.textRightContent;
      QSSkinTextView textRightContent = ViewBindings.findChildViewById(rootView, id);
      if (textRightContent == null) {
        break missingId;
      }

      // The last lookup. A view added to the layout is bound only if it also gets a field, a
      // constructor parameter, a lookup like this one and a place in the return call, all in
      // matching order.
      id = R.id.textRightProgressIntro;
      QSSkinTextView textRightProgressIntro = ViewBindings.findChildViewById(rootView, id);
      if (textRightProgressIntro == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null check above breaks out. The cast of
      // rootView happens only at this point, after all 47 child lookups.
      return new JdCourseDetailFragmentBannerProgressBinding((ConstraintLayout) rootView,
          btOverTimeTips, courseDetailCertificateView, courseDetailEvaluateView,
          courseDetailImageBgView, courseDetailImageView, courseDetailPacketCard,
          courseDetailPacketView, courseDetailPeriodsView, courseDetailProgressTextView,
          courseDetailProgressView, courseDetailTaskView, courseDetailTitleView,
          courseDetailValidityLayout, courseDetailValidityView, courseLeftDetailProgressTextView,
          courseLeftDetailProgressView, courseLeftStudyProgressView, courseRightDetailProgressView,
          courseRightHomeworkProgressView, homeTwoText, imgLeftExponent, imgRightExponent,
          imgService, imgShare, ivBack, layoutNonPeriods, layoutOnlyStudyProgress, layoutOpenClass,
          layoutOpenClassLeftView, layoutOpenClassRightView, layoutPlace, layoutRightCard,
          layoutStudyAndHomeworkProgress, layoutTopBar, leftNumUnit, leftNumView, rightNumUnit,
          rightNumView, statusBar, studyOnlyText, studyTwoText, textLeftContent,
          textLeftProgressIntro, textOpenHomeworkProgressTip, textOpenStudyProgressTip,
          textRightContent, textRightProgressIntro);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable name rather than a number. This
    // String can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so callers that handle a failed bind must catch
    // that type; getResourceName itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
