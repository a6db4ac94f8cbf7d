/*
 * Binds the dialog layout jd_consult_online_expert_impression_dialog, a QSSkinConstraintLayout
 * root, to its close button, RecyclerView, divider and title. Both inflate methods produce the
 * root and pass it to bind. bind looks the four children up in a fixed order and throws on the
 * first missing one, so every field of a returned binding is set.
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

public final class JdConsultOnlineExpertImpressionDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  /**
   * The RecyclerView found under R.id.rv_content; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final QSSkinView topDivider;

  @NonNull
  public final QSSkinTextView tvDialogTitle;

  /**
   * Private, so the only way to get an instance is bind, once every lookup has succeeded.
   */
  private JdConsultOnlineExpertImpressionDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull RecyclerView rvContent,
      @NonNull QSSkinView topDivider, @NonNull QSSkinTextView tvDialogTitle) {
    this.rootView = rootView;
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
  public static JdConsultOnlineExpertImpressionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertImpressionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_impression_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertImpressionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Order matters only for the error: btnClose, rv_content, topDivider, tv_dialog_title. If
    // rv_content and tv_dialog_title are both absent, the message names R.id.rv_content.
    missingId: {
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

      // rootView itself must be a QSSkinConstraintLayout; it is cast, not found by id.
      return new JdConsultOnlineExpertImpressionDialogBinding((QSSkinConstraintLayout) rootView,
          btnClose, rvContent, topDivider, tvDialogTitle);
    }
    // The id is the one whose lookup broke out of the block, turned into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
