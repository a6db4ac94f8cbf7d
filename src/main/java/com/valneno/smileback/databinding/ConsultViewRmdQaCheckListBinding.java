/*
 * Binds the checklist question layout: a LinearLayout root holding a question header view and a
 * RecyclerView of answers. Either inflate overload creates the root and passes it to bind. bind
 * resolves questionView and then rvAnswerCheck and throws on the first one absent, so a returned
 * binding has both children set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdQATopView;
import com.valneno.smileback.R;

public final class ConsultViewRmdQaCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDConsultantRmdQATopView questionView;

  @NonNull
  public final RecyclerView rvAnswerCheck;

  private ConsultViewRmdQaCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull JDConsultantRmdQATopView questionView, @NonNull RecyclerView rvAnswerCheck) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.rvAnswerCheck = rvAnswerCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so a given parent only contributes layout params. The
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaCheckListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.questionView;
      JDConsultantRmdQATopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rvAnswerCheck;
      // The lookup's result type is inferred from the local variable, so a view with this id but
      // some other type fails with ClassCastException when it is assigned.
      RecyclerView rvAnswerCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ConsultViewRmdQaCheckListBinding((LinearLayout) rootView, questionView,
          rvAnswerCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
