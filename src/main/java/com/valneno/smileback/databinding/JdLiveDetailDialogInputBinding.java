/*
 * Binds the jd_live_detail_dialog_input layout to typed references for an edit text, a frame
 * layout, a linear layout, several image views and a text view. Both inflate overloads pass the
 * inflated root to bind. bind resolves each required child in order and throws on the first that
 * is absent. The root ConstraintLayout is returned by getRoot and is also stored as
 * layoutInteractionEditor, so the two refer to one view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdLiveDetailDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinEditText etMsgInput;

  @NonNull
  public final QSSkinFrameLayout inputLayout;

  @NonNull
  public final QSSkinImageView ivMoreTypeMsg;

  @NonNull
  public final ImageView ivReplyCancel;

  /**
   * Holds the same ConstraintLayout as rootView, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutInteractionEditor;

  @NonNull
  public final QSSkinLinearLayout layoutReplayInfo;

  @NonNull
  public final QSSkinImageView tvInteractionSend;

  @NonNull
  public final TextView tvMsgReplyDetails;

  /**
   * Private, so instances come only from bind, after every looked-up reference has been checked
   * for null.
   */
  private JdLiveDetailDialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etMsgInput, @NonNull QSSkinFrameLayout inputLayout,
      @NonNull QSSkinImageView ivMoreTypeMsg, @NonNull ImageView ivReplyCancel,
      @NonNull ConstraintLayout layoutInteractionEditor,
      @NonNull QSSkinLinearLayout layoutReplayInfo, @NonNull QSSkinImageView tvInteractionSend,
      @NonNull TextView tvMsgReplyDetails) {
    this.rootView = rootView;
    this.etMsgInput = etMsgInput;
    this.inputLayout = inputLayout;
    this.ivMoreTypeMsg = ivMoreTypeMsg;
    this.ivReplyCancel = ivReplyCancel;
    this.layoutInteractionEditor = layoutInteractionEditor;
    this.layoutReplayInfo = layoutReplayInfo;
    this.tvInteractionSend = tvInteractionSend;
    this.tvMsgReplyDetails = tvMsgReplyDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attach. The root's own layout_ attributes are then not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build layout params from the
    // root's attributes. Attaching is left to addView, because attachToRoot true would return the
    // parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.jd_live_detail_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailDialogInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinEditText etMsgInput = ViewBindings.findChildViewById(rootView, R.id.etMsgInput);
      if (etMsgInput == null) {
        id = R.id.etMsgInput;
        break missingId;
      }
      QSSkinFrameLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.inputLayout);
      if (inputLayout == null) {
        id = R.id.inputLayout;
        break missingId;
      }
      QSSkinImageView ivMoreTypeMsg = ViewBindings.findChildViewById(rootView, R.id.ivMoreTypeMsg);
      if (ivMoreTypeMsg == null) {
        id = R.id.ivMoreTypeMsg;
        break missingId;
      }
      ImageView ivReplyCancel = ViewBindings.findChildViewById(rootView, R.id.ivReplyCancel);
      if (ivReplyCancel == null) {
        id = R.id.ivReplyCancel;
        break missingId;
      }
      // The root itself is this view, so it is taken by cast with no lookup or null check. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutInteractionEditor = (ConstraintLayout) rootView;

      QSSkinLinearLayout layoutReplayInfo = ViewBindings.findChildViewById(rootView, R.id.layoutReplayInfo);
      if (layoutReplayInfo == null) {
        id = R.id.layoutReplayInfo;
        break missingId;
      }
      QSSkinImageView tvInteractionSend = ViewBindings.findChildViewById(rootView, R.id.tvInteractionSend);
      if (tvInteractionSend == null) {
        id = R.id.tvInteractionSend;
        break missingId;
      }
      TextView tvMsgReplyDetails = ViewBindings.findChildViewById(rootView, R.id.tvMsgReplyDetails);
      if (tvMsgReplyDetails == null) {
        id = R.id.tvMsgReplyDetails;
        break missingId;
      }
      // layoutInteractionEditor and the first argument are the same object, cast twice.
      return new JdLiveDetailDialogInputBinding((ConstraintLayout) rootView, etMsgInput, inputLayout,
          ivMoreTypeMsg, ivReplyCancel, layoutInteractionEditor, layoutReplayInfo, tvInteractionSend,
          tvMsgReplyDetails);
    }
    // Reached only through a break, with id holding the first missing view's id. For example, if
    // etMsgInput and tvMsgReplyDetails are both absent, the NullPointerException names etMsgInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
