/*
 * Wraps one inflated consult_item_intake_pay_channel layout, exposing two QSSkinImageView children
 * and one QSSkinTextView as final fields beside a private QMUIConstraintLayout root. The inflate
 * overloads pass the new root to bind, which constructs the binding only after finding all three
 * children, and otherwise throws a NullPointerException naming the first one it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultItemIntakePayChannelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivChannelIcon;

  @NonNull
  public final QSSkinImageView ivChannelStatus;

  @NonNull
  public final QSSkinTextView tvChannelName;

  private ConsultItemIntakePayChannelBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinImageView ivChannelIcon, @NonNull QSSkinImageView ivChannelStatus,
      @NonNull QSSkinTextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivChannelStatus = ivChannelStatus;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemIntakePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemIntakePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; the parent argument only
    // affects the root's layout parameters.
    View root = inflater.inflate(R.layout.consult_item_intake_pay_channel, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemIntakePayChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: ivChannelIcon, then ivChannelStatus, then tvChannelName, and
    // the first one not found is the one named, with nothing after it looked up.
    missingId: {
      id = R.id.ivChannelIcon;
      QSSkinImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.ivChannelStatus;
      QSSkinImageView ivChannelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelStatus == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      QSSkinTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout or this cast throws ClassCastException.
      return new ConsultItemIntakePayChannelBinding((QMUIConstraintLayout) rootView, ivChannelIcon,
          ivChannelStatus, tvChannelName);
    }
    // Looks up the name of the id held when the block was left, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
