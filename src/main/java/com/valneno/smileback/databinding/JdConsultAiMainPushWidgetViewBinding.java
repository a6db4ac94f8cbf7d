/*
 * Binds the jd_consult_ai_main_push_widget_view layout to its five required children. One of them,
 * iv_close, is a plain AppCompatImageView; the others are skin-aware views. inflate creates the
 * tree and hands its root to bind. bind looks the children up in order and builds the binding only
 * when all are found, so every public field is non-null. The root must be a
 * QSSkinConstraintLayout.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainPushWidgetViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnRead;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final QSSkinRadiusImageView ivIcon;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Callable only from bind, after each argument has passed its null check.
   */
  private JdConsultAiMainPushWidgetViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnRead, @NonNull AppCompatImageView ivClose,
      @NonNull QSSkinRadiusImageView ivIcon, @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainPushWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainPushWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_push_widget_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainPushWidgetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_read;
      QSSkinButtonView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The declared type is checked only at this assignment. A view with this id but an
      // incompatible class causes a ClassCastException here rather than the missing-view error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QSSkinRadiusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails if the root is not a QSSkinConstraintLayout.
      return new JdConsultAiMainPushWidgetViewBinding((QSSkinConstraintLayout) rootView, btnRead,
          ivClose, ivIcon, tvDesc, tvTitle);
    }
    // id names the first failed lookup, so a tree missing both iv_icon and tv_desc reports
    // iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
