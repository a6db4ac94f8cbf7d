/*
 * Holds typed references to the nine child views of a picture message row, so a caller can update
 * them without searching the hierarchy each time. inflate creates the row from its layout and
 * hands the root to bind. bind can also be called directly on a view already inflated from that
 * layout. bind checks the children in a fixed order and stops at the first absent one, so only the
 * earliest missing view in that order is ever reported.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.detail.view.JDLiveTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveItemMsgListTypePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMsgContentPic;

  @NonNull
  public final AppCompatImageView ivMsgStatusFail;

  @NonNull
  public final QMUIConstraintLayout layoutMsgContentPic;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final QMUILoadingView loadingImgMsg;

  @NonNull
  public final JDLiveTagView memberTagView;

  @NonNull
  public final TextView tvMsgSenderNamePic;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final QMUIRoundButton viewIdentityPic;

  private JdLiveItemMsgListTypePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivMsgContentPic, @NonNull AppCompatImageView ivMsgStatusFail,
      @NonNull QMUIConstraintLayout layoutMsgContentPic, @NonNull LinearLayout layoutProgress,
      @NonNull QMUILoadingView loadingImgMsg, @NonNull JDLiveTagView memberTagView,
      @NonNull TextView tvMsgSenderNamePic, @NonNull TextView tvProgress,
      @NonNull QMUIRoundButton viewIdentityPic) {
    this.rootView = rootView;
    this.ivMsgContentPic = ivMsgContentPic;
    this.ivMsgStatusFail = ivMsgStatusFail;
    this.layoutMsgContentPic = layoutMsgContentPic;
    this.layoutProgress = layoutProgress;
    this.loadingImgMsg = loadingImgMsg;
    this.memberTagView = memberTagView;
    this.tvMsgSenderNamePic = tvMsgSenderNamePic;
    this.tvProgress = tvProgress;
    this.viewIdentityPic = viewIdentityPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemMsgListTypePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMsgListTypePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so that adding the view is
    // controlled only by attachToParent below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.jd_live_item_msg_list_type_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMsgListTypePictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null jumps past the return. id is set before
    // each lookup, so on failure it names exactly the missing view. For example, a layout without
    // tvProgress fails with id equal to R.id.tvProgress even though the seven views before it were
    // found.
    missingId: {
      id = R.id.ivMsgContentPic;
      QMUIRadiusImageView ivMsgContentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgContentPic == null) {
        break missingId;
      }

      id = R.id.ivMsgStatusFail;
      AppCompatImageView ivMsgStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusFail == null) {
        break missingId;
      }

      id = R.id.layoutMsgContentPic;
      QMUIConstraintLayout layoutMsgContentPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContentPic == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.loadingImgMsg;
      QMUILoadingView loadingImgMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImgMsg == null) {
        break missingId;
      }

      id = R.id.memberTagView;
      JDLiveTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.tvMsgSenderNamePic;
      TextView tvMsgSenderNamePic = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSenderNamePic == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewIdentityPic;
      QMUIRoundButton viewIdentityPic = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentityPic == null) {
        break missingId;
      }

      // The views go in constructor parameter order, and the root must be a ConstraintLayout for
      // the cast to succeed. tvMsgSenderNamePic and tvProgress share the TextView type, so
      // swapping them here would still compile but would bind each field to the other view.
      return new JdLiveItemMsgListTypePictureBinding((ConstraintLayout) rootView, ivMsgContentPic,
          ivMsgStatusFail, layoutMsgContentPic, layoutProgress, loadingImgMsg, memberTagView,
          tvMsgSenderNamePic, tvProgress, viewIdentityPic);
    }
    // Resolves the failing id to its resource name for the exception message. The thrown type is
    // NullPointerException even though the cause is a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
