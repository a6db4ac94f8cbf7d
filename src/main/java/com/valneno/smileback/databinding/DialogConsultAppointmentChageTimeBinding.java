/*
 * Binds a dialog layout with a ConstraintLayout root and eighteen children: three RecyclerViews,
 * two skinned buttons, five skinned plain views, several text views, an image, a FrameLayout, a
 * nested ConstraintLayout and a plain View. The two inflate methods create a detached root, attach
 * it to a parent when asked and call bind. bind resolves every child by ID in declaration order,
 * casts the root and returns an object whose fields are all final. The first child not found stops
 * binding with a NullPointerException naming its ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultAppointmentChageTimeBinding implements ViewBinding {
  /**
   * Same object as bind's argument, narrowed to ConstraintLayout by the cast in bind.
   */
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

  @NonNull
  public final ConstraintLayout layoutFullTime;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * A RecyclerView like rvConsultTimes and rvIntervalTimes; its items appear only after a caller
   * sets its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView rgGender;

  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final RecyclerView rvIntervalTimes;

  @NonNull
  public final TextView timeRedHint;

  @NonNull
  public final QSSkinView topDivider;

  @NonNull
  public final QSSkinTextView tvConsultTimeTitle;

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

  private DialogConsultAppointmentChageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnConfirmSelected, @NonNull QSSkinButtonView btnFullTime,
      @NonNull QSSkinView fullDivider, @NonNull AppCompatImageView ivFullImg,
      @NonNull FrameLayout layoutBtnBox, @NonNull ConstraintLayout layoutFullTime,
      @NonNull View lineView, @NonNull RecyclerView rgGender, @NonNull RecyclerView rvConsultTimes,
      @NonNull RecyclerView rvIntervalTimes, @NonNull TextView timeRedHint,
      @NonNull QSSkinView topDivider, @NonNull QSSkinTextView tvConsultTimeTitle,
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
    this.rvIntervalTimes = rvIntervalTimes;
    this.timeRedHint = timeRedHint;
    this.topDivider = topDivider;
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
  public static DialogConsultAppointmentChageTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment; the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultAppointmentChageTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // receives the ConstraintLayout itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_consult_appointment_chage_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultAppointmentChageTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Eighteen lookups follow, each storing its ID in id before searching, so the code after the
      // block can report exactly which one failed.
      id = R.id.btnConfirmSelected;
      QSSkinButtonView btnConfirmSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelected == null) {
        break missingId;
      }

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

      // This ID is read from com.valneno.module.msg.R, not the app's R; the layout's view must
      // carry that module's lineView ID, or binding stops here.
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

      id = R.id.rv_interval_times;
      RecyclerView rvIntervalTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvIntervalTimes == null) {
        break missingId;
      }

      id = R.id.time_red_hint;
      TextView timeRedHint = ViewBindings.findChildViewById(rootView, id);
      if (timeRedHint == null) {
        break missingId;
      }

      id = R.id.top_divider;
      QSSkinView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvConsultTimeTitle;
      QSSkinTextView tvConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_time_divider;
      QSSkinView vTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTimeDivider == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only when
      // every child was present.
      return new DialogConsultAppointmentChageTimeBinding((ConstraintLayout) rootView,
          btnConfirmSelected, btnFullTime, fullDivider, ivFullImg, layoutBtnBox, layoutFullTime,
          lineView, rgGender, rvConsultTimes, rvIntervalTimes, timeRedHint, topDivider,
          tvConsultTimeTitle, tvTimeFull, tvTitleGender, vGenderDivider, vHDivider, vTimeDivider);
    }
    // Example: if rv_interval_times is absent, the block breaks with id set to
    // R.id.rv_interval_times, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
