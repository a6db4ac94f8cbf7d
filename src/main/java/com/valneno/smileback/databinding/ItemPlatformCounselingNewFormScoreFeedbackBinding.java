/*
 * Binds the views of the item_platform_counseling_new_form_score_feedback layout to typed fields
 * so callers can reach them without repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind then finds six required child views in a fixed order and either
 * builds the binding or throws an error naming the first one missing. The binding holds no other
 * state: every field is set once at construction, and none can be null, because the private
 * constructor is reached only from bind after all checks pass.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormScoreFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the layout's own root type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinFrameLayout layoutScore;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final QSSkinTextView tvPlaceholderLeft;

  @NonNull
  public final QSSkinTextView tvPlaceholderRight;

  @NonNull
  public final QSSkinView vScoreBg;

  /**
   * Private so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ItemPlatformCounselingNewFormScoreFeedbackBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinFrameLayout layoutScore,
      @NonNull JDPlatformCounselingFormQuestionView questionView, @NonNull RecyclerView rvNumber,
      @NonNull QSSkinTextView tvPlaceholderLeft, @NonNull QSSkinTextView tvPlaceholderRight,
      @NonNull QSSkinView vScoreBg) {
    this.rootView = rootView;
    this.layoutScore = layoutScore;
    this.questionView = questionView;
    this.rvNumber = rvNumber;
    this.tvPlaceholderLeft = tvPlaceholderLeft;
    this.tvPlaceholderRight = tvPlaceholderRight;
    this.vScoreBg = vScoreBg;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. LayoutInflater returns the parent rather than the new view when
    // it attaches, and bind needs the inflated root itself. The parent is still used to build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_score_feedback, parent, false);
    // Attaching by hand means a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, and the rest are
    // skipped. For example, if rv_number is absent, the last three lookups never run and the error
    // names rv_number.
    missingId: {
      id = R.id.layout_score;
      QSSkinFrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDPlatformCounselingFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_left;
      QSSkinTextView tvPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderLeft == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_right;
      QSSkinTextView tvPlaceholderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderRight == null) {
        break missingId;
      }

      id = R.id.v_score_bg;
      QSSkinView vScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (vScoreBg == null) {
        break missingId;
      }

      // A layout whose top view is another type fails here with ClassCastException, not with the
      // missing-view error.
      return new ItemPlatformCounselingNewFormScoreFeedbackBinding((QSSkinConstraintLayout) rootView,
          layoutScore, questionView, rvNumber, tvPlaceholderLeft, tvPlaceholderRight, vScoreBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
