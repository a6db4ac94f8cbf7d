/*
 * Binds the layout jd_main_evaluate_commit_widget_dimension_star: a JDRatingStar, a TextView and
 * an AppCompatTextView under a QMUIConstraintLayout root. Both inflate overloads hand the inflated
 * root to bind. bind looks up the three children in a fixed order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first ID it could not find.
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
import com.valneno.smileback.main.evaluate.commit.JDRatingStar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMainEvaluateCommitWidgetDimensionStarBinding implements ViewBinding {
  /**
   * The root is typed as QMUIConstraintLayout, so getRoot returns that library type directly
   * instead of a plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final JDRatingStar mainEvaluateRatingView;

  @NonNull
  public final TextView mainEvaluateTextView;

  @NonNull
  public final AppCompatTextView mainEvaluateTitleView;

  private JdMainEvaluateCommitWidgetDimensionStarBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull JDRatingStar mainEvaluateRatingView, @NonNull TextView mainEvaluateTextView,
      @NonNull AppCompatTextView mainEvaluateTitleView) {
    this.rootView = rootView;
    this.mainEvaluateRatingView = mainEvaluateRatingView;
    this.mainEvaluateTextView = mainEvaluateTextView;
    this.mainEvaluateTitleView = mainEvaluateTitleView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetDimensionStarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetDimensionStarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done separately so that bind always receives the
    // layout's own root. It requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_main_evaluate_commit_widget_dimension_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateCommitWidgetDimensionStarBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the rating and text views are found but the title is not, id holds
    // R.id.main_evaluate_title_view at the break, and that name appears in the exception.
    missingId: {
      id = R.id.main_evaluate_rating_view;
      JDRatingStar mainEvaluateRatingView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateRatingView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_text_view;
      TextView mainEvaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTextView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_title_view;
      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment.
      // A view of an unrelated class under this ID would throw ClassCastException here, not
      // NullPointerException.
      AppCompatTextView mainEvaluateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTitleView == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIConstraintLayout; the constructor arguments follow
      // the same order as the fields.
      return new JdMainEvaluateCommitWidgetDimensionStarBinding((QMUIConstraintLayout) rootView,
          mainEvaluateRatingView, mainEvaluateTextView, mainEvaluateTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
