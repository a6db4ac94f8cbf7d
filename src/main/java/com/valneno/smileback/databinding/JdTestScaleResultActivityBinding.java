/*
 * Holds typed references to the views of the scale-test result screen and builds them either by
 * inflating its layout or from a view tree that is already inflated. Each inflate overload ends in
 * bind. bind looks up six child views by id in a fixed order and passes them, with the root, to
 * the private constructor, so every public field is non-null once an instance exists. A lookup
 * that returns null stops bind and throws an exception naming the id resource that could not be
 * found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.testing.scale.view.JDTestScaleHorizontalView;
import com.valneno.module.testing.scale.view.JDTestScaleSuggestView;
import com.valneno.module.testing.scale.view.JDTestScaleTopCardView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * A view binding class for the layout file <code>R.layout.jd_test_scale_result_activity</code>.
 */
public final class JdTestScaleResultActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnResultNext;

  @NonNull
  public final JDTestScaleTopCardView jdTestResultCard;

  @NonNull
  public final JDTestScaleHorizontalView jdTestResultHorizontal;

  @NonNull
  public final JDTestScaleSuggestView jdTestResultSuggest;

  @NonNull
  public final NestedScrollView nvResultContent;

  @NonNull
  public final StatusView statusView;

  /**
   * Reached only from bind after every lookup succeeded, so it stores the references without
   * further checks.
   */
  private JdTestScaleResultActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView btnResultNext, @NonNull JDTestScaleTopCardView jdTestResultCard,
      @NonNull JDTestScaleHorizontalView jdTestResultHorizontal,
      @NonNull JDTestScaleSuggestView jdTestResultSuggest,
      @NonNull NestedScrollView nvResultContent, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.btnResultNext = btnResultNext;
    this.jdTestResultCard = jdTestResultCard;
    this.jdTestResultHorizontal = jdTestResultHorizontal;
    this.jdTestResultSuggest = jdTestResultSuggest;
    this.nvResultContent = nvResultContent;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.jd_test_scale_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleResultActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the missing resource. For example, if btn_result_next is found but jd_test_result_card is
    // not, the message names jd_test_result_card and the four later ids are never searched.
    missingId: {
      id = R.id.btn_result_next;
      AppCompatTextView btnResultNext = ViewBindings.findChildViewById(rootView, id);
      if (btnResultNext == null) {
        break missingId;
      }

      id = R.id.jd_test_result_card;
      JDTestScaleTopCardView jdTestResultCard = ViewBindings.findChildViewById(rootView, id);
      if (jdTestResultCard == null) {
        break missingId;
      }

      id = R.id.jd_test_result_horizontal;
      JDTestScaleHorizontalView jdTestResultHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (jdTestResultHorizontal == null) {
        break missingId;
      }

      id = R.id.jd_test_result_suggest;
      JDTestScaleSuggestView jdTestResultSuggest = ViewBindings.findChildViewById(rootView, id);
      if (jdTestResultSuggest == null) {
        break missingId;
      }

      id = R.id.nv_result_content;
      NestedScrollView nvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (nvResultContent == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new JdTestScaleResultActivityBinding((QMUIConstraintLayout) rootView, btnResultNext,
          jdTestResultCard, jdTestResultHorizontal, jdTestResultSuggest, nvResultContent,
          statusView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
