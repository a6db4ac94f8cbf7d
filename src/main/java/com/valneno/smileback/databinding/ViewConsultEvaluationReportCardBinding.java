/*
 * Holds direct references to the report card's child views so callers can read and change them
 * without repeated id lookups. The layout is inflated straight into a caller-supplied parent, and
 * that parent becomes the binding's root, so inflate must be given the container the card belongs
 * in. Both entry points end in bind, which looks up all twenty-two children by resource id. It
 * either builds the binding in one constructor call or throws, naming the first id it could not
 * find. Every field is final and set once by the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.room.view.IntakeGuideCard;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

import java.util.Objects;

public final class ViewConsultEvaluationReportCardBinding implements ViewBinding {
  /**
   * The view passed to bind. Through inflate this is the caller's parent container rather than a
   * view created from the layout, so it may hold children other than this card's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView guideDesc;

  @NonNull
  public final AppCompatTextView guideTitle;

  @NonNull
  public final QSSkinLinearLayout layoutInfoBox;

  @NonNull
  public final QSSkinLinearLayout layoutNextTrackTime;

  @NonNull
  public final QSSkinLinearLayout layoutRemindMeTracking;

  @NonNull
  public final QSSkinLinearLayout layoutReportDetail;

  @NonNull
  public final QSSkinConstraintLayout layoutTrackingRemind;

  @NonNull
  public final QSSkinTextView nextTrackTimeText;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final QSSkinLinearLayout startTestBtn;

  @NonNull
  public final AppCompatTextView textReportName;

  @NonNull
  public final AppCompatTextView textReportTime;

  @NonNull
  public final QSSkinConstraintLayout trackingGuide;

  @NonNull
  public final QSSkinTextView trackingRemindDesc;

  @NonNull
  public final QSSkinTextView trackingRemindLater;

  @NonNull
  public final QSSkinLinearLayout trackingRemindStart;

  @NonNull
  public final QSSkinTextView trackingRemindTitle;

  @NonNull
  public final QSSkinConstraintLayout trackingReport;

  @NonNull
  public final IntakeGuideCard intakeRmd;

  /**
   * The id names layout_to_see, recommend_text_bottom and recommend_text_top are also bound by
   * ViewConsultIntakeGuideBinding. A lookup stops at the first match in child order, so a tree
   * holding both layouts gives these fields whichever comes first.
   */
  @NonNull
  public final QSSkinLinearLayout layoutToSee;

  @NonNull
  public final LinearLayout recommendTextBottom;

  @NonNull
  public final QSSkinTextView recommendTextTop;

  /**
   * bind, the only caller, passes arguments by position. Seven parameters are QSSkinLinearLayout,
   * five are QSSkinTextView and four are AppCompatTextView, so a reordered list would still
   * compile while wiring fields to the wrong views.
   */
  private ViewConsultEvaluationReportCardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView guideDesc, @NonNull AppCompatTextView guideTitle,
      @NonNull QSSkinLinearLayout layoutInfoBox, @NonNull QSSkinLinearLayout layoutNextTrackTime,
      @NonNull QSSkinLinearLayout layoutRemindMeTracking, @NonNull QSSkinLinearLayout layoutReportDetail,
      @NonNull QSSkinConstraintLayout layoutTrackingRemind, @NonNull QSSkinTextView nextTrackTimeText,
      @NonNull RecyclerView rvResult, @NonNull QSSkinLinearLayout startTestBtn,
      @NonNull AppCompatTextView textReportName, @NonNull AppCompatTextView textReportTime,
      @NonNull QSSkinConstraintLayout trackingGuide, @NonNull QSSkinTextView trackingRemindDesc,
      @NonNull QSSkinTextView trackingRemindLater, @NonNull QSSkinLinearLayout trackingRemindStart,
      @NonNull QSSkinTextView trackingRemindTitle, @NonNull QSSkinConstraintLayout trackingReport,
      @NonNull IntakeGuideCard intakeRmd,
      @NonNull QSSkinLinearLayout layoutToSee,
      @NonNull LinearLayout recommendTextBottom,
      @NonNull QSSkinTextView recommendTextTop) {
    // Assignment order here does not matter; each field is paired with its parameter by name.
    this.rootView = rootView;
    this.intakeRmd = intakeRmd;
    this.layoutToSee = layoutToSee;
    this.recommendTextBottom = recommendTextBottom;
    this.recommendTextTop = recommendTextTop;
    this.guideDesc = guideDesc;
    this.guideTitle = guideTitle;
    this.layoutInfoBox = layoutInfoBox;
    this.layoutNextTrackTime = layoutNextTrackTime;
    this.layoutRemindMeTracking = layoutRemindMeTracking;
    this.layoutReportDetail = layoutReportDetail;
    this.layoutTrackingRemind = layoutTrackingRemind;
    this.nextTrackTimeText = nextTrackTimeText;
    this.rvResult = rvResult;
    this.startTestBtn = startTestBtn;
    this.textReportName = textReportName;
    this.textReportTime = textReportTime;
    this.trackingGuide = trackingGuide;
    this.trackingRemindDesc = trackingRemindDesc;
    this.trackingRemindLater = trackingRemindLater;
    this.trackingRemindStart = trackingRemindStart;
    this.trackingRemindTitle = trackingRemindTitle;
    this.trackingReport = trackingReport;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind, not a view created from this
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no attach choice and accepts no null parent, because the inflated views always go
   * straight into parent.
   */
  @NonNull
  public static ViewConsultEvaluationReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the views and returns that root, so the return value
    // adds nothing and is not kept.
    inflater.inflate(R.layout.view_consult_evaluation_report_card, parent);
    // Calling inflate twice on one parent attaches a second copy; bind then resolves each id to
    // the first match it meets.
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches only the children of rootView and their descendants,
   * never rootView itself. A root that is not a ViewGroup finds nothing and fails on the first id.
   */
  @NonNull
  public static ViewConsultEvaluationReportCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. With guide_desc present and guide_title
      // missing, the block exits at the second lookup and names guide_title, even if later ids are
      // also absent.
      id = R.id.guide_desc;
      AppCompatTextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_title;
      AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.layout_info_box;
      QSSkinLinearLayout layoutInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBox == null) {
        break missingId;
      }

      id = R.id.layout_next_track_time;
      QSSkinLinearLayout layoutNextTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextTrackTime == null) {
        break missingId;
      }

      id = R.id.layout_remind_me_tracking;
      QSSkinLinearLayout layoutRemindMeTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemindMeTracking == null) {
        break missingId;
      }

      id = R.id.layout_report_detail;
      QSSkinLinearLayout layoutReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportDetail == null) {
        break missingId;
      }

      id = R.id.layout_tracking_remind;
      QSSkinConstraintLayout layoutTrackingRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingRemind == null) {
        break missingId;
      }

      id = R.id.next_track_time_text;
      QSSkinTextView nextTrackTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nextTrackTimeText == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      QSSkinLinearLayout startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.text_report_name;
      AppCompatTextView textReportName = ViewBindings.findChildViewById(rootView, id);
      if (textReportName == null) {
        break missingId;
      }

      id = R.id.text_report_time;
      AppCompatTextView textReportTime = ViewBindings.findChildViewById(rootView, id);
      if (textReportTime == null) {
        break missingId;
      }

      id = R.id.tracking_guide;
      QSSkinConstraintLayout trackingGuide = ViewBindings.findChildViewById(rootView, id);
      if (trackingGuide == null) {
        break missingId;
      }

      id = R.id.tracking_remind_desc;
      QSSkinTextView trackingRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (trackingRemindDesc == null) {
        break missingId;
      }

      id = R.id.tracking_remind_later;
      QSSkinTextView trackingRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (trackingRemindLater == null) {
        break missingId;
      }

      id = R.id.tracking_remind_start;
      QSSkinLinearLayout trackingRemindStart = ViewBindings.findChildViewById(rootView, id);
      if (trackingRemindStart == null) {
        break missingId;
      }

      id = R.id.tracking_remind_title;
      QSSkinTextView trackingRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingRemindTitle == null) {
        break missingId;
      }

      id = R.id.tracking_report;
      QSSkinConstraintLayout trackingReport = ViewBindings.findChildViewById(rootView, id);
      if (trackingReport == null) {
        break missingId;
      }

      // findChildViewById casts its result to the local's type, so a view of another class under
      // intake_rmd throws ClassCastException here instead of the missing-view error.
      id = R.id.intake_rmd;
      IntakeGuideCard intakeRmd = ViewBindings.findChildViewById(rootView, id);
      if (intakeRmd == null) {
        break missingId;
      }

      id = R.id.layout_to_see;
      QSSkinLinearLayout layoutToSee = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSee == null) {
        break missingId;
      }

      id = R.id.recommend_text_bottom;
      LinearLayout recommendTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextBottom == null) {
        break missingId;
      }

      id = R.id.recommend_text_top;
      QSSkinTextView recommendTextTop = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextTop == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed, so no field of the returned binding is
      // null.
      return new ViewConsultEvaluationReportCardBinding(rootView, guideDesc, guideTitle,
          layoutInfoBox, layoutNextTrackTime, layoutRemindMeTracking, layoutReportDetail,
          layoutTrackingRemind, nextTrackTimeText, rvResult, startTestBtn, textReportName,
          textReportTime, trackingGuide, trackingRemindDesc, trackingRemindLater,
          trackingRemindStart, trackingRemindTitle, trackingReport, intakeRmd, layoutToSee,
          recommendTextBottom, recommendTextTop);
    }
    // id still holds the lookup that failed. getResourceName turns it into the full
    // package:type/entry name, so a missing title shows as an entry ending in id/guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
