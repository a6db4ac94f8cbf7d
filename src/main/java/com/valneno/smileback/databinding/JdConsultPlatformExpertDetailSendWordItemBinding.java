/*
 * Binds the words-to-visitors item layout, a ConstraintLayout root holding a rounded avatar image
 * and a text view. Both inflate overloads pass the inflated tree to bind. bind resolves the avatar
 * and then the text, and builds the binding only if both exist, so neither field is ever null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valneno.smileback.R;

/**
 * The words-to-visitors item of the platform expert detail list.
 */
public final class JdConsultPlatformExpertDetailSendWordItemBinding implements ViewBinding {
  /**
   * This field is typed as ConstraintLayout because bind casts the root to that type. A different
   * top element in the layout makes bind throw a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only QMUI widget in this binding. The lookup assignment needs the id to resolve to
   * a QMUIRadiusImageView2 or a subclass of it.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivConsultantAvatarSendWord;

  @NonNull
  public final QSSkinTextView tvSendWord;

  private JdConsultPlatformExpertDetailSendWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivConsultantAvatarSendWord,
      @NonNull QSSkinTextView tvSendWord) {
    this.rootView = rootView;
    this.ivConsultantAvatarSendWord = ivConsultantAvatarSendWord;
    this.tvSendWord = tvSendWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSendWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params taken from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSendWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Adding the view
    // is done explicitly below and fails with a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_send_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSendWordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The avatar is looked up first. If it is absent, the message names ivConsultantAvatarSendWord
    // even when tvSendWord is missing too.
    missingId: {
      id = R.id.ivConsultantAvatarSendWord;
      QMUIRadiusImageView2 ivConsultantAvatarSendWord = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantAvatarSendWord == null) {
        break missingId;
      }

      id = R.id.tvSendWord;
      QSSkinTextView tvSendWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWord == null) {
        break missingId;
      }

      // Execution reaches this point only after both lookups have returned non-null views.
      return new JdConsultPlatformExpertDetailSendWordItemBinding((ConstraintLayout) rootView,
          ivConsultantAvatarSendWord,
          tvSendWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
