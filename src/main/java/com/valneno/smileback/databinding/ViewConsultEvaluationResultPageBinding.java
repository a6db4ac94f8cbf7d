/*
 * Gives callers typed references to the four views of the evaluation result page layout, so they
 * avoid repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. A
 * caller that already has the view tree can call bind directly. bind finds each required child by
 * id and builds the holder, or throws with the name of the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.evaluation.result.JDConsultEvaluationResultCardView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ViewConsultEvaluationResultPageBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView proposalDetail;

  @NonNull
  public final AppCompatTextView proposalTitle;

  @NonNull
  public final JDConsultEvaluationResultCardView resultCard;

  @NonNull
  public final QSSkinView titleDivider;

  private ViewConsultEvaluationResultPageBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView proposalDetail, @NonNull AppCompatTextView proposalTitle,
      @NonNull JDConsultEvaluationResultCardView resultCard, @NonNull QSSkinView titleDivider) {
    this.rootView = rootView;
    this.proposalDetail = proposalDetail;
    this.proposalTitle = proposalTitle;
    this.resultCard = resultCard;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvaluationResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultEvaluationResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout parameters
    // from it without adding the view. The optional add follows on the next lines.
    View root = inflater.inflate(R.layout.view_consult_evaluation_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultEvaluationResultPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was not found.
    // For example, if proposal_title is absent, id still holds R.id.proposal_title when control
    // reaches the throw. Only that first miss is reported.
    missingId: {
      id = R.id.proposal_detail;
      AppCompatTextView proposalDetail = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetail == null) {
        break missingId;
      }

      id = R.id.proposal_title;
      AppCompatTextView proposalTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalTitle == null) {
        break missingId;
      }

      id = R.id.result_card;
      JDConsultEvaluationResultCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.title_divider;
      QSSkinView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout. Any other root type fails here with a
      // ClassCastException.
      return new ViewConsultEvaluationResultPageBinding((QMUIConstraintLayout) rootView,
          proposalDetail, proposalTitle, resultCard, titleDivider);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
