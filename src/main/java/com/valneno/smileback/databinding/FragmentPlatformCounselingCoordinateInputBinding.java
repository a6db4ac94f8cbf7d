/*
 * Holds typed references to twenty-four views of the fragment_platform_counseling_coordinate_input
 * layout, so callers reach them as fields instead of looking each one up. Either inflate overload
 * creates the view tree and hands its root to bind. bind looks up each id below that root in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root must be a QSSkinConstraintLayout, and every field is final and non-null once an instance
 * exists, so a binding stays tied to the one tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormTitleView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class FragmentPlatformCounselingCoordinateInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, which returns it as
   * QSSkinConstraintLayout rather than plain View.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Each remaining field refers to one descendant found by bind; they are public and final, so
   * callers read and configure the views directly but cannot replace them with others.
   */
  @NonNull
  public final QSSkinButtonView btnCommit;

  @NonNull
  public final StatusView coordinateStatusView;

  @NonNull
  public final QSSkinEditText etTime;

  @NonNull
  public final AppCompatImageView ivConsultantAvatar;

  @NonNull
  public final QSSkinImageView ivRadioDirect;

  @NonNull
  public final QSSkinImageView ivRadioOtherNo;

  @NonNull
  public final QSSkinImageView ivRadioOtherYes;

  @NonNull
  public final QSSkinImageView ivRadioVideo;

  @NonNull
  public final QSSkinLinearLayout layoutChannelInfo;

  @NonNull
  public final QSSkinFrameLayout layoutConsultantAvatar;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutOtherTimeNo;

  @NonNull
  public final LinearLayout layoutOtherTimeYes;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutTypeDirect;

  @NonNull
  public final LinearLayout layoutTypeVideo;

  @NonNull
  public final QSSkinTextView tvConsultantName;

  @NonNull
  public final QSSkinTextView tvConsultantNameTop;

  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvOtherTimeDesc;

  @NonNull
  public final JDPlatformCounselingFormTitleView tvOtherTimeTitle;

  @NonNull
  public final QSSkinTextView tvTimeDesc;

  @NonNull
  public final JDPlatformCounselingFormTitleView tvTimeTitle;

  @NonNull
  public final JDPlatformCounselingFormTitleView tvTypeTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private FragmentPlatformCounselingCoordinateInputBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinButtonView btnCommit,
      @NonNull StatusView coordinateStatusView, @NonNull QSSkinEditText etTime,
      @NonNull AppCompatImageView ivConsultantAvatar, @NonNull QSSkinImageView ivRadioDirect,
      @NonNull QSSkinImageView ivRadioOtherNo, @NonNull QSSkinImageView ivRadioOtherYes,
      @NonNull QSSkinImageView ivRadioVideo, @NonNull QSSkinLinearLayout layoutChannelInfo,
      @NonNull QSSkinFrameLayout layoutConsultantAvatar, @NonNull QSSkinLinearLayout layoutInput,
      @NonNull LinearLayout layoutOtherTimeNo, @NonNull LinearLayout layoutOtherTimeYes,
      @NonNull NestedScrollView layoutScroll, @NonNull LinearLayout layoutTypeDirect,
      @NonNull LinearLayout layoutTypeVideo, @NonNull QSSkinTextView tvConsultantName,
      @NonNull QSSkinTextView tvConsultantNameTop, @NonNull QSSkinTextView tvError,
      @NonNull QSSkinTextView tvOtherTimeDesc,
      @NonNull JDPlatformCounselingFormTitleView tvOtherTimeTitle,
      @NonNull QSSkinTextView tvTimeDesc, @NonNull JDPlatformCounselingFormTitleView tvTimeTitle,
      @NonNull JDPlatformCounselingFormTitleView tvTypeTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.coordinateStatusView = coordinateStatusView;
    this.etTime = etTime;
    this.ivConsultantAvatar = ivConsultantAvatar;
    this.ivRadioDirect = ivRadioDirect;
    this.ivRadioOtherNo = ivRadioOtherNo;
    this.ivRadioOtherYes = ivRadioOtherYes;
    this.ivRadioVideo = ivRadioVideo;
    this.layoutChannelInfo = layoutChannelInfo;
    this.layoutConsultantAvatar = layoutConsultantAvatar;
    this.layoutInput = layoutInput;
    this.layoutOtherTimeNo = layoutOtherTimeNo;
    this.layoutOtherTimeYes = layoutOtherTimeYes;
    this.layoutScroll = layoutScroll;
    this.layoutTypeDirect = layoutTypeDirect;
    this.layoutTypeVideo = layoutTypeVideo;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantNameTop = tvConsultantNameTop;
    this.tvError = tvError;
    this.tvOtherTimeDesc = tvOtherTimeDesc;
    this.tvOtherTimeTitle = tvOtherTimeTitle;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the constraint layout
   * without a cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentPlatformCounselingCoordinateInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPlatformCounselingCoordinateInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs; passing parent still lets the root's XML layout params be
    // built for that parent type.
    View root = inflater.inflate(R.layout.fragment_platform_counseling_coordinate_input, parent, false);
    // Attaching here instead of through inflate keeps the returned root the same in both cases;
    // addView appends root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, so no half-built binding is ever
    // returned.
    return bind(root);
  }

  /**
   * Builds a binding for a tree that already exists; rootView itself must be a
   * QSSkinConstraintLayout and must contain every id looked up below, or this throws.
   */
  @NonNull
  public static FragmentPlatformCounselingCoordinateInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding exactly the
    // id that failed; success leaves the block only through the return inside it.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById returns null when no view under rootView carries the id, and the match
      // is cast to the declared local type, so a view of another class with this id surfaces as a
      // ClassCastException rather than a null.
      QSSkinButtonView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing one stops the search: if btn_commit is
      // found but coordinate_status_view is not, id equals R.id.coordinate_status_view and the
      // remaining twenty-two ids are never checked.
      id = R.id.coordinate_status_view;
      StatusView coordinateStatusView = ViewBindings.findChildViewById(rootView, id);
      if (coordinateStatusView == null) {
        break missingId;
      }

      id = R.id.et_time;
      QSSkinEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.iv_consultant_avatar;
      AppCompatImageView ivConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.iv_radio_direct;
      QSSkinImageView ivRadioDirect = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioDirect == null) {
        break missingId;
      }

      id = R.id.iv_radio_other_no;
      QSSkinImageView ivRadioOtherNo = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioOtherNo == null) {
        break missingId;
      }

      id = R.id.iv_radio_other_yes;
      QSSkinImageView ivRadioOtherYes = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioOtherYes == null) {
        break missingId;
      }

      id = R.id.iv_radio_video;
      QSSkinImageView ivRadioVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioVideo == null) {
        break missingId;
      }

      id = R.id.layout_channel_info;
      QSSkinLinearLayout layoutChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelInfo == null) {
        break missingId;
      }

      id = R.id.layout_consultant_avatar;
      QSSkinFrameLayout layoutConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.layout_input;
      QSSkinLinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_other_time_no;
      LinearLayout layoutOtherTimeNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherTimeNo == null) {
        break missingId;
      }

      id = R.id.layout_other_time_yes;
      LinearLayout layoutOtherTimeYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherTimeYes == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_type_direct;
      LinearLayout layoutTypeDirect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeDirect == null) {
        break missingId;
      }

      id = R.id.layout_type_video;
      LinearLayout layoutTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeVideo == null) {
        break missingId;
      }

      id = R.id.tv_consultant_name;
      QSSkinTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tv_consultant_name_top;
      QSSkinTextView tvConsultantNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantNameTop == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_other_time_desc;
      QSSkinTextView tvOtherTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_time_title;
      JDPlatformCounselingFormTitleView tvOtherTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      QSSkinTextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      JDPlatformCounselingFormTitleView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      JDPlatformCounselingFormTitleView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout root is a
      // QSSkinConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPlatformCounselingCoordinateInputBinding((QSSkinConstraintLayout) rootView,
          btnCommit, coordinateStatusView, etTime, ivConsultantAvatar, ivRadioDirect,
          ivRadioOtherNo, ivRadioOtherYes, ivRadioVideo, layoutChannelInfo, layoutConsultantAvatar,
          layoutInput, layoutOtherTimeNo, layoutOtherTimeYes, layoutScroll, layoutTypeDirect,
          layoutTypeVideo, tvConsultantName, tvConsultantNameTop, tvError, tvOtherTimeDesc,
          tvOtherTimeTitle, tvTimeDesc, tvTimeTitle, tvTypeTitle);
    }
    // getResourceName yields the full package:type/entry name of the failing id, for example one
    // ending in id/tv_error when that view is absent, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout missing a
    // required view fails at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
