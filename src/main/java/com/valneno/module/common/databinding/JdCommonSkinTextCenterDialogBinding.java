/*
 * Holds typed references to the eight child views of the jd_common_skin_text_center_dialog layout,
 * whose root is a LinearLayout: a skinned title, a scrollable AppCompatTextView body, a skinned
 * tvMoreLink text, a LinearLayout layoutBtn, two QSSkinButtonView buttons and a plain vBtnSpace
 * View. inflate builds the view tree and delegates to bind. bind resolves all eight ids and only
 * then builds the binding through the private constructor. The binding keeps no other state, so
 * its fields always return the views found during bind.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCommonSkinTextCenterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnLeft;

  @NonNull
  public final QSSkinButtonView btnRight;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final NestedScrollView layoutDialogText;

  @NonNull
  public final AppCompatTextView tvDialogText;

  @NonNull
  public final QSSkinTextView tvDialogTitle;

  @NonNull
  public final QSSkinTextView tvMoreLink;

  @NonNull
  public final View vBtnSpace;

  private JdCommonSkinTextCenterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView btnLeft, @NonNull QSSkinButtonView btnRight,
      @NonNull LinearLayout layoutBtn, @NonNull NestedScrollView layoutDialogText,
      @NonNull AppCompatTextView tvDialogText, @NonNull QSSkinTextView tvDialogTitle,
      @NonNull QSSkinTextView tvMoreLink, @NonNull View vBtnSpace) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutBtn = layoutBtn;
    this.layoutDialogText = layoutDialogText;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMoreLink = tvMoreLink;
    this.vBtnSpace = vBtnSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonSkinTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonSkinTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root. A true attachToParent is
    // honored afterwards by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.jd_common_skin_text_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonSkinTextCenterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight required lookups run in field order. The first one that returns null ends the block
    // with id still set to it.
    missingId: {
      // These ids use snake_case resource names while the fields use camelCase, so R.id.btn_left
      // fills btnLeft. Renaming an id in the layout means changing the matching line here.
      id = R.id.btn_left;
      QSSkinButtonView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QSSkinButtonView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_dialog_text;
      NestedScrollView layoutDialogText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      AppCompatTextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QSSkinTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_link;
      QSSkinTextView tvMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLink == null) {
        break missingId;
      }

      id = R.id.v_btn_space;
      View vBtnSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSpace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after all eight children were
      // found.
      return new JdCommonSkinTextCenterDialogBinding((LinearLayout) rootView, btnLeft, btnRight,
          layoutBtn, layoutDialogText, tvDialogText, tvDialogTitle, tvMoreLink, vBtnSpace);
    }
    // Example: if only tv_more_link is absent, the six earlier lookups succeed, id stays
    // R.id.tv_more_link, v_btn_space is never searched, and the message ends with id/tv_more_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
