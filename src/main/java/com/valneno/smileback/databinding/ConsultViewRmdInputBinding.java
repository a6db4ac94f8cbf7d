/*
 * Binds the consult_view_rmd_input layout, which holds an edit field, its input box, two size hint
 * labels and two custom views of the JDConsultantAQTopView and JDConsultantAQBottomView types.
 * inflate puts the layout into a mandatory parent and binds that parent, so the binding's root is
 * the caller's container rather than a view from the layout. bind resolves six ids in order,
 * starting with bottomView, and builds the binding only once all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantAQBottomView;
import com.valneno.module.consult.recommend.answer.view.JDConsultantAQTopView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewRmdInputBinding implements ViewBinding {
  /**
   * This is the root as handed to bind. Through inflate it is the parent, which may also contain
   * views that do not belong to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JDConsultantAQBottomView bottomView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final QMUILinearLayout inputBox;

  @NonNull
  public final JDConsultantAQTopView questionView;

  @NonNull
  public final AppCompatTextView tvInputSizeHint;

  @NonNull
  public final AppCompatTextView tvTotalSizeHint;

  private ConsultViewRmdInputBinding(@NonNull View rootView,
      @NonNull JDConsultantAQBottomView bottomView, @NonNull AppCompatEditText etInput,
      @NonNull QMUILinearLayout inputBox, @NonNull JDConsultantAQTopView questionView,
      @NonNull AppCompatTextView tvInputSizeHint, @NonNull AppCompatTextView tvTotalSizeHint) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.etInput = etInput;
    this.inputBox = inputBox;
    this.questionView = questionView;
    this.tvInputSizeHint = tvInputSizeHint;
    this.tvTotalSizeHint = tvTotalSizeHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since this binding has no detached mode.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: the inflater attaches the layout to parent, and bind is then
    // pointed at parent.
    inflater.inflate(R.layout.consult_view_rmd_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdInputBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // findChildViewById returns null for an absent id instead of throwing, which is what lets each
    // step reach its break.
    missingId: {
      id = R.id.bottomView;
      JDConsultantAQBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      QMUILinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.questionView;
      JDConsultantAQTopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tvInputSizeHint;
      AppCompatTextView tvInputSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSizeHint == null) {
        break missingId;
      }

      id = R.id.tvTotalSizeHint;
      AppCompatTextView tvTotalSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSizeHint == null) {
        break missingId;
      }

      return new ConsultViewRmdInputBinding(rootView, bottomView, etInput, inputBox, questionView,
          tvInputSizeHint, tvTotalSizeHint);
    }
    // If the id cannot be resolved, getResourceName itself throws Resources.NotFoundException, and
    // that replaces this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
