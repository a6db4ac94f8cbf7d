/*
 * Gives typed access to the unread-item layout jd_consult_ai_message_list_unread_item, whose root
 * is a plain ConstraintLayout with six named descendants. One of those descendants is a nested
 * QSSkinConstraintLayout. inflate turns the layout into views and hands the root to bind. bind
 * resolves the descendants one id at a time. It either throws for the first absent id or
 * constructs the binding with all six.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * getRoot returns the plain ConstraintLayout type, unlike the skinned QSSkinConstraintLayout roots
 * of the detail and list-activity bindings.
 */
public final class JdConsultAiMessageListUnreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivStamp;

  @NonNull
  public final QSSkinConstraintLayout layoutEnvelope;

  @NonNull
  public final QSSkinTextView tvDateWeek;

  @NonNull
  public final QSSkinTextView tvFrom;

  @NonNull
  public final QSSkinTextView tvReceiverName;

  @NonNull
  public final QSSkinTextView tvSendYear;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views it has
   * already checked are non-null.
   */
  private JdConsultAiMessageListUnreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivStamp, @NonNull QSSkinConstraintLayout layoutEnvelope,
      @NonNull QSSkinTextView tvDateWeek, @NonNull QSSkinTextView tvFrom,
      @NonNull QSSkinTextView tvReceiverName, @NonNull QSSkinTextView tvSendYear) {
    this.rootView = rootView;
    this.ivStamp = ivStamp;
    this.layoutEnvelope = layoutEnvelope;
    this.tvDateWeek = tvDateWeek;
    this.tvFrom = tvFrom;
    this.tvReceiverName = tvReceiverName;
    this.tvSendYear = tvSendYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageListUnreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageListUnreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the row root. A true attachToParent
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_list_unread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageListUnreadItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // findChildViewById searches every descendant below rootView at any depth, so ids nested
    // inside layoutEnvelope are found too. The root's own id is never matched. If both iv_stamp
    // and tv_from are missing, the message names iv_stamp, because it is looked up first.
    missingId: {
      id = R.id.iv_stamp;
      QSSkinImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.layout_envelope;
      QSSkinConstraintLayout layoutEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      QSSkinTextView tvDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_from;
      QSSkinTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      QSSkinTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_send_year;
      QSSkinTextView tvSendYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // ConstraintLayout.
      return new JdConsultAiMessageListUnreadItemBinding((ConstraintLayout) rootView, ivStamp,
          layoutEnvelope, tvDateWeek, tvFrom, tvReceiverName, tvSendYear);
    }
    // The exception message carries the full resource name of the id that failed, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
