/*
 * Binds the consult_activity_journey_map_feedback layout to twenty-one typed view references under
 * a ConstraintLayout root. Callers either go through inflate, which inflates the layout detached,
 * optionally adds it to a parent and then calls bind, or call bind on a root they already have.
 * bind looks the views up one by one in a fixed order and stops at the first miss, so a binding
 * only exists with every reference filled. The class holds those references and the root, and adds
 * no behaviour of its own.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.journey.main.record.JDJourneyCircleSeeker;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultActivityJourneyMapFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so only text view methods are available on it despite its name.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * The only editable view in the binding; as an AppCompatEditText, its text can be read and set.
   */
  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final AppCompatImageView ivDividerRecordQA;

  @NonNull
  public final AppCompatImageView ivRecordInput;

  /**
   * Four QMUIConstraintLayout containers follow. Their types must match the layout, because a
   * mismatch makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout layoutBottomSpace;

  @NonNull
  public final QMUIConstraintLayout layoutEdit;

  @NonNull
  public final QMUIConstraintLayout layoutEditBox;

  @NonNull
  public final QMUIConstraintLayout layoutEditMask;

  @NonNull
  public final QMUIConstraintLayout layoutFirstContent;

  /**
   * The only QMUILinearLayout in the binding, unlike the constraint-based containers around it.
   */
  @NonNull
  public final QMUILinearLayout layoutInputHint;

  /**
   * A custom view from the journey record package, found by id like every other reference here.
   */
  @NonNull
  public final JDJourneyCircleSeeker recordCircleSeeker;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvHintTips;

  @NonNull
  public final AppCompatTextView tvRecordAnswer;

  @NonNull
  public final AppCompatTextView tvRecordInput;

  @NonNull
  public final AppCompatTextView tvRecordQuestion;

  @NonNull
  public final AppCompatTextView tvUserInputWordNum;

  @NonNull
  public final AppCompatTextView tvUserInputWordNumHint;

  /**
   * Plain View fields, so only the base View API is available on them.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMiddleSpace;

  @NonNull
  public final View viewTopSpace;

  /**
   * Parameters are positional and many share the AppCompatTextView type. Reordering them, or the
   * argument list in bind, still compiles but stores views in the wrong fields.
   */
  private ConsultActivityJourneyMapFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText etEdit,
      @NonNull AppCompatImageView ivDividerRecordQA, @NonNull AppCompatImageView ivRecordInput,
      @NonNull QMUIConstraintLayout layoutBottomSpace, @NonNull QMUIConstraintLayout layoutEdit,
      @NonNull QMUIConstraintLayout layoutEditBox, @NonNull QMUIConstraintLayout layoutEditMask,
      @NonNull QMUIConstraintLayout layoutFirstContent, @NonNull QMUILinearLayout layoutInputHint,
      @NonNull JDJourneyCircleSeeker recordCircleSeeker, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvHintTips, @NonNull AppCompatTextView tvRecordAnswer,
      @NonNull AppCompatTextView tvRecordInput, @NonNull AppCompatTextView tvRecordQuestion,
      @NonNull AppCompatTextView tvUserInputWordNum,
      @NonNull AppCompatTextView tvUserInputWordNumHint, @NonNull View viewMask,
      @NonNull View viewMiddleSpace, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etEdit = etEdit;
    this.ivDividerRecordQA = ivDividerRecordQA;
    this.ivRecordInput = ivRecordInput;
    this.layoutBottomSpace = layoutBottomSpace;
    this.layoutEdit = layoutEdit;
    this.layoutEditBox = layoutEditBox;
    this.layoutEditMask = layoutEditMask;
    this.layoutFirstContent = layoutFirstContent;
    this.layoutInputHint = layoutInputHint;
    this.recordCircleSeeker = recordCircleSeeker;
    this.tvCommit = tvCommit;
    this.tvHintTips = tvHintTips;
    this.tvRecordAnswer = tvRecordAnswer;
    this.tvRecordInput = tvRecordInput;
    this.tvRecordQuestion = tvRecordQuestion;
    this.tvUserInputWordNum = tvUserInputWordNum;
    this.tvUserInputWordNumHint = tvUserInputWordNumHint;
    this.viewMask = viewMask;
    this.viewMiddleSpace = viewMiddleSpace;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyMapFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyMapFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag only controls the separate addView call below.
    View root = inflater.inflate(R.layout.consult_activity_journey_map_feedback, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyMapFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups below run in the same order as the field declarations, and whichever id fails
    // first is the one reported.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById returns its result as the assignment's target type. A view whose class
      // in the layout does not match therefore fails with ClassCastException rather than the
      // missing-view error.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etEdit;
      AppCompatEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivDividerRecordQA;
      AppCompatImageView ivDividerRecordQA = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerRecordQA == null) {
        break missingId;
      }

      id = R.id.ivRecordInput;
      AppCompatImageView ivRecordInput = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordInput == null) {
        break missingId;
      }

      id = R.id.layoutBottomSpace;
      QMUIConstraintLayout layoutBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSpace == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      QMUIConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutFirstContent;
      QMUIConstraintLayout layoutFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstContent == null) {
        break missingId;
      }

      id = R.id.layoutInputHint;
      QMUILinearLayout layoutInputHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputHint == null) {
        break missingId;
      }

      id = R.id.recordCircleSeeker;
      JDJourneyCircleSeeker recordCircleSeeker = ViewBindings.findChildViewById(rootView, id);
      if (recordCircleSeeker == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvHintTips;
      AppCompatTextView tvHintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTips == null) {
        break missingId;
      }

      id = R.id.tvRecordAnswer;
      AppCompatTextView tvRecordAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAnswer == null) {
        break missingId;
      }

      id = R.id.tvRecordInput;
      AppCompatTextView tvRecordInput = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInput == null) {
        break missingId;
      }

      id = R.id.tvRecordQuestion;
      AppCompatTextView tvRecordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordQuestion == null) {
        break missingId;
      }

      id = R.id.tvUserInputWordNum;
      AppCompatTextView tvUserInputWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInputWordNum == null) {
        break missingId;
      }

      id = R.id.tvUserInputWordNumHint;
      AppCompatTextView tvUserInputWordNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInputWordNumHint == null) {
        break missingId;
      }

      // viewMask and the two spacer views are not narrowed to a subtype, so any View with these
      // ids is accepted.
      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewMiddleSpace;
      View viewMiddleSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleSpace == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // adjacent parameters share a type.
      return new ConsultActivityJourneyMapFeedbackBinding((ConstraintLayout) rootView, btnConfirm,
          etEdit, ivDividerRecordQA, ivRecordInput, layoutBottomSpace, layoutEdit, layoutEditBox,
          layoutEditMask, layoutFirstContent, layoutInputHint, recordCircleSeeker, tvCommit,
          tvHintTips, tvRecordAnswer, tvRecordInput, tvRecordQuestion, tvUserInputWordNum,
          tvUserInputWordNumHint, viewMask, viewMiddleSpace, viewTopSpace);
    }
    // Example: if etEdit is missing, btnConfirm passes, id then holds R.id.etEdit, the block is
    // left, and the message carries etEdit's resource name even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
