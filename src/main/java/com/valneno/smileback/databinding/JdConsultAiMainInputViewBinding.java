/*
 * Holds typed references to the views of the jd_consult_ai_main_input_view layout, so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each of the eight required children by id and calls the private constructor only when
 * all are present, so a binding never holds a null view. bind can also be used alone on a tree
 * inflated elsewhere, as long as that tree's root is a ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivAudioingGif;

  @NonNull
  public final QSSkinImageView ivInputType;

  @NonNull
  public final QSSkinLinearLayout layoutAudioBtn;

  @NonNull
  public final QSSkinLinearLayout layoutAudioMarkBtn;

  @NonNull
  public final QSSkinConstraintLayout layoutAudionTouchMark;

  @NonNull
  public final LinearLayout layoutInputBox;

  @NonNull
  public final QSSkinFrameLayout layoutInputType;

  @NonNull
  public final QSSkinTextView tvAudioMarkHint;

  /**
   * Private, so every instance comes from bind after all of its lookups have passed.
   */
  private JdConsultAiMainInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivAudioingGif, @NonNull QSSkinImageView ivInputType,
      @NonNull QSSkinLinearLayout layoutAudioBtn, @NonNull QSSkinLinearLayout layoutAudioMarkBtn,
      @NonNull QSSkinConstraintLayout layoutAudionTouchMark, @NonNull LinearLayout layoutInputBox,
      @NonNull QSSkinFrameLayout layoutInputType, @NonNull QSSkinTextView tvAudioMarkHint) {
    this.rootView = rootView;
    this.ivAudioingGif = ivAudioingGif;
    this.ivInputType = ivInputType;
    this.layoutAudioBtn = layoutAudioBtn;
    this.layoutAudioMarkBtn = layoutAudioMarkBtn;
    this.layoutAudionTouchMark = layoutAudionTouchMark;
    this.layoutInputBox = layoutInputBox;
    this.layoutInputType = layoutInputType;
    this.tvAudioMarkHint = tvAudioMarkHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects. A given parent still supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_input_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_audioing_gif;
      // findChildViewById searches the descendants of rootView, so a matching id on rootView
      // itself does not count.
      QSSkinImageView ivAudioingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioingGif == null) {
        break missingId;
      }

      id = R.id.iv_input_type;
      QSSkinImageView ivInputType = ViewBindings.findChildViewById(rootView, id);
      if (ivInputType == null) {
        break missingId;
      }

      id = R.id.layout_audio_btn;
      QSSkinLinearLayout layoutAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioBtn == null) {
        break missingId;
      }

      id = R.id.layout_audio_mark_btn;
      QSSkinLinearLayout layoutAudioMarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioMarkBtn == null) {
        break missingId;
      }

      id = R.id.layout_audion_touch_mark;
      QSSkinConstraintLayout layoutAudionTouchMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudionTouchMark == null) {
        break missingId;
      }

      id = R.id.layout_input_box;
      LinearLayout layoutInputBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBox == null) {
        break missingId;
      }

      id = R.id.layout_input_type;
      QSSkinFrameLayout layoutInputType = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputType == null) {
        break missingId;
      }

      id = R.id.tv_audio_mark_hint;
      QSSkinTextView tvAudioMarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioMarkHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example when bind is
      // given the root of another layout.
      return new JdConsultAiMainInputViewBinding((ConstraintLayout) rootView, ivAudioingGif,
          ivInputType, layoutAudioBtn, layoutAudioMarkBtn, layoutAudionTouchMark, layoutInputBox,
          layoutInputType, tvAudioMarkHint);
    }
    // Reached only through a break, so id holds the first lookup that failed. If only
    // iv_input_type is absent, the message ends with "<package>:id/iv_input_type" and the later
    // lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
