/*
 * Holds the eighteen child views of the commit intake fragment layout, together with its
 * ConstraintLayout root. These include three recycler views, a status view, buttons, text views,
 * dividers and a full-time section. Either inflate overload builds the tree and calls bind. bind
 * looks up each child in a fixed sequence and jumps to a single error path at the first one it
 * cannot find. Only when all children exist does it pass them to the private constructor, whose
 * fields are final and stay tied to that one tree. The same layout therefore cannot lose a
 * required view without failing at bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultAppointmentFragmentCommitIntakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnConfirmSelected;

  @NonNull
  public final QSSkinButtonView btnFullTime;

  @NonNull
  public final QSSkinView fullDivider;

  @NonNull
  public final AppCompatImageView ivFullImg;

  @NonNull
  public final FrameLayout layoutBtnBox;

  /**
   * This child is itself a ConstraintLayout, separate from rootView. Callers can show or hide the
   * whole full-time group through this one field.
   */
  @NonNull
  public final ConstraintLayout layoutFullTime;

  /**
   * Typed only as View, so callers get just the base View methods unless they cast it.
   */
  @NonNull
  public final View lineView;

  /**
   * Though its name differs from the other lists, this is a RecyclerView and needs an adapter and
   * layout manager set by the caller like rvConsultTimes and rvInterval.
   */
  @NonNull
  public final RecyclerView rgGender;

  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final RecyclerView rvInterval;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView tvConsultTimeTitle;

  @NonNull
  public final QSSkinTextView tvTimeFull;

  @NonNull
  public final QSSkinTextView tvTitleGender;

  @NonNull
  public final QSSkinView vGenderDivider;

  @NonNull
  public final QSSkinView vHDivider;

  @NonNull
  public final QSSkinView vTimeDivider;

  /**
   * The constructor stores the views exactly as bind found them. No view is created here, so every
   * field is a child of rootView.
   */
  private JdConsultAppointmentFragmentCommitIntakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnConfirmSelected, @NonNull QSSkinButtonView btnFullTime,
      @NonNull QSSkinView fullDivider, @NonNull AppCompatImageView ivFullImg,
      @NonNull FrameLayout layoutBtnBox, @NonNull ConstraintLayout layoutFullTime,
      @NonNull View lineView, @NonNull RecyclerView rgGender, @NonNull RecyclerView rvConsultTimes,
      @NonNull RecyclerView rvInterval, @NonNull StatusView statusView,
      @NonNull AppCompatTextView tipView, @NonNull AppCompatTextView tvConsultTimeTitle,
      @NonNull QSSkinTextView tvTimeFull, @NonNull QSSkinTextView tvTitleGender,
      @NonNull QSSkinView vGenderDivider, @NonNull QSSkinView vHDivider,
      @NonNull QSSkinView vTimeDivider) {
    this.rootView = rootView;
    this.btnConfirmSelected = btnConfirmSelected;
    this.btnFullTime = btnFullTime;
    this.fullDivider = fullDivider;
    this.ivFullImg = ivFullImg;
    this.layoutBtnBox = layoutBtnBox;
    this.layoutFullTime = layoutFullTime;
    this.lineView = lineView;
    this.rgGender = rgGender;
    this.rvConsultTimes = rvConsultTimes;
    this.rvInterval = rvInterval;
    this.statusView = statusView;
    this.tipView = tipView;
    this.tvConsultTimeTitle = tvConsultTimeTitle;
    this.tvTimeFull = tvTimeFull;
    this.tvTitleGender = tvTitleGender;
    this.vGenderDivider = vGenderDivider;
    this.vHDivider = vHDivider;
    this.vTimeDivider = vTimeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitIntakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitIntakeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below instead of by inflate, which would otherwise
    // return parent and make bind search the wrong view. A true flag with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.jd_consult_appointment_fragment_commit_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitIntakeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that failed. For
    // example, if everything up to ivFullImg is found but layoutBtnBox is missing, the message
    // ends in ":id/layoutBtnBox". The lookups after it are not run.
    missingId: {
      id = R.id.btnConfirmSelected;
      QSSkinButtonView btnConfirmSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelected == null) {
        break missingId;
      }

      // Some ids use snake_case names while their fields use camelCase. When renaming a view, both
      // the layout id and this lookup must change together.
      id = R.id.btn_full_time;
      QSSkinButtonView btnFullTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFullTime == null) {
        break missingId;
      }

      id = R.id.full_divider;
      QSSkinView fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.iv_full_img;
      AppCompatImageView ivFullImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImg == null) {
        break missingId;
      }

      id = R.id.layoutBtnBox;
      FrameLayout layoutBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnBox == null) {
        break missingId;
      }

      id = R.id.layout_full_time;
      ConstraintLayout layoutFullTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullTime == null) {
        break missingId;
      }

      // The id is read from the msg module's R class. Matching is by integer value, so the
      // layout's view must use that same id resource.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RecyclerView rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rvConsultTimes;
      RecyclerView rvConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultTimes == null) {
        break missingId;
      }

      id = R.id.rv_interval;
      RecyclerView rvInterval = ViewBindings.findChildViewById(rootView, id);
      if (rvInterval == null) {
        break missingId;
      }

      // statusView also comes from the push module's R class, as in the commit forest binding, so
      // both layouts share one id for their status view.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tipView;
      AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tvConsultTimeTitle;
      AppCompatTextView tvConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_full;
      QSSkinTextView tvTimeFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFull == null) {
        break missingId;
      }

      id = R.id.tv_title_gender;
      QSSkinTextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.v_gender_divider;
      QSSkinView vGenderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vGenderDivider == null) {
        break missingId;
      }

      id = R.id.v_h_divider;
      QSSkinView vHDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHDivider == null) {
        break missingId;
      }

      // vTimeDivider is the last required child. Reaching the return below means all eighteen
      // lookups succeeded.
      id = R.id.v_time_divider;
      QSSkinView vTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTimeDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. That failure is separate from the missing-view exception below.
      return new JdConsultAppointmentFragmentCommitIntakeBinding((ConstraintLayout) rootView,
          btnConfirmSelected, btnFullTime, fullDivider, ivFullImg, layoutBtnBox, layoutFullTime,
          lineView, rgGender, rvConsultTimes, rvInterval, statusView, tipView, tvConsultTimeTitle,
          tvTimeFull, tvTitleGender, vGenderDivider, vHDivider, vTimeDivider);
    }
    // getResourceName turns the integer id into a readable "package:id/name" string for the
    // message. It throws NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
