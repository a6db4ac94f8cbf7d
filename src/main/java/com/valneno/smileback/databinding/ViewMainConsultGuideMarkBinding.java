/*
 * Wraps the inflated view_main_consult_guide_mark layout, whose root is a FrameLayout, as a
 * ViewBinding. No child views are looked up, so bind only rejects null and casts the root, and
 * both inflate overloads end in bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ViewMainConsultGuideMarkBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ViewMainConsultGuideMarkBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewMainConsultGuideMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  public static ViewMainConsultGuideMarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_consult_guide_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainConsultGuideMarkBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ViewMainConsultGuideMarkBinding((FrameLayout) rootView);
  }
}
