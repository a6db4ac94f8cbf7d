/*
 * Wraps the inflated multiple-input form item: an edit field, the layout around it, a question
 * header view and an error text, all held as final fields. Callers can inflate a fresh item with
 * either inflate overload, which both end in bind, or they can call bind on a view tree that
 * already exists. bind needs all four children to be present under the given root. Otherwise it
 * throws before any binding object is built, so a binding that is returned never holds null views.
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

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormMultipleInput2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the field the user types into; it sits inside layoutInput.
   */
  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  @NonNull
  public final QSSkinTextView tvError;

  private ItemPlatformCounselingNewFormMultipleInput2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull QSSkinLinearLayout layoutInput,
      @NonNull JDPlatformCounselingFormQuestionView questionView, @NonNull QSSkinTextView tvError) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutInput = layoutInput;
    this.questionView = questionView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleInput2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This only inflates; the caller must add getRoot() to a container before the item is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleInput2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so inflate always returns the
    // inflated root rather than the parent. That return value is what bind receives.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_multiple_input2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleInput2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: et_input, layout_input, question_view, tv_error. The first
    // one that is missing stops the search, and id keeps its value for the error message.
    missingId: {
      id = R.id.et_input;
      QSSkinEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_input;
      QSSkinLinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDPlatformCounselingFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is some other type
      // fails here with ClassCastException.
      return new ItemPlatformCounselingNewFormMultipleInput2Binding((ConstraintLayout) rootView,
          etInput, layoutInput, questionView, tvError);
    }
    // This is reached only through a break, that is, only when a required child could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
