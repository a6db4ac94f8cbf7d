/*
 * Wraps the step list layout in a holder with one field per view: a NestedScrollView root, a list
 * container, an answer RecyclerView, a question title and a question button. Callers either
 * inflate through one of the overloads or call bind on an existing tree. bind resolves all five
 * ids in a fixed order before it constructs anything. So a holder exists only when every view is
 * present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ViewConsultEvalutaionStepListBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout. bind casts its argument to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final QMUIConstraintLayout layoutQuestionBtn;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final AppCompatTextView textQuestionBtn;

  @NonNull
  public final AppCompatTextView textQuestionTitle;

  private ViewConsultEvalutaionStepListBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout layoutList, @NonNull QMUIConstraintLayout layoutQuestionBtn,
      @NonNull RecyclerView rvAnswerList, @NonNull AppCompatTextView textQuestionBtn,
      @NonNull AppCompatTextView textQuestionTitle) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.layoutQuestionBtn = layoutQuestionBtn;
    this.rvAnswerList = rvAnswerList;
    this.textQuestionBtn = textQuestionBtn;
    this.textQuestionTitle = textQuestionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvalutaionStepListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container. It stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultEvalutaionStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_consult_evalutaion_step_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultEvalutaionStepListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in a fixed order. If both layoutList and rvAnswerList were absent, the
    // break at layoutList leaves id as R.id.layoutList, so only that one is named in the
    // exception.
    missingId: {
      id = R.id.layoutList;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_question_btn;
      QMUIConstraintLayout layoutQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionBtn == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.text_question_btn;
      AppCompatTextView textQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionBtn == null) {
        break missingId;
      }

      id = R.id.text_question_title;
      AppCompatTextView textQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTitle == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed. The root must be a
      // NestedScrollView or the cast fails.
      return new ViewConsultEvalutaionStepListBinding((NestedScrollView) rootView, layoutList,
          layoutQuestionBtn, rvAnswerList, textQuestionBtn, textQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
