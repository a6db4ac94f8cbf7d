/*
 * Binds the multiple-select item that also offers a text input. It holds a list of choices with
 * its container and error label, a question header, and a separate input area with its own title,
 * edit field, boxes and error text. Inflate builds the item from its layout and then calls bind,
 * which resolves nine children by ID in a fixed order. The first missing child aborts binding with
 * an exception. Because of that check, every field of a returned instance refers to a real view
 * inside the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormQuestionView;
import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormTitleView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormMultipleSelectTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the edit field for the text-input part, which is separate from the choices shown in
   * rvItems.
   */
  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  /**
   * This is a plain LinearLayout. Its ID is spelled layoutInputBox, unlike the underscore style of
   * the other IDs, and the layout file must use that exact name.
   */
  @NonNull
  public final LinearLayout layoutInputBox;

  @NonNull
  public final RelativeLayout layoutItems;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * This is the error label for the selection part; tvInputError is the one for the text input.
   */
  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvInputError;

  /**
   * This is a custom title view, not a skin text view, so it must be declared with this exact
   * class in the layout, or bind fails.
   */
  @NonNull
  public final JDPlatformCounselingFormTitleView tvInputTitle;

  private ItemPlatformCounselingNewFormMultipleSelectTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull QSSkinLinearLayout layoutInput,
      @NonNull LinearLayout layoutInputBox, @NonNull RelativeLayout layoutItems,
      @NonNull JDPlatformCounselingFormQuestionView questionView, @NonNull RecyclerView rvItems,
      @NonNull QSSkinTextView tvError, @NonNull QSSkinTextView tvInputError,
      @NonNull JDPlatformCounselingFormTitleView tvInputTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutInput = layoutInput;
    this.layoutInputBox = layoutInputBox;
    this.layoutItems = layoutItems;
    this.questionView = questionView;
    this.rvItems = rvItems;
    this.tvError = tvError;
    this.tvInputError = tvInputError;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root and is responsible for placing
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the item root here because attaching is turned off. The parent
    // only shapes the root's layout parameters, and the add happens afterwards if requested.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_multiple_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one failure exit. Each assigns id before searching, so the exception
    // always names the first absent view. For example, if et_input and layout_input exist but
    // layoutInputBox does not, the message names layoutInputBox and the remaining six lookups are
    // never run.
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

      id = R.id.layoutInputBox;
      LinearLayout layoutInputBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBox == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RelativeLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      // The question header comes after the input-related IDs in the lookup order. This order only
      // decides which missing view gets reported first.
      id = R.id.question_view;
      JDPlatformCounselingFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      QSSkinTextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      // This is the last required child. If it is found, every field has been resolved and
      // construction can proceed.
      id = R.id.tv_input_title;
      JDPlatformCounselingFormTitleView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other type, even
      // after all nine children were found.
      return new ItemPlatformCounselingNewFormMultipleSelectTextBinding((ConstraintLayout) rootView,
          etInput, layoutInput, layoutInputBox, layoutItems, questionView, rvItems, tvError,
          tvInputError, tvInputTitle);
    }
    // This is reached only by breaking out of the block above. The resource name makes the
    // NullPointerException point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
