/*
 * Wraps the views of the dialog_platform_counseling_result_feedback layout, giving callers typed
 * fields for its two buttons and two text views instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by id and
 * creates an instance only when all four are found. bind can also be called on a tree inflated
 * elsewhere. All fields are final and set once, so a binding keeps pointing at the views it was
 * built from.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformCounselingResultFeedbackBinding implements ViewBinding {
  /**
   * Kept private with its concrete ConstraintLayout type and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnLeft;

  @NonNull
  public final QSSkinButtonView btnRight;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  private DialogPlatformCounselingResultFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnLeft, @NonNull QSSkinButtonView btnRight,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformCounselingResultFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformCounselingResultFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so parent only supplies layout params; attaching happens
    // through addView below, and a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_platform_counseling_result_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformCounselingResultFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id being sought,
    // so the error names the first missing view in the order btn_left, btn_right, tv_desc,
    // tv_title.
    missingId: {
      id = R.id.btn_left;
      QSSkinButtonView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QSSkinButtonView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogPlatformCounselingResultFeedbackBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, tvDesc, tvTitle);
    }
    // Converts the numeric id into its resource name, in the package:id/name form, so a layout
    // without tv_desc reports that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
