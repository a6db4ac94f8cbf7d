/*
 * Binds the dialog_platform_consult_form_agreement layout to typed, non-null fields for its close
 * button, top text row and text, scroll view, title, top divider and content text. Both inflate
 * methods end in bind, which also accepts a root the caller inflated elsewhere. bind resolves
 * every child id and is the only place an instance is built. If any of the seven views is missing,
 * bind throws rather than return a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormAgreementBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot with its concrete type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final QSSkinLinearLayout layoutTopText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvContent;

  @NonNull
  public final QSSkinTextView tvTopText;

  private DialogPlatformConsultFormAgreementBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull QSSkinLinearLayout layoutTopText,
      @NonNull NestedScrollView scrollView, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider, @NonNull QSSkinTextView tvContent,
      @NonNull QSSkinTextView tvTopText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTopText = layoutTopText;
    this.scrollView = scrollView;
    this.title = title;
    this.topDivider = topDivider;
    this.tvContent = tvContent;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params.
   */
  @NonNull
  public static DialogPlatformConsultFormAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so the root gets layout params from it without
   * being attached; addView then attaches it. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static DialogPlatformConsultFormAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first one not found among rootView's children.
   */
  @NonNull
  public static DialogPlatformConsultFormAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_top_text;
      QSSkinLinearLayout layoutTopText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_top_text;
      QSSkinTextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a QSSkinConstraintLayout, even
      // when every child was found.
      return new DialogPlatformConsultFormAgreementBinding((QSSkinConstraintLayout) rootView,
          btnClose, layoutTopText, scrollView, title, topDivider, tvContent, tvTopText);
    }
    // For example, if btn_close and layout_top_text are found but scrollView is not, id still
    // holds R.id.scrollView and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
