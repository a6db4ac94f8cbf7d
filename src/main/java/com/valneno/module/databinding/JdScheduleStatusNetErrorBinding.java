/*
 * Inflates the network error layout and keeps typed references to its root, an image, a text view
 * and a linear layout container. Both inflate overloads pass through bind, which checks every
 * child before the private constructor runs. Callers reach the children only through the public
 * fields and the root only through getRoot. The binding keeps no state besides these references.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleStatusNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgNetError;

  @NonNull
  public final QMUILinearLayout layoutAgain;

  @NonNull
  public final AppCompatTextView textNetError;

  /**
   * Private, so bind's null checks always come before construction.
   */
  private JdScheduleStatusNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgNetError, @NonNull QMUILinearLayout layoutAgain,
      @NonNull AppCompatTextView textNetError) {
    this.rootView = rootView;
    this.imgNetError = imgNetError;
    this.layoutAgain = layoutAgain;
    this.textNetError = textNetError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleStatusNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleStatusNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind, and parent is
    // used only for layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.jd_schedule_status_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imgNetError, layoutAgain and textNetError in that order and stops at the first one
   * that is absent.
   */
  @NonNull
  public static JdScheduleStatusNetErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the view that is missing.
    int id;
    missingId: {
      id = R.id.imgNetError;
      AppCompatImageView imgNetError = ViewBindings.findChildViewById(rootView, id);
      if (imgNetError == null) {
        break missingId;
      }

      // Example: if imgNetError is found but this lookup returns null, id stays R.id.layoutAgain,
      // textNetError is never looked up, and the exception names layoutAgain.
      id = R.id.layoutAgain;
      QMUILinearLayout layoutAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgain == null) {
        break missingId;
      }

      id = R.id.textNetError;
      AppCompatTextView textNetError = ViewBindings.findChildViewById(rootView, id);
      if (textNetError == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast requires a ConstraintLayout root, and
      // any other type throws ClassCastException.
      return new JdScheduleStatusNetErrorBinding((ConstraintLayout) rootView, imgNetError,
          layoutAgain, textNetError);
    }
    // Converts the failing id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
