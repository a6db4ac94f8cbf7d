/*
 * Binds the jd_consult_ai_main_push_expert_view layout to its six required children. inflate
 * builds the tree and passes its root to bind, which checks the children in a fixed order
 * (avatar_1 to avatar_3, btn_close, btn_read, tv_title). bind builds the binding only when every
 * child is found, and stops with an error naming the first id it misses. The root must be a
 * QSSkinConstraintLayout; otherwise the cast in bind fails after all lookups have succeeded.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainPushExpertViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView avatar1;

  @NonNull
  public final QSSkinRadiusImageView avatar2;

  @NonNull
  public final QSSkinRadiusImageView avatar3;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final QSSkinButtonView btnRead;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultAiMainPushExpertViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView avatar1, @NonNull QSSkinRadiusImageView avatar2,
      @NonNull QSSkinRadiusImageView avatar3, @NonNull QSSkinButtonView btnClose,
      @NonNull QSSkinButtonView btnRead, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.btnClose = btnClose;
    this.btnRead = btnRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainPushExpertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainPushExpertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_push_expert_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainPushExpertViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_1;
      // The lookups run in this fixed order and stop at the first miss.
      QSSkinRadiusImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      QSSkinRadiusImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      QSSkinRadiusImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_read;
      QSSkinButtonView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is of another type, this throws ClassCastException rather than the
      // missing-view error.
      return new JdConsultAiMainPushExpertViewBinding((QSSkinConstraintLayout) rootView, avatar1,
          avatar2, avatar3, btnClose, btnRead, tvTitle);
    }
    // id was last set by the failing lookup, so a tree that lacks only btn_read reports btn_read,
    // not tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
