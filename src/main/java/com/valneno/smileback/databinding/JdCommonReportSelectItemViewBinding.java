/*
 * Wraps the jd_common_report_select_item_view layout, binding two required children, imgSelect and
 * textItem, under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which checks both ids before the private constructor runs.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCommonReportSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgSelect;

  @NonNull
  public final QSSkinTextView textItem;

  private JdCommonReportSelectItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView imgSelect, @NonNull QSSkinTextView textItem) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonReportSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonReportSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it; the view is added
    // afterwards and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_common_report_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonReportSelectItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // imgSelect is checked before textItem, so when both are missing the exception names
    // imgSelect.
    missingId: {
      id = R.id.imgSelect;
      QSSkinImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.textItem;
      QSSkinTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; the lookups above search only its
      // children.
      return new JdCommonReportSelectItemViewBinding((ConstraintLayout) rootView, imgSelect,
          textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
