/*
 * Wraps the question-text item layout in a plain View named lineView and a TextView under a
 * LinearLayout root. inflate loads qs_im_item_message_question_text and passes the result to bind.
 * bind checks lineView, then textView, and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageQuestionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  private QsImItemMessageQuestionTextBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. The add to
    // parent happens on the next lines, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qs_im_item_message_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageQuestionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded, so every field of the new holder is
      // non-null, as annotated.
      return new QsImItemMessageQuestionTextBinding((LinearLayout) rootView, lineView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
