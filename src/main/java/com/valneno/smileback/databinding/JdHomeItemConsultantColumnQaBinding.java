/*
 * Binds the Qa item layout: a QMUIConstraintLayout root with a QSSkinLinearLayout container,
 * question and answer AppCompatTextViews, and TextViews for a thanks count and a time. inflate
 * builds the tree; bind resolves the five children in order and constructs the binding only when
 * all are present, else it throws naming the first missing id.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeItemConsultantColumnQaBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * layoutQuestion is a QSSkinLinearLayout; bind fails with ClassCastException if the layout uses
   * another view type for this id.
   */
  @NonNull
  public final QSSkinLinearLayout layoutQuestion;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final TextView tvThanksNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views bind found; nothing here validates them.
   */
  private JdHomeItemConsultantColumnQaBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinLinearLayout layoutQuestion, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion, @NonNull TextView tvThanksNumber,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutQuestion = layoutQuestion;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvThanksNumber = tvThanksNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the method can return this binding's root; attaching, when
    // asked, happens through addView.
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnQaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order; reordering the checks changes which id is reported for a
      // layout missing several of them.
      id = R.id.layoutQuestion;
      QSSkinLinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvThanksNumber;
      TextView tvThanksNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a QMUIConstraintLayout.
      return new JdHomeItemConsultantColumnQaBinding((QMUIConstraintLayout) rootView,
          layoutQuestion, tvAnswer, tvQuestion, tvThanksNumber, tvTime);
    }
    // Example: a layout missing both tvThanksNumber and tvTime reports only tvThanksNumber, since
    // its check breaks out before tvTime is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
