/*
 * Gives typed access to the jd_user_rich_activity screen: a close image, a guideline, two text
 * views and a nested gradient layout, all under a ConstraintLayout root. bind looks the views up
 * in a fixed order and hands the gradient view to JdUserRichGradientBinding.bind, so this object
 * holds a second binding rather than a plain view. The first lookup that finds nothing ends bind
 * with a NullPointerException naming that id.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;

public final class JdUserRichActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final JdUserRichGradientBinding gradientLayout;

  @NonNull
  public final Guideline guideView;

  @NonNull
  public final TextView otherLoginView;

  @NonNull
  public final TextView tipView;

  private JdUserRichActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull JdUserRichGradientBinding gradientLayout,
      @NonNull Guideline guideView, @NonNull TextView otherLoginView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.gradientLayout = gradientLayout;
    this.guideView = guideView;
    this.otherLoginView = otherLoginView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserRichActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserRichActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root is returned and bound. With
    // attachToParent true, that root is added to parent afterwards.
    View root = inflater.inflate(R.layout.jd_user_rich_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserRichActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.gradientLayout;
      View gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }
      // The inner bind runs before guideView and the rest are looked up, and it throws for its own
      // ids. A gradient layout lacking a child therefore fails here, with bottomGradientView or
      // topGradientView in the message rather than gradientLayout.
      JdUserRichGradientBinding binding_gradientLayout = JdUserRichGradientBinding.bind(gradientLayout);

      id = R.id.guideView;
      Guideline guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.otherLoginView;
      TextView otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new JdUserRichActivityBinding((ConstraintLayout) rootView, closeView,
          binding_gradientLayout, guideView, otherLoginView, tipView);
    }
    // getResourceName turns the int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
