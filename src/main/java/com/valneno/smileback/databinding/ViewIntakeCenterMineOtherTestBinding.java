/*
 * Binds view_intake_center_mine_other_test, a QSSkinConstraintLayout that holds five
 * QSSkinTextViews for a test's title, description, time, score and total score. The root is also
 * exposed as layoutThirdTest, so getRoot and that field return the same object. inflate builds the
 * tree, attaches it only on request, then calls bind. bind checks the five text views in order and
 * throws on the first absent one, naming its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewIntakeCenterMineOtherTestBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * This is the root layout itself, not a separate child, so styling or visibility set through it
   * applies to the whole view.
   */
  @NonNull
  public final QSSkinConstraintLayout layoutThirdTest;

  @NonNull
  public final QSSkinTextView thirdTestDesc;

  @NonNull
  public final QSSkinTextView thirdTestScore;

  @NonNull
  public final QSSkinTextView thirdTestTime;

  @NonNull
  public final QSSkinTextView thirdTestTitle;

  @NonNull
  public final QSSkinTextView thirdTestTotalScore;

  /**
   * rootView and layoutThirdTest arrive as the same reference from bind. The constructor is
   * private, so bind is the only way in.
   */
  private ViewIntakeCenterMineOtherTestBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout layoutThirdTest, @NonNull QSSkinTextView thirdTestDesc,
      @NonNull QSSkinTextView thirdTestScore, @NonNull QSSkinTextView thirdTestTime,
      @NonNull QSSkinTextView thirdTestTitle, @NonNull QSSkinTextView thirdTestTotalScore) {
    this.rootView = rootView;
    this.layoutThirdTest = layoutThirdTest;
    this.thirdTestDesc = thirdTestDesc;
    this.thirdTestScore = thirdTestScore;
    this.thirdTestTime = thirdTestTime;
    this.thirdTestTitle = thirdTestTitle;
    this.thirdTestTotalScore = thirdTestTotalScore;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntakeCenterMineOtherTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. With no parent, its layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntakeCenterMineOtherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root. Adding it to
    // parent happens only in the branch below, and that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.view_intake_center_mine_other_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntakeCenterMineOtherTestBinding bind(@NonNull View rootView) {
    // The root doubles as layoutThirdTest. This cast fails with ClassCastException if the layout's
    // top element is not a QSSkinConstraintLayout.
    QSSkinConstraintLayout layoutThirdTest = (QSSkinConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups run desc, score, time, title, total score. With several views missing, the
      // exception names only the first in that order.
      id = R.id.third_test_desc;
      QSSkinTextView thirdTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (thirdTestDesc == null) {
        break missingId;
      }

      id = R.id.third_test_score;
      QSSkinTextView thirdTestScore = ViewBindings.findChildViewById(rootView, id);
      if (thirdTestScore == null) {
        break missingId;
      }

      id = R.id.third_test_time;
      QSSkinTextView thirdTestTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdTestTime == null) {
        break missingId;
      }

      id = R.id.third_test_title;
      QSSkinTextView thirdTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTestTitle == null) {
        break missingId;
      }

      id = R.id.third_test_total_score;
      QSSkinTextView thirdTestTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (thirdTestTotalScore == null) {
        break missingId;
      }

      // The root is cast a second time, though it is the same object already held in
      // layoutThirdTest.
      return new ViewIntakeCenterMineOtherTestBinding((QSSkinConstraintLayout) rootView,
          layoutThirdTest, thirdTestDesc, thirdTestScore, thirdTestTime, thirdTestTitle,
          thirdTestTotalScore);
    }
    // Only a break reaches this line, so id is the ID of the text view that was missing when the
    // chain stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
