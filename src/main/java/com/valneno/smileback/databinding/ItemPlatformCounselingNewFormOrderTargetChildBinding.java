/*
 * Binds the item_platform_counseling_new_form_order_target_child layout, a ConstraintLayout root
 * with fourteen children. They are one skinned edit text, one skinned image view, a plain
 * LinearLayout, a nested ConstraintLayout, a skinned frame layout, a skinned linear layout and
 * eight skinned text views. inflate builds the tree and hands it to bind, which looks every child
 * up in a fixed order and builds the binding only when all fourteen exist. The fields are final,
 * so a binding always refers to the tree it was made from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormOrderTargetChildBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. layoutItemPicker is a separate, nested
   * ConstraintLayout found by id.
   */
  private final ConstraintLayout rootView;

  public final QSSkinEditText etPickerInput;

  public final QSSkinImageView ivRadio;

  public final LinearLayout layoutInputCount;

  public final ConstraintLayout layoutItemPicker;

  public final QSSkinFrameLayout layoutPickerInput;

  public final QSSkinLinearLayout layoutPickerSelected;

  public final QSSkinTextView tvErrorPickerInput;

  public final QSSkinTextView tvErrorPickerSelect;

  public final QSSkinTextView tvHelp;

  public final QSSkinTextView tvInputCount;

  public final QSSkinTextView tvLabel;

  public final QSSkinTextView tvPickerText;

  public final QSSkinTextView tvRequiredStar;

  public final QSSkinTextView tvShowValue;

  /**
   * Takes fourteen children after the root, in the same order bind finds them. Eight of them share
   * the QSSkinTextView type, so swapping two of those arguments would compile yet bind the wrong
   * views.
   */
  private ItemPlatformCounselingNewFormOrderTargetChildBinding(ConstraintLayout rootView,
      QSSkinEditText etPickerInput, QSSkinImageView ivRadio, LinearLayout layoutInputCount,
      ConstraintLayout layoutItemPicker, QSSkinFrameLayout layoutPickerInput,
      QSSkinLinearLayout layoutPickerSelected, QSSkinTextView tvErrorPickerInput,
      QSSkinTextView tvErrorPickerSelect, QSSkinTextView tvHelp, QSSkinTextView tvInputCount,
      QSSkinTextView tvLabel, QSSkinTextView tvPickerText, QSSkinTextView tvRequiredStar,
      QSSkinTextView tvShowValue) {
    this.rootView = rootView;
    this.etPickerInput = etPickerInput;
    this.ivRadio = ivRadio;
    this.layoutInputCount = layoutInputCount;
    this.layoutItemPicker = layoutItemPicker;
    this.layoutPickerInput = layoutPickerInput;
    this.layoutPickerSelected = layoutPickerSelected;
    this.tvErrorPickerInput = tvErrorPickerInput;
    this.tvErrorPickerSelect = tvErrorPickerSelect;
    this.tvHelp = tvHelp;
    this.tvInputCount = tvInputCount;
    this.tvLabel = tvLabel;
    this.tvPickerText = tvPickerText;
    this.tvRequiredStar = tvRequiredStar;
    this.tvShowValue = tvShowValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPlatformCounselingNewFormOrderTargetChildBinding inflate(
      LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemPlatformCounselingNewFormOrderTargetChildBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build the root's layout params
    // from parent. Attaching, if asked for, is done by addView, and the same root then goes to
    // bind.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_order_target_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlatformCounselingNewFormOrderTargetChildBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The fourteen lookups follow the alphabetical order of the ids, and the first null jumps
      // out of the block. So a layout without tv_help and tv_label reports tv_help, and the views
      // already found are discarded.
      id = R.id.et_picker_input;
      QSSkinEditText etPickerInput = ViewBindings.findChildViewById(rootView, id);
      if (etPickerInput == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      QSSkinImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.layout_input_count;
      LinearLayout layoutInputCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCount == null) {
        break missingId;
      }

      id = R.id.layout_item_picker;
      ConstraintLayout layoutItemPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPicker == null) {
        break missingId;
      }

      id = R.id.layout_picker_input;
      QSSkinFrameLayout layoutPickerInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickerInput == null) {
        break missingId;
      }

      id = R.id.layout_picker_selected;
      QSSkinLinearLayout layoutPickerSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickerSelected == null) {
        break missingId;
      }

      id = R.id.tv_error_picker_input;
      QSSkinTextView tvErrorPickerInput = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPickerInput == null) {
        break missingId;
      }

      id = R.id.tv_error_picker_select;
      QSSkinTextView tvErrorPickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPickerSelect == null) {
        break missingId;
      }

      id = R.id.tv_help;
      QSSkinTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      QSSkinTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      QSSkinTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_picker_text;
      QSSkinTextView tvPickerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerText == null) {
        break missingId;
      }

      id = R.id.tv_required_star;
      QSSkinTextView tvRequiredStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredStar == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // fourteen lookups have already succeeded.
      return new ItemPlatformCounselingNewFormOrderTargetChildBinding((ConstraintLayout) rootView,
          etPickerInput, ivRadio, layoutInputCount, layoutItemPicker, layoutPickerInput,
          layoutPickerSelected, tvErrorPickerInput, tvErrorPickerSelect, tvHelp, tvInputCount,
          tvLabel, tvPickerText, tvRequiredStar, tvShowValue);
    }
    // Runs only after a break, so id still holds the resource that was not found. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
