/*
 * Gives typed access to the views of the item_platform_counseling_new_form_picker layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds the ten required
 * children by id and passes them, with the root, to the private constructor. Because bind is the
 * only way to make an instance, any binding that exists has every field set and non-null. Callers
 * place getRoot() in their hierarchy and use the public fields to fill or read the children.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinEditText etOtherInput;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout layoutInputCount;

  @NonNull
  public final QSSkinFrameLayout layoutOtherInput;

  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvInputCount;

  @NonNull
  public final QSSkinTextView tvRequiredStar;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final QSSkinTextView tvValue;

  @NonNull
  public final QSSkinView vLine;

  private ItemPlatformCounselingNewFormPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etOtherInput, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout layoutInputCount, @NonNull QSSkinFrameLayout layoutOtherInput,
      @NonNull QSSkinTextView tvError, @NonNull QSSkinTextView tvInputCount,
      @NonNull QSSkinTextView tvRequiredStar, @NonNull QSSkinTextView tvTitle,
      @NonNull QSSkinTextView tvValue, @NonNull QSSkinView vLine) {
    this.rootView = rootView;
    this.etOtherInput = etOtherInput;
    this.ivArrow = ivArrow;
    this.layoutInputCount = layoutInputCount;
    this.layoutOtherInput = layoutOtherInput;
    this.tvError = tvError;
    this.tvInputCount = tvInputCount;
    this.tvRequiredStar = tvRequiredStar;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  /**
   * Narrows the View returned by the ViewBinding interface to ConstraintLayout, the type bind
   * casts the root to, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is not attached, so
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent;
    // parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_picker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the id just tried. Lookups run in this order, so if tv_title and v_line are
    // both absent, tv_title is the one reported.
    missingId: {
      id = R.id.et_other_input;
      QSSkinEditText etOtherInput = ViewBindings.findChildViewById(rootView, id);
      if (etOtherInput == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_input_count;
      LinearLayout layoutInputCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCount == null) {
        break missingId;
      }

      id = R.id.layout_other_input;
      QSSkinFrameLayout layoutOtherInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      QSSkinTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_required_star;
      QSSkinTextView tvRequiredStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      QSSkinTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      QSSkinView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ItemPlatformCounselingNewFormPickerBinding((ConstraintLayout) rootView,
          etOtherInput, ivArrow, layoutInputCount, layoutOtherInput, tvError, tvInputCount,
          tvRequiredStar, tvTitle, tvValue, vLine);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
