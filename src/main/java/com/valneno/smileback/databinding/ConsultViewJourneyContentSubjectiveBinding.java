/*
 * Binds the consult_view_journey_content_subjective layout. The layout carries an answer editing
 * area (an EditText with its box, mask and hints), a scrollable question panel, a user-input text
 * view, and next and commit text views. inflate merges the layout's views directly into the
 * caller's container. bind then finds all fourteen required children under that container, stores
 * them in public fields, and keeps the container as the root returned by getRoot. Lookups run in
 * the same order as the fields, and the first absent id ends bind with a NullPointerException, so
 * a layout change that drops or renames any of these ids makes bind throw.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultViewJourneyContentSubjectiveBinding implements ViewBinding {
  /**
   * Holds the caller's container passed to inflate, or the view given to bind; unlike the other
   * fields it is not looked up by id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final AppCompatImageView ivInputHint;

  @NonNull
  public final QMUIRadiusImageView2 ivUserInputHint;

  @NonNull
  public final QMUIConstraintLayout layoutAnswerInfo;

  @NonNull
  public final QMUILinearLayout layoutEdit;

  @NonNull
  public final QMUIConstraintLayout layoutEditBox;

  @NonNull
  public final QMUIConstraintLayout layoutEditMask;

  @NonNull
  public final NestedScrollView layoutQuestionInfo;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvInputHint;

  @NonNull
  public final AppCompatTextView tvQuestionInfo;

  @NonNull
  public final QMUIQQFaceView tvUserInput;

  /**
   * Typed as plain View, so any view class with the id viewMask passes the lookup; every other
   * field needs its declared class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final View viewMask;

  private ConsultViewJourneyContentSubjectiveBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatEditText etEdit,
      @NonNull AppCompatImageView ivInputHint, @NonNull QMUIRadiusImageView2 ivUserInputHint,
      @NonNull QMUIConstraintLayout layoutAnswerInfo, @NonNull QMUILinearLayout layoutEdit,
      @NonNull QMUIConstraintLayout layoutEditBox, @NonNull QMUIConstraintLayout layoutEditMask,
      @NonNull NestedScrollView layoutQuestionInfo, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvInputHint, @NonNull AppCompatTextView tvQuestionInfo,
      @NonNull QMUIQQFaceView tvUserInput, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEdit = etEdit;
    this.ivInputHint = ivInputHint;
    this.ivUserInputHint = ivUserInputHint;
    this.layoutAnswerInfo = layoutAnswerInfo;
    this.layoutEdit = layoutEdit;
    this.layoutEditBox = layoutEditBox;
    this.layoutEditMask = layoutEditMask;
    this.layoutQuestionInfo = layoutQuestionInfo;
    this.tvCommit = tvCommit;
    this.tvInputHint = tvInputHint;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvUserInput = tvUserInput;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentSubjectiveBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Run-time guard for the @NonNull parent, because the layout is merged into this container and
    // the container is then bound, leaving no fallback root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_journey_content_subjective, parent);
    // The container, not a newly created view, becomes the root, so getRoot returns parent and the
    // lookups cover everything under it.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewJourneyContentSubjectiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Each lookup assigns id before searching so that, on failure, the code after the block can
      // name exactly this id; for example, if btnNext is found but etEdit is not, the message ends
      // with the resource name for etEdit.
      id = R.id.etEdit;
      AppCompatEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivInputHint;
      AppCompatImageView ivInputHint = ViewBindings.findChildViewById(rootView, id);
      if (ivInputHint == null) {
        break missingId;
      }

      id = R.id.ivUserInputHint;
      QMUIRadiusImageView2 ivUserInputHint = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInputHint == null) {
        break missingId;
      }

      id = R.id.layoutAnswerInfo;
      QMUIConstraintLayout layoutAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerInfo == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      QMUILinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutEditBox;
      QMUIConstraintLayout layoutEditBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBox == null) {
        break missingId;
      }

      id = R.id.layoutEditMask;
      QMUIConstraintLayout layoutEditMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMask == null) {
        break missingId;
      }

      id = R.id.layoutQuestionInfo;
      NestedScrollView layoutQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      AppCompatTextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tvQuestionInfo;
      AppCompatTextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tvUserInput;
      QMUIQQFaceView tvUserInput = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInput == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // As the last lookup, a missing viewMask is reported only after the thirteen earlier ids
      // have all been found.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // rootView is passed without a cast because this binding's root is typed as View, so any
      // view type works as the root here.
      return new ConsultViewJourneyContentSubjectiveBinding(rootView, btnNext, etEdit, ivInputHint,
          ivUserInputHint, layoutAnswerInfo, layoutEdit, layoutEditBox, layoutEditMask,
          layoutQuestionInfo, tvCommit, tvInputHint, tvQuestionInfo, tvUserInput, viewMask);
    }
    // Reached only by break; getResourceName turns the int id into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
