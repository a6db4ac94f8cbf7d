/*
 * Gives typed access to the views of the item_platform_counseling_new_form_radio_text layout,
 * whose root is a LinearLayout. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and hands the root to bind. bind resolves eleven required children by
 * id, two of them custom view types, and only then calls the private constructor. A binding
 * therefore always holds a complete set of non-null views, and the first absent id aborts binding
 * with a NullPointerException that names it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormQuestionView;
import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormTitleView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormRadioTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinRadiusImageView ivPicture;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final QSSkinLinearLayout layoutInputBox;

  @NonNull
  public final QSSkinConstraintLayout layoutPicture;

  @NonNull
  public final RelativeLayout layoutRadios;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  /**
   * This list is only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRadios;

  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvInputError;

  @NonNull
  public final JDPlatformCounselingFormTitleView tvInputTitle;

  private ItemPlatformCounselingNewFormRadioTextBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull QSSkinRadiusImageView ivPicture,
      @NonNull LinearLayout layoutInput, @NonNull QSSkinLinearLayout layoutInputBox,
      @NonNull QSSkinConstraintLayout layoutPicture, @NonNull RelativeLayout layoutRadios,
      @NonNull JDPlatformCounselingFormQuestionView questionView,
      @NonNull RecyclerView rvRadios, @NonNull QSSkinTextView tvError,
      @NonNull QSSkinTextView tvInputError,
      @NonNull JDPlatformCounselingFormTitleView tvInputTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivPicture = ivPicture;
    this.layoutInput = layoutInput;
    this.layoutInputBox = layoutInputBox;
    this.layoutPicture = layoutPicture;
    this.layoutRadios = layoutRadios;
    this.questionView = questionView;
    this.rvRadios = rvRadios;
    this.tvError = tvError;
    this.tvInputError = tvInputError;
    this.tvInputTitle = tvInputTitle;
  }

  /**
   * Typed as LinearLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind expects, instead of parent.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_radio_text, parent, false);
    // Asking for attachment with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // On a failed lookup, break leaves this block with id holding the missing id, which the code
    // after the block names in the exception.
    missingId: {
      id = R.id.et_input;
      QSSkinEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      QSSkinRadiusImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_input_box;
      QSSkinLinearLayout layoutInputBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBox == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      QSSkinConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layout_radios;
      RelativeLayout layoutRadios = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadios == null) {
        break missingId;
      }

      id = R.id.question_view;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id of another class raises ClassCastException rather than taking the missing-view
      // path.
      JDPlatformCounselingFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_radios;
      RecyclerView rvRadios = ViewBindings.findChildViewById(rootView, id);
      if (rvRadios == null) {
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

      id = R.id.tv_input_title;
      JDPlatformCounselingFormTitleView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast to LinearLayout fails if a root
      // of another type was passed in.
      return new ItemPlatformCounselingNewFormRadioTextBinding((LinearLayout) rootView, etInput,
          ivPicture, layoutInput, layoutInputBox, layoutPicture, layoutRadios, questionView,
          rvRadios, tvError, tvInputError, tvInputTitle);
    }
    // Runs only after a break; getResourceName gives the full resource name of the absent id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
