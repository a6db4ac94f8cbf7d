/*
 * Binds the jd_consult_main_ai_fragment layout: a ConstraintLayout root holding four custom views,
 * animationView, bottomContent, inputView and pushView. The inflate overloads only build the tree.
 * bind resolves each child by id in that order and returns a binding with all four set, or throws
 * for the first missing one. The views themselves are not configured here.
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

import com.valneno.module.consult.center.ai.JDConsultMainAiAnimationView;
import com.valneno.module.consult.center.ai.view.JDConsultAiMainInputView;
import com.valneno.module.consult.center.ai.view.JDConsultAiMainPushView;
import com.valneno.module.consult.center.ai.view.card.JDConsultAiBottomView;
import com.valneno.smileback.R;

public final class JdConsultMainAiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDConsultMainAiAnimationView animationView;

  @NonNull
  public final JDConsultAiBottomView bottomContent;

  @NonNull
  public final JDConsultAiMainInputView inputView;

  @NonNull
  public final JDConsultAiMainPushView pushView;

  private JdConsultMainAiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDConsultMainAiAnimationView animationView,
      @NonNull JDConsultAiBottomView bottomContent, @NonNull JDConsultAiMainInputView inputView,
      @NonNull JDConsultAiMainPushView pushView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomContent = bottomContent;
    this.inputView = inputView;
    this.pushView = pushView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. Attaching, when
    // requested, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With animationView and bottom_content found but input_view missing, id is R.id.input_view at
    // the break. push_view is not searched, and the exception names input_view.
    missingId: {
      id = R.id.animationView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of another class fails here with ClassCastException.
      JDConsultMainAiAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      JDConsultAiBottomView bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.input_view;
      JDConsultAiMainInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.push_view;
      JDConsultAiMainPushView pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new JdConsultMainAiFragmentBinding((ConstraintLayout) rootView, animationView,
          bottomContent, inputView, pushView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
