/*
 * Binds a step-by-step question screen rooted in a QMUI constraint layout, exposing a progress
 * bar, a status view, two text views and a QMUI view pager. bind finds the five children in order,
 * taking the first two ids from other packages. It returns the binding only if all five are found;
 * otherwise it throws naming the first id that failed. Both inflate overloads hand their root to
 * bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class JdTestQaStepActivityBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final AppCompatTextView tvQuestionNum;

  @NonNull
  public final QMUIViewPager vpQuestions;

  /**
   * Only bind calls this, after all five lookups returned views, so the public fields are never
   * null.
   */
  private JdTestQaStepActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull StatusView statusView,
      @NonNull AppCompatTextView tvQuestionCount, @NonNull AppCompatTextView tvQuestionNum,
      @NonNull QMUIViewPager vpQuestions) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionNum = tvQuestionNum;
    this.vpQuestions = vpQuestions;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestQaStepActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestQaStepActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but the root is attached only by the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_test_qa_step_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestQaStepActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progressBar id comes from com.pingplusplus.android.R and the statusView id from
      // com.valneno.module.push.R, not this module's R. The lookup compares only the integer,
      // so each has to match the id the layout gives that view.
      id = com.pingplusplus.android.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // From here on the ids come from this package's own resources. If tvQuestionCount is absent
      // after the two earlier lookups succeed, id holds R.id.tvQuestionCount at the break.
      id = R.id.tvQuestionCount;
      AppCompatTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionNum;
      AppCompatTextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.vpQuestions;
      QMUIViewPager vpQuestions = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestions == null) {
        break missingId;
      }

      // The root is cast to QMUIConstraintLayout, so a root of another type fails with
      // ClassCastException even after all children were found.
      return new JdTestQaStepActivityBinding((QMUIConstraintLayout) rootView, progressBar,
          statusView, tvQuestionCount, tvQuestionNum, vpQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
