/*
 * Binds the jd_live_fragment_interaction layout, a ConstraintLayout root, to twenty child fields
 * of standard, AppCompat and two custom view types. inflate loads the layout unattached, adds it
 * to a parent on request and passes the root to bind. bind resolves twenty children by id in a
 * fixed order and throws on the first one that is absent. The root itself is not looked up: bind
 * casts it and stores the same object both in the private rootView_ that getRoot returns and in
 * the public rootView field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.bag.JDLiveBagGoodView;
import com.valneno.smileback.R;
import com.valneno.smileback.live.live.IMRoom.view.JDLiveToppingMsgTextView;

public final class JdLiveFragmentInteractionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same ConstraintLayout as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bagLayout;

  @NonNull
  public final TextView bagView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatEditText etMsgInput;

  @NonNull
  public final JDLiveBagGoodView goodView;

  @NonNull
  public final AppCompatImageView icTopMsg;

  @NonNull
  public final ImageView ivChoiceBag;

  @NonNull
  public final ImageView ivChoicePictureMsg;

  @NonNull
  public final ImageView ivChoiceWebLinkMsg;

  @NonNull
  public final AppCompatImageView ivMoreTypeMsg;

  @NonNull
  public final ImageView ivReplyCancel;

  @NonNull
  public final ConstraintLayout layoutInteractionEditor;

  @NonNull
  public final LinearLayout layoutMoreMsgType;

  /**
   * Bound from R.id.layout_reply_info, so the field name and the id are spelled differently.
   */
  @NonNull
  public final LinearLayout layoutReplayInfo;

  @NonNull
  public final ConstraintLayout layoutTopMsg;

  /**
   * The layout root exposed as a plain field; it is the very object getRoot returns, not a child
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInteractionMsg;

  /**
   * An AppCompatImageView despite the tv prefix, so image setters apply rather than text setters.
   */
  @NonNull
  public final AppCompatImageView tvInteractionSend;

  @NonNull
  public final TextView tvMsgReplyDetails;

  /**
   * The view under tv_top_msg_content must be this custom class; a view of another type there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final JDLiveToppingMsgTextView tvTopMsgContent;

  @NonNull
  public final AppCompatTextView tvToppingOrCancel;

  /**
   * The first parameter feeds rootView_ and rootView2 feeds rootView; bind passes the same object
   * for both.
   */
  private JdLiveFragmentInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bagLayout, @NonNull TextView bagView, @NonNull View dividerLine,
      @NonNull AppCompatEditText etMsgInput, @NonNull JDLiveBagGoodView goodView,
      @NonNull AppCompatImageView icTopMsg, @NonNull ImageView ivChoiceBag,
      @NonNull ImageView ivChoicePictureMsg, @NonNull ImageView ivChoiceWebLinkMsg,
      @NonNull AppCompatImageView ivMoreTypeMsg, @NonNull ImageView ivReplyCancel,
      @NonNull ConstraintLayout layoutInteractionEditor, @NonNull LinearLayout layoutMoreMsgType,
      @NonNull LinearLayout layoutReplayInfo, @NonNull ConstraintLayout layoutTopMsg,
      @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rvInteractionMsg,
      @NonNull AppCompatImageView tvInteractionSend, @NonNull TextView tvMsgReplyDetails,
      @NonNull JDLiveToppingMsgTextView tvTopMsgContent, @NonNull AppCompatTextView tvToppingOrCancel) {
    this.rootView_ = rootView;
    this.bagLayout = bagLayout;
    this.bagView = bagView;
    this.dividerLine = dividerLine;
    this.etMsgInput = etMsgInput;
    this.goodView = goodView;
    this.icTopMsg = icTopMsg;
    this.ivChoiceBag = ivChoiceBag;
    this.ivChoicePictureMsg = ivChoicePictureMsg;
    this.ivChoiceWebLinkMsg = ivChoiceWebLinkMsg;
    this.ivMoreTypeMsg = ivMoreTypeMsg;
    this.ivReplyCancel = ivReplyCancel;
    this.layoutInteractionEditor = layoutInteractionEditor;
    this.layoutMoreMsgType = layoutMoreMsgType;
    this.layoutReplayInfo = layoutReplayInfo;
    this.layoutTopMsg = layoutTopMsg;
    this.rootView = rootView2;
    this.rvInteractionMsg = rvInteractionMsg;
    this.tvInteractionSend = tvInteractionSend;
    this.tvMsgReplyDetails = tvMsgReplyDetails;
    this.tvTopMsgContent = tvTopMsgContent;
    this.tvToppingOrCancel = tvToppingOrCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static JdLiveFragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveFragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a given parent only shapes the root's layout params, so root
    // stays the layout's own ConstraintLayout for bind.
    View root = inflater.inflate(R.layout.jd_live_fragment_interaction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveFragmentInteractionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the missing
    // view for the message below.
    missingId: {
      id = R.id.bag_layout;
      ConstraintLayout bagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagLayout == null) {
        break missingId;
      }

      id = R.id.bag_view;
      TextView bagView = ViewBindings.findChildViewById(rootView, id);
      if (bagView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.etMsgInput;
      AppCompatEditText etMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (etMsgInput == null) {
        break missingId;
      }

      id = R.id.good_view;
      // JDLiveBagGoodView comes from another module; the layout must declare good_view with that
      // class, or this generic lookup's assignment throws ClassCastException.
      JDLiveBagGoodView goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      id = R.id.icTopMsg;
      AppCompatImageView icTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (icTopMsg == null) {
        break missingId;
      }

      id = R.id.iv_choice_bag;
      ImageView ivChoiceBag = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceBag == null) {
        break missingId;
      }

      id = R.id.iv_choice_picture_msg;
      ImageView ivChoicePictureMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoicePictureMsg == null) {
        break missingId;
      }

      id = R.id.iv_choice_web_link_msg;
      ImageView ivChoiceWebLinkMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceWebLinkMsg == null) {
        break missingId;
      }

      id = R.id.iv_more_type_msg;
      AppCompatImageView ivMoreTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTypeMsg == null) {
        break missingId;
      }

      id = R.id.iv_reply_cancel;
      ImageView ivReplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyCancel == null) {
        break missingId;
      }

      id = R.id.layout_interaction_editor;
      ConstraintLayout layoutInteractionEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteractionEditor == null) {
        break missingId;
      }

      id = R.id.layout_more_msg_type;
      LinearLayout layoutMoreMsgType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreMsgType == null) {
        break missingId;
      }

      id = R.id.layout_reply_info;
      LinearLayout layoutReplayInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplayInfo == null) {
        break missingId;
      }

      id = R.id.layout_top_msg;
      ConstraintLayout layoutTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMsg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup only walks the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // first fifteen lookups have succeeded.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rv_interaction_msg;
      RecyclerView rvInteractionMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvInteractionMsg == null) {
        break missingId;
      }

      id = R.id.tv_interaction_send;
      AppCompatImageView tvInteractionSend = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionSend == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_details;
      TextView tvMsgReplyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyDetails == null) {
        break missingId;
      }

      id = R.id.tv_top_msg_content;
      JDLiveToppingMsgTextView tvTopMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_topping_or_cancel;
      AppCompatTextView tvToppingOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvToppingOrCancel == null) {
        break missingId;
      }

      // rootView2 is passed twice: once for the field getRoot returns and once for the public
      // rootView.
      return new JdLiveFragmentInteractionBinding(rootView2, bagLayout, bagView, dividerLine,
          etMsgInput, goodView, icTopMsg, ivChoiceBag, ivChoicePictureMsg, ivChoiceWebLinkMsg,
          ivMoreTypeMsg, ivReplyCancel, layoutInteractionEditor, layoutMoreMsgType, layoutReplayInfo,
          layoutTopMsg, rootView2, rvInteractionMsg, tvInteractionSend, tvMsgReplyDetails,
          tvTopMsgContent, tvToppingOrCancel);
    }
    // Example: if tv_msg_reply_details is absent, eighteen lookups and the root cast succeed, id
    // stays R.id.tv_msg_reply_details, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
