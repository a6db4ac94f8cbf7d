/*
 * Binds the three views of the testing_item_tab layout. inflate creates the tree and optionally
 * adds it to a parent, then defers to bind. bind must find all three IDs, or it throws with the
 * first missing one, so a returned instance never has a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class TestingItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView testingTabImageView;

  /**
   * Typed as a plain View, so the layout may put any view type at this ID.
   */
  @NonNull
  public final View testingTabIndicatorView;

  @NonNull
  public final AppCompatTextView testingTabNameView;

  /**
   * Called only by bind after all three lookups have returned non-null.
   */
  private TestingItemTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView testingTabImageView, @NonNull View testingTabIndicatorView,
      @NonNull AppCompatTextView testingTabNameView) {
    this.rootView = rootView;
    this.testingTabImageView = testingTabImageView;
    this.testingTabIndicatorView = testingTabIndicatorView;
    this.testingTabNameView = testingTabNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent and no LayoutParams derived from one.
   */
  @NonNull
  public static TestingItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent-based LayoutParams while leaving attachment
    // to the flag below.
    View root = inflater.inflate(R.layout.testing_item_tab, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingItemTabBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here to the throw, with id still set to that
    // lookup's ID.
    missingId: {
      id = R.id.testing_tab_image_view;
      AppCompatImageView testingTabImageView = ViewBindings.findChildViewById(rootView, id);
      if (testingTabImageView == null) {
        break missingId;
      }

      id = R.id.testing_tab_indicator_view;
      View testingTabIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (testingTabIndicatorView == null) {
        break missingId;
      }

      id = R.id.testing_tab_name_view;
      AppCompatTextView testingTabNameView = ViewBindings.findChildViewById(rootView, id);
      if (testingTabNameView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new TestingItemTabBinding((ConstraintLayout) rootView, testingTabImageView,
          testingTabIndicatorView, testingTabNameView);
    }
    // Produces a message naming the missing resource instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
