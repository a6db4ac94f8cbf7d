/*
 * Binds the six views of the testing_item_product layout to typed fields. The inflate overloads
 * create the tree and delegate to bind. bind resolves each required descendant in turn and fails
 * fast on the first one that is absent. A returned instance therefore always has every field set,
 * with a ConstraintLayout as its root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class TestingItemProductBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so the caller can place it into a parent without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView testingImageView;

  @NonNull
  public final AppCompatTextView testingOriginPriceView;

  @NonNull
  public final AppCompatTextView testingPersonCountView;

  @NonNull
  public final TextView testingPriceView;

  @NonNull
  public final TextView testingPurchasedView;

  @NonNull
  public final AppCompatTextView testingTitleView;

  /**
   * Reached only from bind, once all six lookups have succeeded.
   */
  private TestingItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView testingImageView,
      @NonNull AppCompatTextView testingOriginPriceView,
      @NonNull AppCompatTextView testingPersonCountView, @NonNull TextView testingPriceView,
      @NonNull TextView testingPurchasedView, @NonNull AppCompatTextView testingTitleView) {
    this.rootView = rootView;
    this.testingImageView = testingImageView;
    this.testingOriginPriceView = testingOriginPriceView;
    this.testingPersonCountView = testingPersonCountView;
    this.testingPriceView = testingPriceView;
    this.testingPurchasedView = testingPurchasedView;
    this.testingTitleView = testingTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root comes back detached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static TestingItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies LayoutParams here, and attaching
    // is handled below.
    View root = inflater.inflate(R.layout.testing_item_product, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingItemProductBinding bind(@NonNull View rootView) {
    // Records the ID currently being resolved so the exception below can report it.
    int id;
    // A null from any lookup jumps past the constructor call to the throw. The lookups run in the
    // order written, so only the first missing ID is reported even if several are absent.
    missingId: {
      id = R.id.testing_image_view;
      QMUIRadiusImageView testingImageView = ViewBindings.findChildViewById(rootView, id);
      if (testingImageView == null) {
        break missingId;
      }

      id = R.id.testing_origin_price_view;
      AppCompatTextView testingOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (testingOriginPriceView == null) {
        break missingId;
      }

      id = R.id.testing_person_count_view;
      AppCompatTextView testingPersonCountView = ViewBindings.findChildViewById(rootView, id);
      if (testingPersonCountView == null) {
        break missingId;
      }

      // Declared as a plain TextView, so any TextView subclass placed at this ID satisfies the
      // lookup.
      id = R.id.testing_price_view;
      TextView testingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (testingPriceView == null) {
        break missingId;
      }

      id = R.id.testing_purchased_view;
      TextView testingPurchasedView = ViewBindings.findChildViewById(rootView, id);
      if (testingPurchasedView == null) {
        break missingId;
      }

      id = R.id.testing_title_view;
      AppCompatTextView testingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (testingTitleView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new TestingItemProductBinding((ConstraintLayout) rootView, testingImageView,
          testingOriginPriceView, testingPersonCountView, testingPriceView, testingPurchasedView,
          testingTitleView);
    }
    // Converts the failing ID into its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
