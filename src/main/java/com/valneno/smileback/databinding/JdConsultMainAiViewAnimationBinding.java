/*
 * Binds six views of jd_consult_main_ai_view_animation to fields under an androidx
 * ConstraintLayout root, among them a LottieAnimationView and QSSkin image, text and button views.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds every id in a
 * fixed order and creates the binding only when all six are present; otherwise it throws a
 * NullPointerException with the missing id's name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinSuffixTextView;

public final class JdConsultMainAiViewAnimationBinding implements ViewBinding {
  /**
   * Unlike the public fields, the root is private and typed as a plain ConstraintLayout, matching
   * the cast bind applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aiImageView;

  @NonNull
  public final QSSkinImageView foregroundView;

  @NonNull
  public final QSSkinImageView ivMessage;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final QSSkinSuffixTextView tipTextView;

  /**
   * Held as a QSSkinButtonView, so bind needs the view with id tv_msg_count to be of that class or
   * a subclass.
   */
  @NonNull
  public final QSSkinButtonView tvMsgCount;

  private JdConsultMainAiViewAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aiImageView, @NonNull QSSkinImageView foregroundView,
      @NonNull QSSkinImageView ivMessage, @NonNull LinearLayout tipLayout,
      @NonNull QSSkinSuffixTextView tipTextView, @NonNull QSSkinButtonView tvMsgCount) {
    this.rootView = rootView;
    this.aiImageView = aiImageView;
    this.foregroundView = foregroundView;
    this.ivMessage = ivMessage;
    this.tipLayout = tipLayout;
    this.tipTextView = tipTextView;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiViewAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiViewAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_main_ai_view_animation, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. The view was inflated with parent only to get
      // layout params, so it is added here, and a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiViewAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // Because id is overwritten before each lookup, it equals the id whose lookup failed when
    // control breaks out to the error path.
    missingId: {
      id = R.id.aiImageView;
      // The lookup result is cast to LottieAnimationView on assignment, so a view of another class
      // under this id throws ClassCastException.
      LottieAnimationView aiImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiImageView == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      QSSkinImageView foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.iv_message;
      QSSkinImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      QSSkinSuffixTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      QSSkinButtonView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new JdConsultMainAiViewAnimationBinding((ConstraintLayout) rootView, aiImageView,
          foregroundView, ivMessage, tipLayout, tipTextView, tvMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
