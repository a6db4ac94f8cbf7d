/*
 * Gives typed access to the dialog layout jd_consult_ai_message_open_unread_dialog, whose
 * FrameLayout root holds one LottieAnimationView found by the id anim_view. inflate builds the
 * tree and passes its root to bind. bind throws, naming the id, if that child is absent, and
 * otherwise wraps the root and the child.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;

public final class JdConsultAiMessageOpenUnreadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  private JdConsultAiMessageOpenUnreadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageOpenUnreadDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageOpenUnreadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog's own root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_open_unread_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageOpenUnreadDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // This layout uses the id anim_view with an underscore, while the detail-loading binding
      // looks up animView. The two are different R constants.
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // FrameLayout.
      return new JdConsultAiMessageOpenUnreadDialogBinding((FrameLayout) rootView, animView);
    }
    // The missing child's full resource name is placed into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
