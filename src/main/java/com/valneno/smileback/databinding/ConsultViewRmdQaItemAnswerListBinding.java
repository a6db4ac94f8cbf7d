/*
 * Wraps the consult_view_rmd_qa_item_answer_list layout: a QSSkinLinearLayout root with one
 * JDConsultantRmdAnswerRadioView child with the id answer_view. Inflation always ends in bind,
 * which resolves that child and returns a binding only when it is present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdAnswerRadioView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaItemAnswerListBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final JDConsultantRmdAnswerRadioView answerView;

  private ConsultViewRmdQaItemAnswerListBinding(@NonNull QSSkinLinearLayout rootView,
                                                @NonNull JDConsultantRmdAnswerRadioView answerView) {
    this.rootView = rootView;
    this.answerView = answerView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the root itself for bind. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answer_view;
      JDConsultantRmdAnswerRadioView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      return new ConsultViewRmdQaItemAnswerListBinding((QSSkinLinearLayout) rootView, answerView);
    }
    // Reached only when answer_view was not found. getResourceName turns the int id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
