/*
 * Wraps the jd_test_qa_step_bottom_view layout in typed references: a QMUIConstraintLayout root
 * holding a text view and a round button. Both inflate overloads lead into bind, which finds each
 * child by id and reports the first one absent. Only when both children are found does it cast the
 * root and build the holder, whose fields never change afterwards.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdTestQaStepBottomViewBinding implements ViewBinding {

  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNextQuestion;

  @NonNull
  public final QMUIRoundButton btnPreQuestion;

  private JdTestQaStepBottomViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView btnNextQuestion, @NonNull QMUIRoundButton btnPreQuestion) {
    this.rootView = rootView;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPreQuestion = btnPreQuestion;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestQaStepBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestQaStepBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of LayoutParams, and addView below does
    // the attaching. Passing attachToParent true with a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.jd_test_qa_step_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestQaStepBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id, so the message names the
    // first missing view in the order searched.
    missingId: {
      id = R.id.btnNextQuestion;
      AppCompatTextView btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btnPreQuestion;
      QMUIRoundButton btnPreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnPreQuestion == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new JdTestQaStepBottomViewBinding((QMUIConstraintLayout) rootView, btnNextQuestion,
          btnPreQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
