/*
 * Binds six views that the view_consult_center_assess_list_card layout adds directly into a
 * caller-supplied parent. inflate attaches the inflated content to the parent and then binds
 * against the parent itself. As a result, getRoot returns that parent rather than a view created
 * by this layout. bind resolves every required ID in turn and throws on the first one it cannot
 * find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.Objects;

public final class ViewConsultCenterAssessListCardBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever container the content
   * was placed into, and no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final QMUIConstraintLayout layoutAssessProgress;

  @NonNull
  public final AppCompatTextView textAssessCount;

  @NonNull
  public final AppCompatTextView textAssessCountHint;

  @NonNull
  public final AppCompatTextView textAssessCountSplit;

  @NonNull
  public final AppCompatTextView textAssessIndex;

  private ViewConsultCenterAssessListCardBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout container,
      @NonNull QMUIConstraintLayout layoutAssessProgress,
      @NonNull AppCompatTextView textAssessCount,
      @NonNull AppCompatTextView textAssessCountHint,
      @NonNull AppCompatTextView textAssessCountSplit,
      @NonNull AppCompatTextView textAssessIndex) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAssessProgress = layoutAssessProgress;
    this.textAssessCount = textAssessCount;
    this.textAssessCountHint = textAssessCountHint;
    this.textAssessCountSplit = textAssessCountSplit;
    this.textAssessIndex = textAssessIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's content has no root of its own to return.
   */
  @NonNull
  public static ViewConsultCenterAssessListCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation, rather
    // than later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, because the root argument
    // is non-null.
    inflater.inflate(R.layout.view_consult_center_assess_list_card, parent);
    // Binds against parent, so the lookups search all of parent's descendants and not only the
    // views just inflated.
    return bind(parent);
  }

  /**
   * Can also be called on any view that already contains these six IDs, and that view becomes the
   * root without any type check.
   */
  @NonNull
  public static ViewConsultCenterAssessListCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here, leaving id set to the first ID not found.
    missingId: {
      id = R.id.container;
      QMUILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_assess_progress;
      QMUIConstraintLayout layoutAssessProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssessProgress == null) {
        break missingId;
      }

      id = R.id.text_assess_count;
      AppCompatTextView textAssessCount = ViewBindings.findChildViewById(rootView, id);
      if (textAssessCount == null) {
        break missingId;
      }

      id = R.id.text_assess_count_hint;
      AppCompatTextView textAssessCountHint = ViewBindings.findChildViewById(rootView, id);
      if (textAssessCountHint == null) {
        break missingId;
      }

      id = R.id.text_assess_count_split;
      AppCompatTextView textAssessCountSplit = ViewBindings.findChildViewById(rootView, id);
      if (textAssessCountSplit == null) {
        break missingId;
      }

      id = R.id.text_assess_index;
      AppCompatTextView textAssessIndex = ViewBindings.findChildViewById(rootView, id);
      if (textAssessIndex == null) {
        break missingId;
      }

      // No cast is needed, because rootView is stored as a plain View.
      return new ViewConsultCenterAssessListCardBinding(rootView, container, layoutAssessProgress,
          textAssessCount, textAssessCountHint, textAssessCountSplit, textAssessIndex);
    }
    // Resolves the missing ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
