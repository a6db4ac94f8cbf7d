/*
 * Binds a list cell rooted at a LinearLayout that holds one label view. inflate builds and
 * optionally attaches the cell, and bind looks up the label beneath it and returns the binding or
 * throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterLabelView;
import com.valneno.smileback.R;

public final class JdConsultantPopMoreFilterFrameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDConsultantFilterLabelView label;

  private JdConsultantPopMoreFilterFrameItemBinding(@NonNull LinearLayout rootView,
      @NonNull JDConsultantFilterLabelView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the cell gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so root is always the
    // cell; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new JdConsultantPopMoreFilterFrameItemBinding((LinearLayout) rootView, label);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
