/*
 * Binds a single answer row of the frame sheet: a QSSkinLinearLayout root wrapping one
 * JDConsultantRmdAnswerRadioView. inflate creates the root and passes it to bind, which requires
 * answer_view inside it. bind either returns a binding holding that view or throws naming the id.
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

public final class ConsultViewRmdQaFrameSheetItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final JDConsultantRmdAnswerRadioView answerView;

  private ConsultViewRmdQaFrameSheetItemBinding(@NonNull QSSkinLinearLayout rootView,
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
  public static ConsultViewRmdQaFrameSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, supplies only layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_frame_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answer_view;
      JDConsultantRmdAnswerRadioView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      // The cast needs the row's root to be a QSSkinLinearLayout; a view with answer_view's id but
      // a different type fails earlier, when it is assigned.
      return new ConsultViewRmdQaFrameSheetItemBinding((QSSkinLinearLayout) rootView, answerView);
    }
    // With only one lookup, id here is always answer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
