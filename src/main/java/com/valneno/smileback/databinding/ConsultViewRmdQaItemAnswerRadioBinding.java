/*
 * Binds the consult_view_rmd_qa_item_answer_radio layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds them to parent and
 * then binds parent itself, so getRoot returns that parent. bind finds answer_hint, answer_title
 * and inner_layout under whatever view it is given.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaItemAnswerRadioBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent the caller supplied, so bind makes no cast
   * on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView answerHint;

  @NonNull
  public final QSSkinTextView answerTitle;

  @NonNull
  public final QSSkinLinearLayout innerLayout;

  private ConsultViewRmdQaItemAnswerRadioBinding(@NonNull View rootView,
                                                 @NonNull QSSkinTextView answerHint, @NonNull QSSkinTextView answerTitle,
                                                 @NonNull QSSkinLinearLayout innerLayout) {
    this.rootView = rootView;
    this.answerHint = answerHint;
    this.answerTitle = answerTitle;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout's views are added to it. A null fails fast with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent is what bind must
    // search.
    inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_radio, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answer_hint;
      QSSkinTextView answerHint = ViewBindings.findChildViewById(rootView, id);
      if (answerHint == null) {
        break missingId;
      }

      id = R.id.answer_title;
      QSSkinTextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      QSSkinLinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      return new ConsultViewRmdQaItemAnswerRadioBinding(rootView, answerHint, answerTitle, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
