/*
 * Binds the three views of the jd_testing_hall_item_tab layout to final fields under a
 * ConstraintLayout root: a tab image, a tab name label and an indicator view. inflate builds the
 * layout and passes its root to bind. bind finds each child by id and constructs the binding only
 * when none is missing.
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

public final class JdTestingHallItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView testingTabImageView;

  /**
   * Typed as plain View, so any view class under testing_tab_indicator_view is accepted without a
   * cast failure.
   */
  @NonNull
  public final View testingTabIndicatorView;

  @NonNull
  public final AppCompatTextView testingTabNameView;

  private JdTestingHallItemTabBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static JdTestingHallItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestingHallItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, while parent
    // still supplies layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.jd_testing_hall_item_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestingHallItemTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below with id still set. Lookups run
    // image, then indicator, then name, so if the indicator and name are both missing, the
    // indicator id is reported.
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

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new JdTestingHallItemTabBinding((ConstraintLayout) rootView, testingTabImageView,
          testingTabIndicatorView, testingTabNameView);
    }
    // The id left by the failed lookup is turned into its resource name so the exception shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
