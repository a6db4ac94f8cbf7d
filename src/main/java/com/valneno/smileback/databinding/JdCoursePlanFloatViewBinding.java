/*
 * Binds the two child views of the jd_course_plan_float_view layout, a text view and an image
 * view, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up both children by id, throws a NullPointerException naming the first absent one, and
 * otherwise casts the root and builds the instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCoursePlanFloatViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView floatCloseView;

  @NonNull
  public final AppCompatImageView imgFloat;

  private JdCoursePlanFloatViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView floatCloseView, @NonNull AppCompatImageView imgFloat) {
    this.rootView = rootView;
    this.floatCloseView = floatCloseView;
    this.imgFloat = imgFloat;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCoursePlanFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCoursePlanFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_plan_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCoursePlanFloatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, if imgFloat is
    // absent, floatCloseView was found, id is R.id.imgFloat, and the message names it.
    missingId: {
      id = R.id.floatCloseView;
      AppCompatTextView floatCloseView = ViewBindings.findChildViewById(rootView, id);
      if (floatCloseView == null) {
        break missingId;
      }

      id = R.id.imgFloat;
      AppCompatImageView imgFloat = ViewBindings.findChildViewById(rootView, id);
      if (imgFloat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a QMUIConstraintLayout.
      return new JdCoursePlanFloatViewBinding((QMUIConstraintLayout) rootView, floatCloseView,
          imgFloat);
    }
    // getResourceName turns the failed id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
