/*
 * Binds the five child views of the consult_activity_consultant_recomment_answer layout to public
 * final fields, with a QSSkinConstraintLayout as the root. inflate builds the tree and passes it
 * to bind, which looks up each id in order and throws naming the first one missing. Only a
 * complete set of views reaches the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultRmdProgressView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultActivityConsultantRecommentAnswerBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDConsultRmdProgressView progressBar;

  @NonNull
  public final FrameLayout questionsContainer;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final QSSkinTextView tvQuestionNum;

  private ConsultActivityConsultantRecommentAnswerBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull JDConsultRmdProgressView progressBar,
      @NonNull FrameLayout questionsContainer, @NonNull StatusView statusView,
      @NonNull AppCompatTextView tvQuestionCount, @NonNull QSSkinTextView tvQuestionNum) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.questionsContainer = questionsContainer;
    this.statusView = statusView;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityConsultantRecommentAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityConsultantRecommentAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching here would make inflate return parent instead
    // of the inflated root, which bind could not cast.
    View root = inflater.inflate(R.layout.consult_activity_consultant_recomment_answer, parent, false);
    // parent must be non-null whenever attachToParent is true; the view is added before bind, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityConsultantRecommentAnswerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.progressBar;
      JDConsultRmdProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The underscored id questions_container backs the camel-case field questionsContainer.
      id = R.id.questions_container;
      FrameLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      AppCompatTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionNum;
      QSSkinTextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; any other type fails this cast, and only after
      // all five lookups have succeeded.
      return new ConsultActivityConsultantRecommentAnswerBinding((QSSkinConstraintLayout) rootView,
          progressBar, questionsContainer, statusView, tvQuestionCount, tvQuestionNum);
    }
    // id holds the constant of the first failed lookup. For example, if progressBar and
    // questionsContainer exist but statusView does not, the message names statusView and the last
    // two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
