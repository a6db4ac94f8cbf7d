package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.msg.R;

/**
 * Ties the video SDK switch dialog layout to ten typed views under a FrameLayout root: a close
 * image, a confirm button, five LinearLayouts and three TextViews. Both inflate forms funnel into
 * bind. bind checks each id in field order and builds the binding only when all ten are present.
 * Otherwise it throws NullPointerException with the first missing id's resource name.
 */
public final class JdMsgDialogVideoSdkSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final LinearLayout layoutCurrent;

  @NonNull
  public final LinearLayout layoutSdk1;

  @NonNull
  public final LinearLayout layoutSdk2;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final TextView tvCurrent1;

  @NonNull
  public final TextView tvCurrent2;

  @NonNull
  public final TextView tvCurrentText;

  /**
   * Only bind calls this constructor, and only after all ten lookups succeed, so every field is
   * non-null on an instance.
   */
  private JdMsgDialogVideoSdkSwitchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull QSSkinButtonView btnConfirm, @NonNull LinearLayout contentBox, @NonNull LinearLayout layoutCurrent, @NonNull LinearLayout layoutSdk1, @NonNull LinearLayout layoutSdk2, @NonNull LinearLayout layoutSelect, @NonNull TextView tvCurrent1, @NonNull TextView tvCurrent2, @NonNull TextView tvCurrentText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.contentBox = contentBox;
    this.layoutCurrent = layoutCurrent;
    this.layoutSdk1 = layoutSdk1;
    this.layoutSdk2 = layoutSdk2;
    this.layoutSelect = layoutSelect;
    this.tvCurrent1 = tvCurrent1;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrentText = tvCurrentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgDialogVideoSdkSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and the layout root's layout_ attributes do
    // not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgDialogVideoSdkSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the layout's own root, even with a parent, because inflation here never
    // attaches. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_msg_dialog_video_sdk_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgDialogVideoSdkSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, btnConfirm and contentBox, then the four layout fields, then the three
    // tv fields. If layoutSdk2 is absent, the search stops at the sixth id, and layoutSelect and
    // the TextViews are never looked up.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contentBox;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.layoutCurrent;
      LinearLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layoutSdk1;
      LinearLayout layoutSdk1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdk1 == null) {
        break missingId;
      }

      id = R.id.layoutSdk2;
      LinearLayout layoutSdk2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdk2 == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      // tvCurrent1 and tvCurrent2 are resolved as plain TextView. A view of another kind under
      // these ids fails the assignment with ClassCastException.
      id = R.id.tvCurrent1;
      TextView tvCurrent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent1 == null) {
        break missingId;
      }

      id = R.id.tvCurrent2;
      TextView tvCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentText;
      TextView tvCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new JdMsgDialogVideoSdkSwitchBinding((FrameLayout) rootView, btnClose, btnConfirm, contentBox, layoutCurrent, layoutSdk1, layoutSdk2, layoutSelect, tvCurrent1, tvCurrent2, tvCurrentText);
    }
    // With getResourceName, the message reads Missing required view with ID: followed by a
    // package:type/entry name, such as one ending in :id/layoutSdk2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
