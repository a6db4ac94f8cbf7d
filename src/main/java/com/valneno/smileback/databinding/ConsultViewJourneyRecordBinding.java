/*
 * Binds the record layout, whose views are inflated directly into a caller-supplied container, and
 * exposes twenty-one typed views from it, including an edit field, several constraint and linear
 * containers and a JDJourneyCircleSeeker. inflate adds the layout to parent and binds parent
 * itself, so getRoot returns that container. bind resolves the twenty-one ids in declaration order
 * and stops at the first one absent, reporting it by resource name. The private constructor only
 * stores what bind found, so a binding exists only when every view was located.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.journey.main.record.JDJourneyCircleSeeker;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewJourneyRecordBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the parent passed to inflate, or whatever view bind was
   * given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Typed as AppCompatEditText, the one editable widget here; a view of another class under this
   * id fails the cast in bind.
   */
  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final AppCompatImageView ivBarUseHint;

  @NonNull
  public final AppCompatImageView ivRecordInput;

  @NonNull
  public final AppCompatImageView ivRecordLine;

  /**
   * layoutBottomSpace through layoutFixContent share the QMUIConstraintLayout type; each must be
   * that class or a subclass in the layout.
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
  public final QMUIConstraintLayout layoutFixContent;

  @NonNull
  public final QMUILinearLayout layoutInput;

  /**
   * A view type from the consult journey module; the layout entry under this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final JDJourneyCircleSeeker recordCircleSeeker;

  @NonNull
  public final QMUIAlphaTextView tvBarUseHint;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvRecordAnswer;

  @NonNull
  public final AppCompatTextView tvRecordInput;

  @NonNull
  public final AppCompatTextView tvRecordTitle;

  @NonNull
  public final AppCompatTextView tvUserInputWordNum;

  @NonNull
  public final AppCompatTextView tvUserInputWordNumHint;

  /**
   * Typed only as View, like viewTopSpace, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTopSpace;

  /**
   * Private: reached only from bind, which passes its lookups in the same order as the fields.
   */
  private ConsultViewJourneyRecordBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText etEdit,
      @NonNull AppCompatImageView ivBarUseHint, @NonNull AppCompatImageView ivRecordInput,
      @NonNull AppCompatImageView ivRecordLine,
      @NonNull QMUIConstraintLayout layoutBottomSpace, @NonNull QMUIConstraintLayout layoutEdit,
      @NonNull QMUIConstraintLayout layoutEditBox, @NonNull QMUIConstraintLayout layoutEditMask,
      @NonNull QMUIConstraintLayout layoutFixContent, @NonNull QMUILinearLayout layoutInput,
      @NonNull JDJourneyCircleSeeker recordCircleSeeker, @NonNull QMUIAlphaTextView tvBarUseHint,
      @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvRecordAnswer,
      @NonNull AppCompatTextView tvRecordInput, @NonNull AppCompatTextView tvRecordTitle,
      @NonNull AppCompatTextView tvUserInputWordNum,
      @NonNull AppCompatTextView tvUserInputWordNumHint, @NonNull View viewMask,
      @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etEdit = etEdit;
    this.ivBarUseHint = ivBarUseHint;
    this.ivRecordInput = ivRecordInput;
    this.ivRecordLine = ivRecordLine;
    this.layoutBottomSpace = layoutBottomSpace;
    this.layoutEdit = layoutEdit;
    this.layoutEditBox = layoutEditBox;
    this.layoutEditMask = layoutEditMask;
    this.layoutFixContent = layoutFixContent;
    this.layoutInput = layoutInput;
    this.recordCircleSeeker = recordCircleSeeker;
    this.tvBarUseHint = tvBarUseHint;
    this.tvCommit = tvCommit;
    this.tvRecordAnswer = tvRecordAnswer;
    this.tvRecordInput = tvRecordInput;
    this.tvRecordTitle = tvRecordTitle;
    this.tvUserInputWordNum = tvUserInputWordNum;
    this.tvUserInputWordNumHint = tvUserInputWordNumHint;
    this.viewMask = viewMask;
    this.viewTopSpace = viewTopSpace;
  }

  /**
   * Returns the container bound in inflate, not a view created for this binding alone.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an NPE naming "parent" before inflating, because the layout's
    // views are added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so each call adds another set of them to that
    // container.
    inflater.inflate(R.layout.consult_view_journey_record, parent);
    // Binding parent, not a new root, is what makes getRoot return the container the caller
    // supplied.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewJourneyRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // Lookups run top to bottom; for example, with btnConfirm and etEdit found but ivBarUseHint
      // absent, id still holds R.id.ivBarUseHint when the block is left, and that name is
      // reported.
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etEdit;
      AppCompatEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivBarUseHint;
      AppCompatImageView ivBarUseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivBarUseHint == null) {
        break missingId;
      }

      id = R.id.ivRecordInput;
      AppCompatImageView ivRecordInput = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordInput == null) {
        break missingId;
      }

      id = R.id.ivRecordLine;
      AppCompatImageView ivRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLine == null) {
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

      id = R.id.layoutFixContent;
      QMUIConstraintLayout layoutFixContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixContent == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      QMUILinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.recordCircleSeeker;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of a different class under the id throws ClassCastException here rather than the
      // missing-view NPE.
      JDJourneyCircleSeeker recordCircleSeeker = ViewBindings.findChildViewById(rootView, id);
      if (recordCircleSeeker == null) {
        break missingId;
      }

      id = R.id.tvBarUseHint;
      QMUIAlphaTextView tvBarUseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBarUseHint == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = R.id.tvRecordTitle;
      AppCompatTextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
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

      id = R.id.viewMask;
      // Declared as View, so this lookup never fails on type, only on absence.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; no cast is applied, matching
      // a root that is the caller's container.
      return new ConsultViewJourneyRecordBinding(rootView, btnConfirm, etEdit, ivBarUseHint,
          ivRecordInput, ivRecordLine, layoutBottomSpace, layoutEdit, layoutEditBox,
          layoutEditMask, layoutFixContent, layoutInput, recordCircleSeeker, tvBarUseHint,
          tvCommit, tvRecordAnswer, tvRecordInput, tvRecordTitle, tvUserInputWordNum,
          tvUserInputWordNumHint, viewMask, viewTopSpace);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
