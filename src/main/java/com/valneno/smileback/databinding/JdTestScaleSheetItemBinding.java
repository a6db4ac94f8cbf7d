/*
 * Wraps a layout whose root is itself a single text view, so the binding's root and its one named
 * field are the same object. Both inflate overloads end in bind, which checks for null and casts
 * instead of searching for child views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

/**
 * A view binding class for the layout file <code>R.layout.jd_test_scale_sheet_item</code>.
 */
public final class JdTestScaleSheetItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView testSheetItem;

  private JdTestScaleSheetItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView testSheetItem) {
    this.rootView = rootView;
    this.testSheetItem = testSheetItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_test_scale_sheet_item, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleSheetItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so null is the only input rejected before the cast. A root that
    // is not an AppCompatTextView fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item view is the root itself, so testSheetItem and getRoot() return the same instance.
    AppCompatTextView testSheetItem = (AppCompatTextView) rootView;

    return new JdTestScaleSheetItemBinding((AppCompatTextView) rootView, testSheetItem);
  }
}
