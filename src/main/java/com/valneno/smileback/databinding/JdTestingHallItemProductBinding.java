/*
 * Binds the views of the jd_testing_hall_item_product layout to typed final fields: a product
 * image, a title, a price, an original price, a person count and a purchased button. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id and calls the private constructor only after all six are found. A returned binding
 * therefore has every field set, and a missing child makes bind throw instead of returning a
 * partial object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances never change after construction; each field holds one view found under the same root.
 */
public final class JdTestingHallItemProductBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is the layout's root class rather than
   * plain View.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView testingImageView;

  @NonNull
  public final AppCompatTextView testingOriginPriceView;

  @NonNull
  public final AppCompatTextView testingPersonCountView;

  @NonNull
  public final TextView testingPriceView;

  @NonNull
  public final QSSkinButtonView testingPurchasedView;

  @NonNull
  public final AppCompatTextView testingTitleView;

  private JdTestingHallItemProductBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView testingImageView,
      @NonNull AppCompatTextView testingOriginPriceView,
      @NonNull AppCompatTextView testingPersonCountView, @NonNull TextView testingPriceView,
      @NonNull QSSkinButtonView testingPurchasedView, @NonNull AppCompatTextView testingTitleView) {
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
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestingHallItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestingHallItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root, which
    // bind needs, instead of the parent. The parent is still passed so the root's layout
    // parameters can be resolved against it.
    View root = inflater.inflate(R.layout.jd_testing_hall_item_product, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestingHallItemProductBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so leaving the block early leaves it naming the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.testing_image_view;
      // The lookup's result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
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

      id = R.id.testing_price_view;
      TextView testingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (testingPriceView == null) {
        break missingId;
      }

      id = R.id.testing_purchased_view;
      QSSkinButtonView testingPurchasedView = ViewBindings.findChildViewById(rootView, id);
      if (testingPurchasedView == null) {
        break missingId;
      }

      id = R.id.testing_title_view;
      AppCompatTextView testingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (testingTitleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a QSSkinConstraintLayout or
      // the cast throws.
      return new JdTestingHallItemProductBinding((QSSkinConstraintLayout) rootView, testingImageView,
          testingOriginPriceView, testingPersonCountView, testingPriceView, testingPurchasedView,
          testingTitleView);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
