/*
 * Binds jd_consult_ai_main_expert_dialog, a QSSkinConstraintLayout root with two buttons, a
 * RecyclerView, a divider and a title text view. inflate builds the tree and calls bind, which
 * finds the five children in order and constructs the binding only when all are present; getRoot
 * then returns the root for display. The one-argument inflate leaves the root without a parent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultAiMainExpertDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnChat;

  @NonNull
  public final QSSkinButtonView btnClose;

  /**
   * rv_content is also the id bound in JdConsultAiBottomViewBinding; each binding looks it up only
   * under its own root, so the shared id does not mix up the two lists.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final QSSkinView topDivider;

  @NonNull
  public final QSSkinTextView tvDialogTitle;

  private JdConsultAiMainExpertDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnChat, @NonNull QSSkinButtonView btnClose,
      @NonNull RecyclerView rvContent, @NonNull QSSkinView topDivider,
      @NonNull QSSkinTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.rvContent = rvContent;
    this.topDivider = topDivider;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainExpertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainExpertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done separately so that a parent passed
    // with false stays untouched.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_expert_dialog, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, and then parent must be non-null, or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainExpertDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Children are checked as btnChat, btnClose, rv_content, topDivider, tv_dialog_title; the
    // first one not found ends the block with id still set to it, so a layout missing both
    // btnClose and tv_dialog_title reports btnClose.
    missingId: {
      id = R.id.btnChat;
      QSSkinButtonView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnClose;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QSSkinTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the cast needs a QSSkinConstraintLayout root.
      return new JdConsultAiMainExpertDialogBinding((QSSkinConstraintLayout) rootView, btnChat,
          btnClose, rvContent, topDivider, tvDialogTitle);
    }
    // Only one missing id is reported per call, so a layout missing several views shows them one
    // at a time as each is added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
