/*
 * Wraps one inflated consult_item_health_center_service_list layout, exposing three of its child
 * views as final fields beside a private ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves every id before calling the private constructor, so no binding exists with
 * an unfound view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultItemHealthCenterServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView textItemContent;

  @NonNull
  public final AppCompatTextView textItemTitle;

  @NonNull
  public final AppCompatTextView textNum;

  private ConsultItemHealthCenterServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView textItemContent, @NonNull AppCompatTextView textItemTitle,
      @NonNull AppCompatTextView textNum) {
    this.rootView = rootView;
    this.textItemContent = textItemContent;
    this.textItemTitle = textItemTitle;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemHealthCenterServiceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without layout parameters from any container; attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemHealthCenterServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root, which bind needs; the
    // optional parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.consult_item_health_center_service_list, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemHealthCenterServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries id out of the block unchanged, so the exception below names whichever of
    // textItemContent, textItemTitle or textNum was looked up last and not found; later lookups
    // are not attempted.
    missingId: {
      id = R.id.textItemContent;
      QSSkinTextView textItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemContent == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      AppCompatTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      id = R.id.textNum;
      AppCompatTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ConsultItemHealthCenterServiceListBinding((ConstraintLayout) rootView,
          textItemContent, textItemTitle, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
