/*
 * Binds the child channel layout, which has an icon, a status image and a name, to a holder whose
 * root is a skin-aware constraint layout. Both inflate overloads end in bind, so freshly inflated
 * and existing views pass the same three id checks. The one-argument overload inflates with no
 * parent and leaves the view detached.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultPayChannelSelectChildBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, and getRoot returns it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChannelIcon;

  @NonNull
  public final QSSkinImageView ivChannelStatus;

  @NonNull
  public final QSSkinTextView tvChannelName;

  private ViewConsultPayChannelSelectChildBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView ivChannelIcon, @NonNull QSSkinImageView ivChannelStatus,
      @NonNull QSSkinTextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivChannelStatus = ivChannelStatus;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultPayChannelSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultPayChannelSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The parent is still passed so the
    // inflater can take its layout parameters, and addView attaches the view afterwards.
    View root = inflater.inflate(R.layout.view_consult_pay_channel_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultPayChannelSelectChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go icon, then status, then name. A miss at any of them skips the rest and leaves id
    // on the missing view, so the message names exactly that one.
    missingId: {
      id = R.id.iv_channel_icon;
      AppCompatImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_status;
      QSSkinImageView ivChannelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelStatus == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      QSSkinTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The view handed to bind must be a QSSkinConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ViewConsultPayChannelSelectChildBinding((QSSkinConstraintLayout) rootView,
          ivChannelIcon, ivChannelStatus, tvChannelName);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
