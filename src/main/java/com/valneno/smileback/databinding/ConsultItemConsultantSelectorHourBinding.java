/*
 * Binds the consult_item_consultant_selector_hour layout, rooted in a QSSkinConstraintLayout, to
 * two QSSkinButtonView children. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind finds tag_before_down and then tv_time by id, and only when both
 * exist casts the root and builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class ConsultItemConsultantSelectorHourBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView tagBeforeDown;

  @NonNull
  public final QSSkinButtonView tvTime;

  private ConsultItemConsultantSelectorHourBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView tagBeforeDown, @NonNull QSSkinButtonView tvTime) {
    this.rootView = rootView;
    this.tagBeforeDown = tagBeforeDown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantSelectorHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantSelectorHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching is the separate addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.consult_item_consultant_selector_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantSelectorHourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource ids keep underscore names while the fields use camelCase forms of them, so
      // the layout must define tag_before_down and tv_time.
      id = R.id.tag_before_down;
      QSSkinButtonView tagBeforeDown = ViewBindings.findChildViewById(rootView, id);
      if (tagBeforeDown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      QSSkinButtonView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to QSSkinConstraintLayout throws ClassCastException if the root is of another
      // class, even after both buttons were found.
      return new ConsultItemConsultantSelectorHourBinding((QSSkinConstraintLayout) rootView,
          tagBeforeDown, tvTime);
    }
    // id holds whichever of the two ids failed last, so the message names tag_before_down if both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
