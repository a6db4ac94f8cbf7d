/*
 * Wraps the consult_view_rmd_qa_item_answer_list_type layout, binding a QSSkinLinearLayout root to
 * five children. These are the answer radio view, two linear layouts (layoutCity a plain
 * LinearLayout, layoutSelectCity a skinned one) and two skinned text views. inflate builds the
 * layout and passes its root to bind. bind checks the five ids in declaration order and constructs
 * the binding only if all are found. References are fixed at construction, so later changes to the
 * view tree are not reflected.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdAnswerRadioView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaItemAnswerListTypeBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final JDConsultantRmdAnswerRadioView answerView;

  /**
   * Typed as a plain LinearLayout, unlike its skinned siblings. The view with id layout_city must
   * be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final QSSkinLinearLayout layoutSelectCity;

  @NonNull
  public final QSSkinTextView textLocal;

  @NonNull
  public final QSSkinTextView textTips;

  private ConsultViewRmdQaItemAnswerListTypeBinding(@NonNull QSSkinLinearLayout rootView,
                                                    @NonNull JDConsultantRmdAnswerRadioView answerView, @NonNull LinearLayout layoutCity,
                                                    @NonNull QSSkinLinearLayout layoutSelectCity, @NonNull QSSkinTextView textLocal,
                                                    @NonNull QSSkinTextView textTips) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.layoutCity = layoutCity;
    this.layoutSelectCity = layoutSelectCity;
    this.textLocal = textLocal;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root, not parent. addView then
    // attaches the root only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerListTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, so the exception names the first absent view. For example, with
      // layout_city and textTips both missing, only layout_city is reported and the remaining
      // three lookups are skipped.
      id = R.id.answer_view;
      JDConsultantRmdAnswerRadioView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_select_city;
      QSSkinLinearLayout layoutSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCity == null) {
        break missingId;
      }

      id = R.id.textLocal;
      QSSkinTextView textLocal = ViewBindings.findChildViewById(rootView, id);
      if (textLocal == null) {
        break missingId;
      }

      id = R.id.textTips;
      QSSkinTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout, otherwise this cast throws ClassCastException.
      return new ConsultViewRmdQaItemAnswerListTypeBinding((QSSkinLinearLayout) rootView, answerView,
          layoutCity, layoutSelectCity, textLocal, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
