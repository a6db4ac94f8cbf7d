/*
 * Binds the views of the multiple-input form item, so code that fills the item can use a question
 * header, an input field, the input container and an error label directly. Both inflate overloads
 * pass their root to bind, which is also the entry point for views inflated elsewhere. Each lookup
 * depends on the view IDs in the layout. Renaming or removing one of them makes bind throw at
 * runtime rather than fail to build.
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

public final class ItemPlatformCounselingNewFormMultipleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  @NonNull
  public final QSSkinTextView tvError;

  /**
   * This constructor is private so that every instance comes from bind, after all four views have
   * been checked to be non-null.
   */
  private ItemPlatformCounselingNewFormMultipleInputBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPlatformCounselingNewFormMultipleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits callers that will position the
    // returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding the view to it is left
    // to the branch below, so that bind always gets the item root.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_multiple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so when a lookup fails, id names exactly the view
    // that was missing. For example, a layout without tv_error passes the first three checks and
    // then reports tv_error.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemPlatformCounselingNewFormMultipleInputBinding((ConstraintLayout) rootView,
          etInput, layoutInput, questionView, tvError);
    }
    // This turns the failed ID into its resource name so the NullPointerException points to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
