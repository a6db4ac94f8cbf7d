/*
 * Wraps the views of the jd_home_activity_video_detail layout in one object with a typed field per
 * view. Both inflate overloads inflate that layout and pass its root to bind. bind fills 16 fields
 * by id lookup below the root and one field, contentView, directly from the root itself. It
 * throws, naming the first missing id, if any lookup returns null. The fields are final and point
 * into the view tree from one inflation.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.home.detail.view.JDCanTipView;
import com.valneno.smileback.home.detail.view.JDHomeActVideoView;
import com.valneno.smileback.home.detail.view.JDMediaBottomView;
import com.valneno.smileback.home.detail.view.videoCommentPoll.AutoPollRecyclerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances exist only after bind succeeds, so every public field is non-null for the binding's
 * whole life.
 */
public final class JdHomeActivityVideoDetailBinding implements ViewBinding {
  /**
   * The root that bind received. contentView refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final JDMediaBottomView bottomView;

  @NonNull
  public final QMUIRoundButton btnFollow;

  @NonNull
  public final JDCanTipView canTipView;

  @NonNull
  public final QMUILinearLayout commentShadow;

  /**
   * Not found by id like the other fields: it is the root itself. So contentView == getRoot()
   * always holds.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  @NonNull
  public final QMUIRadiusImageView ivUserIcon;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final AutoPollRecyclerView rvPollComment;

  @NonNull
  public final QMUIQQFaceView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final CoordinatorLayout vBottomSpace;

  @NonNull
  public final StatusView videoStatusView;

  @NonNull
  public final JDHomeActVideoView videoView;

  /**
   * Private, so bind is the only way to get an instance. It is called only once every looked-up
   * view is non-null.
   */
  private JdHomeActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull JDMediaBottomView bottomView,
      @NonNull QMUIRoundButton btnFollow, @NonNull JDCanTipView canTipView,
      @NonNull QMUILinearLayout commentShadow, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatImageView ivCloseIcon, @NonNull AppCompatImageView ivShareIcon,
      @NonNull QMUIRadiusImageView ivUserIcon, @NonNull FrameLayout layoutVideo,
      @NonNull AutoPollRecyclerView rvPollComment, @NonNull QMUIQQFaceView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull CoordinatorLayout vBottomSpace, @NonNull StatusView videoStatusView,
      @NonNull JDHomeActVideoView videoView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomView = bottomView;
    this.btnFollow = btnFollow;
    this.canTipView = canTipView;
    this.commentShadow = commentShadow;
    this.contentView = contentView;
    this.ivCloseIcon = ivCloseIcon;
    this.ivShareIcon = ivShareIcon;
    this.ivUserIcon = ivUserIcon;
    this.layoutVideo = layoutVideo;
    this.rvPollComment = rvPollComment;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vBottomSpace = vBottomSpace;
    this.videoStatusView = videoStatusView;
    this.videoView = videoView;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the caller
   * adds it somewhere.
   */
  @NonNull
  public static JdHomeActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static JdHomeActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching the root, while a non-null parent still shapes
    // its layout params. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.jd_home_activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 16 id-backed views in field order. The first null result sends control to the
   * error code with id naming that view.
   */
  @NonNull
  public static JdHomeActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return to the error code below, carrying the id of the failed
    // lookup.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      JDMediaBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      QMUIRoundButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.canTipView;
      JDCanTipView canTipView = ViewBindings.findChildViewById(rootView, id);
      if (canTipView == null) {
        break missingId;
      }

      id = R.id.commentShadow;
      QMUILinearLayout commentShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentShadow == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is not changed here. If the root is not a ConstraintLayout,
      // this throws ClassCastException once the first five lookups have passed, and the rest are
      // never searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.ivCloseIcon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      AppCompatImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      QMUIRadiusImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rvPollComment;
      AutoPollRecyclerView rvPollComment = ViewBindings.findChildViewById(rootView, id);
      if (rvPollComment == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      QMUIQQFaceView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vBottomSpace;
      CoordinatorLayout vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.videoStatusView;
      StatusView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      id = R.id.videoView;
      JDHomeActVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root again. It is the same object as contentView, so the constructor receives
      // that view twice.
      return new JdHomeActivityVideoDetailBinding((ConstraintLayout) rootView, bottomSheetLayout,
          bottomView, btnFollow, canTipView, commentShadow, contentView, ivCloseIcon, ivShareIcon,
          ivUserIcon, layoutVideo, rvPollComment, tvSubTitle, tvTitle, tvUserName, vBottomSpace,
          videoStatusView, videoView);
    }
    // Reached only through a break. For example, a missing rvPollComment leaves id equal to
    // R.id.rvPollComment, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
