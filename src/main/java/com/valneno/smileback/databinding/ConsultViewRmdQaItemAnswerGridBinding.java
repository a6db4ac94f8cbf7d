/*
 * Wraps the consult_view_rmd_qa_item_answer_grid layout: a QSSkinLinearLayout root holding a
 * single JDConsultantRmdAnswerRadioView, exposed as answerView. Either inflate overload builds the
 * layout and passes its root to bind, which finds that one child or throws. So a returned instance
 * always holds both views.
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
public final class ConsultViewRmdQaItemAnswerGridBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final JDConsultantRmdAnswerRadioView answerView;

  private ConsultViewRmdQaItemAnswerGridBinding(@NonNull QSSkinLinearLayout rootView,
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
  public static ConsultViewRmdQaItemAnswerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerGridBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the new root rather than parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, a failure always reports answer_view, by its resource name, in the
      // NullPointerException message.
      id = R.id.answer_view;
      JDConsultantRmdAnswerRadioView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other view type.
      return new ConsultViewRmdQaItemAnswerGridBinding((QSSkinLinearLayout) rootView, answerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
