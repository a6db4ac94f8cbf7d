/*
 * Gives typed access to the views of the item_platform_counseling_new_form_single_input layout,
 * rooted at a ConstraintLayout. inflate produces the view tree and passes its root to bind. bind
 * resolves six required children by id and, only if all are present, wraps them with the root
 * through the private constructor. A missing child stops binding with a NullPointerException
 * naming its id, so callers never get a partly filled binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormSingleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinEditText etInput;

  /**
   * Found by id as a HorizontalScrollView; a view of another class under layout_input makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView layoutInput;

  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvRequiredStar;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final QSSkinView vLine;

  private ItemPlatformCounselingNewFormSingleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull HorizontalScrollView layoutInput,
      @NonNull QSSkinTextView tvError, @NonNull QSSkinTextView tvRequiredStar,
      @NonNull QSSkinTextView tvTitle, @NonNull QSSkinView vLine) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutInput = layoutInput;
    this.tvError = tvError;
    this.tvRequiredStar = tvRequiredStar;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed concretely.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent-specific layout parameters are
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_single_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each null lookup breaks out, skipping the return, with id left at the id that failed. For
    // example, if tv_error is missing, the lookups from tv_required_star onward never run.
    missingId: {
      id = R.id.et_input;
      QSSkinEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_input;
      HorizontalScrollView layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.v_line;
      QSSkinView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemPlatformCounselingNewFormSingleInputBinding((ConstraintLayout) rootView,
          etInput, layoutInput, tvError, tvRequiredStar, tvTitle, vLine);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
