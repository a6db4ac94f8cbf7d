/*
 * Wraps the consult_view_rmd_qa_list layout: a ConstraintLayout root with a QMUIRadiusImageView2
 * imgQuestion, a JDConsultantRmdQATopView questionView and a RecyclerView rvAnswerList. inflate
 * creates the tree and passes its root to bind. bind looks the three views up in that order and
 * throws on the first absent id. The returned binding only holds references, so setting an adapter
 * or layout manager on rvAnswerList is left to the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdQATopView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgQuestion;

  @NonNull
  public final JDConsultantRmdQATopView questionView;

  @NonNull
  public final RecyclerView rvAnswerList;

  private ConsultViewRmdQaListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull QMUIRadiusImageView2 imgQuestion,
                                      @NonNull JDConsultantRmdQATopView questionView,
                                      @NonNull RecyclerView rvAnswerList) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
    this.questionView = questionView;
    this.rvAnswerList = rvAnswerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root, which bind needs; attaching with true would
    // return parent instead. An attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgQuestion;
      QMUIRadiusImageView2 imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      // Reached only when imgQuestion was found. If questionView is missing, id now holds
      // R.id.questionView and the message names it.
      id = R.id.questionView;
      JDConsultantRmdQATopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ConsultViewRmdQaListBinding((ConstraintLayout) rootView, imgQuestion, questionView,
          rvAnswerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
