/*
 * Binds a single-label cell whose root is a FrameLayout. inflate builds it from its layout
 * resource, attaches it to a parent only if asked, and hands the cell to bind, which finds the
 * label or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterLabelView;
import com.valneno.smileback.R;

public final class JdConsultantPopMoreFilterFrameAllItemItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDConsultantFilterLabelView label;

  private JdConsultantPopMoreFilterFrameAllItemItemBinding(@NonNull FrameLayout rootView,
      @NonNull JDConsultantFilterLabelView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the cell is attached below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_frame_all_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to this cell's descendants, so many cells can each find their own
      // label.
      JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type raises ClassCastException.
      return new JdConsultantPopMoreFilterFrameAllItemItemBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
