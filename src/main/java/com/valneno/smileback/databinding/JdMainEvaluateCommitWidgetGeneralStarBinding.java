/*
 * Binds the layout jd_main_evaluate_commit_widget_general_star: a LottieAnimationView and a
 * TextView inside a LinearLayout root. Both inflate paths end in bind, which finds the two
 * children by ID. It returns a binding when both exist and otherwise throws, naming the missing
 * ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;

public final class JdMainEvaluateCommitWidgetGeneralStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field holds a LottieAnimationView, so callers can use the Lottie
   * animation API on it and not only ImageView methods.
   */
  @NonNull
  public final LottieAnimationView mainEvaluateImageView;

  @NonNull
  public final TextView mainEvaluateTextView;

  private JdMainEvaluateCommitWidgetGeneralStarBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView mainEvaluateImageView, @NonNull TextView mainEvaluateTextView) {
    this.rootView = rootView;
    this.mainEvaluateImageView = mainEvaluateImageView;
    this.mainEvaluateTextView = mainEvaluateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetGeneralStarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetGeneralStarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself and bind
    // receives it. A true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.jd_main_evaluate_commit_widget_general_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetGeneralStarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image first, then text. Whichever is missing first leaves its ID in id, and that
    // ID is what the exception names.
    missingId: {
      id = R.id.main_evaluate_image_view;
      LottieAnimationView mainEvaluateImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateImageView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_text_view;
      TextView mainEvaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JdMainEvaluateCommitWidgetGeneralStarBinding((LinearLayout) rootView,
          mainEvaluateImageView, mainEvaluateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
