/*
 * Wraps the consult_view_rmd_qa_item_answer_check layout. It exposes the root ConstraintLayout and
 * the answerCheck image, answerDivider and answerTitle views as final fields. Both inflate
 * overloads end in bind, which resolves each child by id once and builds the instance. No lookup
 * happens later, so the fields stay tied to the views found at bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaItemAnswerCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView answerCheck;

  @NonNull
  public final QSSkinView answerDivider;

  @NonNull
  public final QSSkinTextView answerTitle;

  private ConsultViewRmdQaItemAnswerCheckBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull QSSkinImageView answerCheck, @NonNull QSSkinView answerDivider,
                                                 @NonNull QSSkinTextView answerTitle) {
    this.rootView = rootView;
    this.answerCheck = answerCheck;
    this.answerDivider = answerDivider;
    this.answerTitle = answerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached, so the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply the root's layout
    // params, while the inflater still returns the root itself, which bind needs. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first gap. If answer_divider is missing, id still
    // holds R.id.answer_divider, its resource name goes into the exception, and answer_title is
    // never checked.
    missingId: {
      id = R.id.answer_check;
      QSSkinImageView answerCheck = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck == null) {
        break missingId;
      }

      id = R.id.answer_divider;
      QSSkinView answerDivider = ViewBindings.findChildViewById(rootView, id);
      if (answerDivider == null) {
        break missingId;
      }

      id = R.id.answer_title;
      QSSkinTextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ConsultViewRmdQaItemAnswerCheckBinding((ConstraintLayout) rootView, answerCheck,
          answerDivider, answerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
