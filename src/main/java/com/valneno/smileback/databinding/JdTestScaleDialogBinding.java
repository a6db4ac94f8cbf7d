/*
 * Binds the jd_test_scale_dialog layout: a QMUILinearLayout root holding a plain View, a
 * QMUITabSegment2 and a ViewPager2. Inflation passes the tree to bind, which resolves line,
 * tabDialogScale and vpDialogScale in that order. bind throws a NullPointerException naming the
 * first absent view; otherwise it casts the root and returns the holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdTestScaleDialogBinding implements ViewBinding {

  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Typed only as View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final QMUITabSegment2 tabDialogScale;

  @NonNull
  public final ViewPager2 vpDialogScale;

  private JdTestScaleDialogBinding(@NonNull QMUILinearLayout rootView, @NonNull View line,
      @NonNull QMUITabSegment2 tabDialogScale, @NonNull ViewPager2 vpDialogScale) {
    this.rootView = rootView;
    this.line = line;
    this.tabDialogScale = tabDialogScale;
    this.vpDialogScale = vpDialogScale;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only LayoutParams. The addView below attaches when asked and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.jd_test_scale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabDialogScale;
      QMUITabSegment2 tabDialogScale = ViewBindings.findChildViewById(rootView, id);
      if (tabDialogScale == null) {
        break missingId;
      }

      id = R.id.vpDialogScale;
      ViewPager2 vpDialogScale = ViewBindings.findChildViewById(rootView, id);
      if (vpDialogScale == null) {
        break missingId;
      }

      // Runs only after all three children resolved; a root that is not a QMUILinearLayout throws
      // ClassCastException here.
      return new JdTestScaleDialogBinding((QMUILinearLayout) rootView, line, tabDialogScale,
          vpDialogScale);
    }
    // Resolves id, left at the failed lookup's id, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
