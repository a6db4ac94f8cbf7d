/*
 * Gives typed access to the loading layout jd_consult_ai_message_detail_loading, whose
 * LinearLayout root holds one LottieAnimationView found by the id animView. inflate builds the
 * tree and passes its root to bind. bind throws, naming the id, if that child is absent, and
 * otherwise wraps the root and the child together.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;

public final class JdConsultAiMessageDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  private JdConsultAiMessageDetailLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageDetailLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // This layout uses the camel-case id animView, while the open-unread dialog binding looks up
      // anim_view. The two are separate R constants, so renaming either one in its layout breaks
      // only its own binding.
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // LinearLayout.
      return new JdConsultAiMessageDetailLoadingBinding((LinearLayout) rootView, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
