/*
 * Binds the evaluation list activity layout, whose root is a ConstraintLayout, to typed fields for
 * its eleven required child views. Either inflate overload builds the view tree without attaching
 * it, optionally adds it to a parent, and then calls bind. bind finds each view by ID in
 * declaration order and fails fast on the first one that is absent, so a returned binding always
 * has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.course.evaluate.view.JDCourseEvaluateStickyHeaderView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseEvaluateListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout evaluateAppBar;

  @NonNull
  public final AppCompatImageView imgFold;

  @NonNull
  public final QMUIFloatLayout layoutEvaluateFilter;

  @NonNull
  public final QMUILinearLayout layoutEvaluateFold;

  /**
   * layoutHeader and layoutStickyHeader share a type but are two distinct views with separate IDs.
   * Each is looked up separately and both must exist.
   */
  @NonNull
  public final JDCourseEvaluateStickyHeaderView layoutHeader;

  @NonNull
  public final JDCourseEvaluateStickyHeaderView layoutStickyHeader;

  /**
   * Named line but typed here as a linear layout, unlike the QSSkinView that the homework select
   * binding holds under the same name.
   */
  @NonNull
  public final QSSkinLinearLayout line;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final SmartRefreshLayout srlEvaluate;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textFold;

  private JdCourseEvaluateListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout evaluateAppBar, @NonNull AppCompatImageView imgFold,
      @NonNull QMUIFloatLayout layoutEvaluateFilter,
      @NonNull QMUILinearLayout layoutEvaluateFold,
      @NonNull JDCourseEvaluateStickyHeaderView layoutHeader,
      @NonNull JDCourseEvaluateStickyHeaderView layoutStickyHeader,
      @NonNull QSSkinLinearLayout line, @NonNull RecyclerView rvEvaluate,
      @NonNull SmartRefreshLayout srlEvaluate, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textFold) {
    this.rootView = rootView;
    this.evaluateAppBar = evaluateAppBar;
    this.imgFold = imgFold;
    this.layoutEvaluateFilter = layoutEvaluateFilter;
    this.layoutEvaluateFold = layoutEvaluateFold;
    this.layoutHeader = layoutHeader;
    this.layoutStickyHeader = layoutStickyHeader;
    this.line = line;
    this.rvEvaluate = rvEvaluate;
    this.srlEvaluate = srlEvaluate;
    this.statusView = statusView;
    this.textFold = textFold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluateListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseEvaluateListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from the parent's type without adding it. The explicit addView below does the
    // adding, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_course_evaluate_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseEvaluateListActivityBinding bind(@NonNull View rootView) {
    int id;
    // This uses the same labeled-block pattern as the other bindings. id always holds the last ID
    // tried, so the throw after the block reports the first view, in this order, that is missing.
    missingId: {
      id = R.id.evaluateAppBar;
      AppBarLayout evaluateAppBar = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAppBar == null) {
        break missingId;
      }

      id = R.id.imgFold;
      AppCompatImageView imgFold = ViewBindings.findChildViewById(rootView, id);
      if (imgFold == null) {
        break missingId;
      }

      id = R.id.layoutEvaluateFilter;
      QMUIFloatLayout layoutEvaluateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluateFilter == null) {
        break missingId;
      }

      id = R.id.layoutEvaluateFold;
      QMUILinearLayout layoutEvaluateFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluateFold == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      JDCourseEvaluateStickyHeaderView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutStickyHeader;
      JDCourseEvaluateStickyHeaderView layoutStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickyHeader == null) {
        break missingId;
      }

      // line and statusView use IDs from the com.valneno.module.msg and com.valneno.module.push R
      // classes. The layout must therefore use those modules' ID names for these two views.
      id = com.valneno.module.msg.R.id.line;
      QSSkinLinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.srlEvaluate;
      SmartRefreshLayout srlEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (srlEvaluate == null) {
        break missingId;
      }

      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textFold;
      QSSkinTextView textFold = ViewBindings.findChildViewById(rootView, id);
      if (textFold == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException even though every lookup succeeded.
      return new JdCourseEvaluateListActivityBinding((ConstraintLayout) rootView, evaluateAppBar,
          imgFold, layoutEvaluateFilter, layoutEvaluateFold, layoutHeader, layoutStickyHeader, line,
          rvEvaluate, srlEvaluate, statusView, textFold);
    }
    // For example, a layout missing srlEvaluate yields Missing required view with ID: followed by
    // that resource's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
