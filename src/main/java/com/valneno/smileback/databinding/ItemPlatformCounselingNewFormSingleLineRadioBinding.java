/*
 * Gives typed access to the views of the item_platform_counseling_new_form_single_line_radio
 * layout, rooted at a ConstraintLayout. inflate builds the tree and hands its root to bind, which
 * looks up five required children by id. It constructs the binding only once all are found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormSingleLineRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRadios;

  @NonNull
  public final QSSkinTextView tvError;

  @NonNull
  public final QSSkinTextView tvRequiredStar;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final QSSkinView vLine;

  private ItemPlatformCounselingNewFormSingleLineRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRadios, @NonNull QSSkinTextView tvError,
      @NonNull QSSkinTextView tvRequiredStar, @NonNull QSSkinTextView tvTitle,
      @NonNull QSSkinView vLine) {
    this.rootView = rootView;
    this.rvRadios = rvRadios;
    this.tvError = tvError;
    this.tvRequiredStar = tvRequiredStar;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates an unattached view with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, so bind
    // receives the view it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_single_line_radio, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A lookup returning null breaks out of this block past the return; the code after it reports
    // id, which at that point holds the id that failed.
    missingId: {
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

      // All five children exist at this point; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemPlatformCounselingNewFormSingleLineRadioBinding((ConstraintLayout) rootView,
          rvRadios, tvError, tvRequiredStar, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
