/*
 * Binds the five required views of a recommend-result footer layout whose root must be a
 * ConstraintLayout. inflate builds the layout, adds it to a parent only when asked, and passes the
 * new root to bind, which finds each view beneath it by id and wraps them with the root. If a view
 * is missing, binding stops with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of R.layout.consult_view_recommend_result_footer: the show-more and re-answer
 * buttons, the advert block and the feedback text.
 */
public final class ConsultViewRecommendResultFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReAnswer;

  @NonNull
  public final AppCompatImageView ivAdvertRmdFooter;

  @NonNull
  public final FrameLayout layoutAdvertRmdFooter;

  @NonNull
  public final AppCompatTextView serviceView;

  @NonNull
  public final AppCompatTextView tvShowMore;

  private ConsultViewRecommendResultFooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnReAnswer, @NonNull AppCompatImageView ivAdvertRmdFooter, @NonNull FrameLayout layoutAdvertRmdFooter, @NonNull AppCompatTextView serviceView, @NonNull AppCompatTextView tvShowMore) {
    this.rootView = rootView;
    this.btnReAnswer = btnReAnswer;
    this.ivAdvertRmdFooter = ivAdvertRmdFooter;
    this.layoutAdvertRmdFooter = layoutAdvertRmdFooter;
    this.serviceView = serviceView;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRecommendResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached footer: with no parent the root gets no layout params from one and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRecommendResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it; attaching
    // is done by hand below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.consult_view_recommend_result_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRecommendResultFooterBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // btnReAnswer is checked first and tvShowMore last, so a layout missing both reports
    // btnReAnswer.
    missingId: {
      id = R.id.btnReAnswer;
      AppCompatTextView btnReAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnReAnswer == null) {
        break missingId;
      }

      id = R.id.ivAdvertRmdFooter;
      AppCompatImageView ivAdvertRmdFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertRmdFooter == null) {
        break missingId;
      }

      id = R.id.layoutAdvertRmdFooter;
      FrameLayout layoutAdvertRmdFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertRmdFooter == null) {
        break missingId;
      }

      id = R.id.serviceView;
      AppCompatTextView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires rootView to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ConsultViewRecommendResultFooterBinding((ConstraintLayout) rootView, btnReAnswer, ivAdvertRmdFooter, layoutAdvertRmdFooter, serviceView, tvShowMore);
    }
    // The full resource name, in the form package:id/serviceView, makes the message point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
