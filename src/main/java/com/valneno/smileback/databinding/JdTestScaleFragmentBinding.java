/*
 * Binds the jd_test_scale_fragment layout: a NestedScrollView root holding a QMUIConstraintLayout,
 * a RecyclerView, a SegmentedBarView and five text views. inflate builds the view tree and hands
 * it to bind, which resolves the eight children one by one in a fixed order. bind aborts with a
 * NullPointerException naming the first absent child. Only after all eight are found does it cast
 * the root and fill the holder's final fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.testing.scale.view.SegmentedBarView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdTestScaleFragmentBinding implements ViewBinding {

  /**
   * Private and typed as NestedScrollView; callers reach it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIConstraintLayout layoutScaleFocus;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final SegmentedBarView segmentBar;

  @NonNull
  public final AppCompatTextView textScaleCount;

  @NonNull
  public final AppCompatTextView textScaleFocus;

  @NonNull
  public final AppCompatTextView textScaleIntro;

  @NonNull
  public final AppCompatTextView textScaleLevel;

  @NonNull
  public final AppCompatTextView textScaleNum;

  private JdTestScaleFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIConstraintLayout layoutScaleFocus, @NonNull RecyclerView rvSheet,
      @NonNull SegmentedBarView segmentBar, @NonNull AppCompatTextView textScaleCount,
      @NonNull AppCompatTextView textScaleFocus, @NonNull AppCompatTextView textScaleIntro,
      @NonNull AppCompatTextView textScaleLevel, @NonNull AppCompatTextView textScaleNum) {
    this.rootView = rootView;
    this.layoutScaleFocus = layoutScaleFocus;
    this.rvSheet = rvSheet;
    this.segmentBar = segmentBar;
    this.textScaleCount = textScaleCount;
    this.textScaleFocus = textScaleFocus;
    this.textScaleIntro = textScaleIntro;
    this.textScaleLevel = textScaleLevel;
    this.textScaleNum = textScaleNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, since attachToRoot is false. Attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_test_scale_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layoutScaleFocus, rvSheet, segmentBar, then the five text views,
    // and the first null breaks out with id still set. For example, if only textScaleLevel is
    // absent, six lookups succeed and the seventh breaks with id equal to R.id.textScaleLevel.
    // textScaleNum is never searched, and the message names textScaleLevel.
    missingId: {
      id = R.id.layoutScaleFocus;
      QMUIConstraintLayout layoutScaleFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleFocus == null) {
        break missingId;
      }

      id = R.id.rvSheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.segmentBar;
      SegmentedBarView segmentBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentBar == null) {
        break missingId;
      }

      id = R.id.textScaleCount;
      AppCompatTextView textScaleCount = ViewBindings.findChildViewById(rootView, id);
      if (textScaleCount == null) {
        break missingId;
      }

      id = R.id.textScaleFocus;
      AppCompatTextView textScaleFocus = ViewBindings.findChildViewById(rootView, id);
      if (textScaleFocus == null) {
        break missingId;
      }

      id = R.id.textScaleIntro;
      AppCompatTextView textScaleIntro = ViewBindings.findChildViewById(rootView, id);
      if (textScaleIntro == null) {
        break missingId;
      }

      id = R.id.textScaleLevel;
      AppCompatTextView textScaleLevel = ViewBindings.findChildViewById(rootView, id);
      if (textScaleLevel == null) {
        break missingId;
      }

      id = R.id.textScaleNum;
      AppCompatTextView textScaleNum = ViewBindings.findChildViewById(rootView, id);
      if (textScaleNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new JdTestScaleFragmentBinding((NestedScrollView) rootView, layoutScaleFocus, rvSheet,
          segmentBar, textScaleCount, textScaleFocus, textScaleIntro, textScaleLevel, textScaleNum);
    }
    // Turns the failing id into its resource name; the exception is a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
