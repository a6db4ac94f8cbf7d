/*
 * Binds the jd_test_scale_horizontal_item layout: a QMUIConstraintLayout root holding a plain
 * View, a SegmentedBarView and six text views. inflate creates the tree and hands it to bind,
 * which resolves the eight children in a fixed order. bind throws a NullPointerException naming
 * the first absent child. Only when all are found does it cast the root and build a holder whose
 * fields stay fixed.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.testing.scale.view.SegmentedBarView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdTestScaleHorizontalItemBinding implements ViewBinding {

  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Plain View type, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View lineItem;

  @NonNull
  public final SegmentedBarView segmentItemBar;

  @NonNull
  public final AppCompatTextView textScaleItemCount;

  @NonNull
  public final AppCompatTextView textScaleItemIntro;

  @NonNull
  public final AppCompatTextView textScaleItemLevel;

  @NonNull
  public final AppCompatTextView textScaleItemMore;

  @NonNull
  public final AppCompatTextView textScaleItemNum;

  @NonNull
  public final AppCompatTextView textScaleItemType;

  /**
   * Private; instances come only from bind, which passes views already checked for null.
   */
  private JdTestScaleHorizontalItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull View lineItem, @NonNull SegmentedBarView segmentItemBar,
      @NonNull AppCompatTextView textScaleItemCount, @NonNull AppCompatTextView textScaleItemIntro,
      @NonNull AppCompatTextView textScaleItemLevel, @NonNull AppCompatTextView textScaleItemMore,
      @NonNull AppCompatTextView textScaleItemNum, @NonNull AppCompatTextView textScaleItemType) {
    this.rootView = rootView;
    this.lineItem = lineItem;
    this.segmentItemBar = segmentItemBar;
    this.textScaleItemCount = textScaleItemCount;
    this.textScaleItemIntro = textScaleItemIntro;
    this.textScaleItemLevel = textScaleItemLevel;
    this.textScaleItemMore = textScaleItemMore;
    this.textScaleItemNum = textScaleItemNum;
    this.textScaleItemType = textScaleItemType;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams. addView attaches afterwards and throws
    // NullPointerException when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.jd_test_scale_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run lineItem, segmentItemBar, then textScaleItemCount through textScaleItemType
    // in declaration order, and the first null exits with id still set. For example, with both
    // textScaleItemMore and textScaleItemType absent, five lookups pass and the sixth breaks with
    // id equal to R.id.textScaleItemMore. Only that view is named in the message.
    missingId: {
      id = R.id.lineItem;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.segmentItemBar;
      SegmentedBarView segmentItemBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentItemBar == null) {
        break missingId;
      }

      id = R.id.textScaleItemCount;
      AppCompatTextView textScaleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemCount == null) {
        break missingId;
      }

      id = R.id.textScaleItemIntro;
      AppCompatTextView textScaleItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemIntro == null) {
        break missingId;
      }

      id = R.id.textScaleItemLevel;
      AppCompatTextView textScaleItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemLevel == null) {
        break missingId;
      }

      id = R.id.textScaleItemMore;
      AppCompatTextView textScaleItemMore = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemMore == null) {
        break missingId;
      }

      id = R.id.textScaleItemNum;
      AppCompatTextView textScaleItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemNum == null) {
        break missingId;
      }

      id = R.id.textScaleItemType;
      AppCompatTextView textScaleItemType = ViewBindings.findChildViewById(rootView, id);
      if (textScaleItemType == null) {
        break missingId;
      }

      // Runs only after all eight children resolved; a root that is not a QMUIConstraintLayout
      // throws ClassCastException.
      return new JdTestScaleHorizontalItemBinding((QMUIConstraintLayout) rootView, lineItem,
          segmentItemBar, textScaleItemCount, textScaleItemIntro, textScaleItemLevel,
          textScaleItemMore, textScaleItemNum, textScaleItemType);
    }
    // getResourceName turns the failing id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
