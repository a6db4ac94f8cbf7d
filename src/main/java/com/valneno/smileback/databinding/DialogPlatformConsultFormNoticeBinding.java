/*
 * Binds the dialog_platform_consult_form_notice layout to a button with id btn_i_known, a top
 * background container, a RecyclerView, a title and a top divider, under a QSSkinConstraintLayout
 * root. Inflation in either inflate overload ends in bind. bind checks the five child ids in order
 * and builds the binding only if all exist, so callers can use every field without null checks.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormNoticeBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnIKnown;

  @NonNull
  public final LinearLayout layoutTopBg;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, so those must
   * be supplied before any items show.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogPlatformConsultFormNoticeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnIKnown, @NonNull LinearLayout layoutTopBg,
      @NonNull RecyclerView rvItem, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.btnIKnown = btnIKnown;
    this.layoutTopBg = layoutTopBg;
    this.rvItem = rvItem;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // on the next lines attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so the reported id is the earliest missing
      // one in that order.
      id = R.id.btn_i_known;
      QSSkinButtonView btnIKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnown == null) {
        break missingId;
      }

      id = R.id.layout_top_bg;
      LinearLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Casting the root requires it to be a QSSkinConstraintLayout.
      return new DialogPlatformConsultFormNoticeBinding((QSSkinConstraintLayout) rootView, btnIKnown,
          layoutTopBg, rvItem, title, topDivider);
    }
    // If only rv_item is missing, the first two checks pass, the third breaks with id set to
    // R.id.rv_item, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
