/*
 * Wraps the activity_consult_evaluation_qa layout in a binding that exposes its question pager,
 * progress bar, counters, title, close icon and status views as typed fields. The inflate
 * overloads create the view tree and pass the root to bind. bind resolves eight children by id in
 * a fixed order and either builds the binding or throws naming the first id it could not find. The
 * fields are final and assigned only in the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class ActivityConsultEvaluationQaBinding implements ViewBinding {
  /**
   * The root type is QMUIConstraintLayout, matching the cast in bind. A layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView topBarTitle;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final AppCompatTextView tvQuestionNum;

  @NonNull
  public final QMUIViewPager vpQuestions;

  /**
   * Three parameters share the type AppCompatTextView: topBarTitle, tvQuestionCount and
   * tvQuestionNum. Their order must match the call in bind, or the fields point at the wrong text
   * views without any compile error.
   */
  private ActivityConsultEvaluationQaBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusView,
      @NonNull AppCompatTextView topBarTitle, @NonNull AppCompatTextView tvQuestionCount,
      @NonNull AppCompatTextView tvQuestionNum, @NonNull QMUIViewPager vpQuestions) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.topBarTitle = topBarTitle;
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
  public static ActivityConsultEvaluationQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params. The caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultEvaluationQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It only borrows the parent for layout params,
    // and addView below attaches it, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_evaluation_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultEvaluationQaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups search rootView's descendants. id is reassigned before each lookup, so when the
    // block breaks, it identifies the missing view.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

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

      // This runs only when all eight children were found. The constructor arguments follow the
      // lookup order above.
      return new ActivityConsultEvaluationQaBinding((QMUIConstraintLayout) rootView, ivClose,
          progressBar, statusBar, statusView, topBarTitle, tvQuestionCount, tvQuestionNum,
          vpQuestions);
    }
    // The message carries the resource name, for example package:id/vpQuestions if the pager is
    // absent, rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
