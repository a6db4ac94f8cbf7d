/*
 * Binds the dialog_platform_consult_form_infomed_consent layout to a close button, a container
 * with id scrollView, a title, a top divider and a content text view. Both inflate overloads
 * funnel into bind, which resolves the five ids in order. It constructs the binding only when all
 * are present; otherwise it throws with the missing id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormInfomedConsentBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvContent;

  private DialogPlatformConsultFormInfomedConsentBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull LinearLayout scrollView,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scrollView = scrollView;
    this.title = title;
    this.topDivider = topDivider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormInfomedConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormInfomedConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only borrows its layout params; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_infomed_consent, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormInfomedConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The lookup is assigned to LinearLayout, so a view of an unrelated type at this id fails
      // with ClassCastException.
      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_content;
      QSSkinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a QSSkinConstraintLayout as well as hold all five
      // children.
      return new DialogPlatformConsultFormInfomedConsentBinding((QSSkinConstraintLayout) rootView,
          btnClose, scrollView, title, topDivider, tvContent);
    }
    // If btn_close, scrollView and title exist but topDivider does not, id is R.id.topDivider here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
