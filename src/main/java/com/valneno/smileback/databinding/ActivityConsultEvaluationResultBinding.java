/*
 * Wraps the activity_consult_evaluation_result layout in a binding that gives typed access to its
 * result pager, tab container, next button, close icon, title, status views and integralView.
 * inflate creates the tree and bind resolves eight children by id in a fixed order. bind returns
 * the binding only if every child exists, and otherwise throws with the first missing id's name.
 * The fields are final and set once by the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityConsultEvaluationResultBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final ViewPager2 resultPageView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUILinearLayout tabLayout;

  @NonNull
  public final AppCompatTextView topBarTitle;

  /**
   * next and topBarTitle are both AppCompatTextView, so the compiler cannot catch them being
   * passed in swapped order. The call in bind must keep its current order.
   */
  private ActivityConsultEvaluationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDIntegralCommonReceiveSmallView integralView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView next, @NonNull ViewPager2 resultPageView,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusView,
      @NonNull QMUILinearLayout tabLayout, @NonNull AppCompatTextView topBarTitle) {
    this.rootView = rootView;
    this.integralView = integralView;
    this.ivClose = ivClose;
    this.next = next;
    this.resultPageView = resultPageView;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the explicit addView below attaches the root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_consult_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultEvaluationResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // ids such as iv_close, status_bar and statusView also appear in other bindings. R.id
    // constants are shared across the app, and the lookup only searches under this rootView, so
    // each binding finds its own copy.
    missingId: {
      id = R.id.integralView;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.result_page_view;
      ViewPager2 resultPageView = ViewBindings.findChildViewById(rootView, id);
      if (resultPageView == null) {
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

      id = R.id.tab_layout;
      QMUILinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ActivityConsultEvaluationResultBinding((ConstraintLayout) rootView, integralView,
          ivClose, next, resultPageView, statusBar, statusView, tabLayout, topBarTitle);
    }
    // Converts the failing id to its package:type/entry name. A missing result_page_view, for
    // example, is reported as id/result_page_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
