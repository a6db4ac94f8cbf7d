/*
 * Binds the dialog_platform_consult_form_review_child2_child layout to its LinearLayout root and
 * two text children, desc1 and desc2. Whether inflated here or passed in, the root goes through
 * bind, which either returns a binding with both children set or throws naming the missing one.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewChild2ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView desc1;

  @NonNull
  public final QSSkinTextView desc2;

  private DialogPlatformConsultFormReviewChild2ChildBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView desc1, @NonNull QSSkinTextView desc2) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2ChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2ChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, the view that bind
    // searches and casts.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review_child2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2ChildBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Because id is reassigned before every lookup, a break leaves it holding desc1's ID when
    // desc1 is absent, and desc2's only when desc1 was found.
    missingId: {
      id = R.id.desc1;
      QSSkinTextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      QSSkinTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogPlatformConsultFormReviewChild2ChildBinding((LinearLayout) rootView, desc1,
          desc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
