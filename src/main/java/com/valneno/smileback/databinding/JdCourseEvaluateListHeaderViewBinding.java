/*
 * Binds a list header layout rooted in a skinnable constraint layout and exposes twelve children:
 * two AppCompat image views, paired fold and unfold layouts with their texts, a QMUI float layout,
 * a star-score layout and text, a spacer view, a nested constraint layout and a custom sticky
 * header view from the evaluate module. inflate creates the header detached, adds it to parent
 * only on request and binds it; bind may also be given a view inflated elsewhere. bind resolves
 * all twelve children before constructing anything, so a layout missing any one of them cannot
 * produce a partly filled instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.evaluate.view.JDCourseEvaluateStickyHeaderView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseEvaluateListHeaderViewBinding implements ViewBinding {
  /**
   * The root itself; topLayout has the same class but is a separate view found among the root's
   * children, so the two are distinct objects.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFold;

  @NonNull
  public final AppCompatImageView imgUnFold;

  @NonNull
  public final QMUILinearLayout layoutAllStar;

  @NonNull
  public final QMUIFloatLayout layoutEvaluateFilter;

  @NonNull
  public final QSSkinLinearLayout layoutEvaluateFold;

  @NonNull
  public final QSSkinLinearLayout layoutEvaluateUnFold;

  /**
   * This field's class comes from the course evaluate module, and the view under layoutHeader must
   * be that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JDCourseEvaluateStickyHeaderView layoutHeader;

  @NonNull
  public final QSSkinView layoutTwoColumnSpace;

  @NonNull
  public final QSSkinTextView textAllStarPoint;

  @NonNull
  public final QSSkinTextView textFold;

  @NonNull
  public final QSSkinTextView textUnFold;

  @NonNull
  public final QSSkinConstraintLayout topLayout;

  private JdCourseEvaluateListHeaderViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView imgFold, @NonNull AppCompatImageView imgUnFold,
      @NonNull QMUILinearLayout layoutAllStar, @NonNull QMUIFloatLayout layoutEvaluateFilter,
      @NonNull QSSkinLinearLayout layoutEvaluateFold,
      @NonNull QSSkinLinearLayout layoutEvaluateUnFold,
      @NonNull JDCourseEvaluateStickyHeaderView layoutHeader,
      @NonNull QSSkinView layoutTwoColumnSpace, @NonNull QSSkinTextView textAllStarPoint,
      @NonNull QSSkinTextView textFold, @NonNull QSSkinTextView textUnFold,
      @NonNull QSSkinConstraintLayout topLayout) {
    this.rootView = rootView;
    this.imgFold = imgFold;
    this.imgUnFold = imgUnFold;
    this.layoutAllStar = layoutAllStar;
    this.layoutEvaluateFilter = layoutEvaluateFilter;
    this.layoutEvaluateFold = layoutEvaluateFold;
    this.layoutEvaluateUnFold = layoutEvaluateUnFold;
    this.layoutHeader = layoutHeader;
    this.layoutTwoColumnSpace = layoutTwoColumnSpace;
    this.textAllStarPoint = textAllStarPoint;
    this.textFold = textFold;
    this.textUnFold = textUnFold;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluateListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the header detached for the caller, for example a list that adds it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseEvaluateListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the header's own root rather than parent; any
    // attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.jd_course_evaluate_list_header_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseEvaluateListHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order. If, say, imgFold and textFold are both absent, only
    // imgFold's id is reported, because the block is left at the first null.
    missingId: {
      id = R.id.imgFold;
      AppCompatImageView imgFold = ViewBindings.findChildViewById(rootView, id);
      if (imgFold == null) {
        break missingId;
      }

      id = R.id.imgUnFold;
      AppCompatImageView imgUnFold = ViewBindings.findChildViewById(rootView, id);
      if (imgUnFold == null) {
        break missingId;
      }

      id = R.id.layoutAllStar;
      QMUILinearLayout layoutAllStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllStar == null) {
        break missingId;
      }

      id = R.id.layoutEvaluateFilter;
      QMUIFloatLayout layoutEvaluateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluateFilter == null) {
        break missingId;
      }

      id = R.id.layoutEvaluateFold;
      QSSkinLinearLayout layoutEvaluateFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluateFold == null) {
        break missingId;
      }

      id = R.id.layoutEvaluateUnFold;
      QSSkinLinearLayout layoutEvaluateUnFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluateUnFold == null) {
        break missingId;
      }

      // The custom header is found by id like the stock views; its class is checked only when the
      // result is assigned to this typed variable.
      id = R.id.layoutHeader;
      JDCourseEvaluateStickyHeaderView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTwoColumnSpace;
      QSSkinView layoutTwoColumnSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoColumnSpace == null) {
        break missingId;
      }

      id = R.id.textAllStarPoint;
      QSSkinTextView textAllStarPoint = ViewBindings.findChildViewById(rootView, id);
      if (textAllStarPoint == null) {
        break missingId;
      }

      id = R.id.textFold;
      QSSkinTextView textFold = ViewBindings.findChildViewById(rootView, id);
      if (textFold == null) {
        break missingId;
      }

      id = R.id.textUnFold;
      QSSkinTextView textUnFold = ViewBindings.findChildViewById(rootView, id);
      if (textUnFold == null) {
        break missingId;
      }

      id = R.id.topLayout;
      QSSkinConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a QSSkinConstraintLayout, otherwise it throws
      // ClassCastException even though all twelve children were found.
      return new JdCourseEvaluateListHeaderViewBinding((QSSkinConstraintLayout) rootView, imgFold,
          imgUnFold, layoutAllStar, layoutEvaluateFilter, layoutEvaluateFold, layoutEvaluateUnFold,
          layoutHeader, layoutTwoColumnSpace, textAllStarPoint, textFold, textUnFold, topLayout);
    }
    // Reached only after a break; id still holds the first failed lookup, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
