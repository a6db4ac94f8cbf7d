/*
 * Binds a layout whose root is a QSSkinConstraintLayout to typed references for its 22 required
 * child views, which include three indicator containers, three tab layouts with their texts, price
 * and date texts, and the consult button. Both inflate overloads create the view tree from
 * R.layout.jd_course_uni_item_consult_view and then hand its root to bind. bind is the only caller
 * of the private constructor and looks each child up by id. It either returns a fully populated
 * binding or throws naming the first id it could not find, so no public field is ever null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniItemConsultViewBinding implements ViewBinding {
  /**
   * Kept as the concrete layout type so that getRoot can return QSSkinConstraintLayout, which is
   * why bind casts the root it is given.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView btUniBecomeConsult;

  @NonNull
  public final QSSkinImageView imgUniBecomeConsult;

  @NonNull
  public final QSSkinLinearLayout indicatorUniBecomeConsult1;

  @NonNull
  public final QSSkinLinearLayout indicatorUniBecomeConsult2;

  @NonNull
  public final QSSkinLinearLayout indicatorUniBecomeConsult3;

  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final QSSkinLinearLayout layoutBtUniBecomeConsult;

  @NonNull
  public final QSSkinLinearLayout layoutIndex3;

  @NonNull
  public final QSSkinLinearLayout layoutTab1;

  @NonNull
  public final QSSkinLinearLayout layoutTab2;

  @NonNull
  public final QSSkinLinearLayout layoutTab3;

  @NonNull
  public final QSSkinLinearLayout layoutTabUniBecomeConsult;

  @NonNull
  public final QSSkinLinearLayout layoutTitle;

  @NonNull
  public final QSSkinConstraintLayout layoutUniBecomeConsultBg;

  @NonNull
  public final QSSkinConstraintLayout layoutUniBecomeContent;

  @NonNull
  public final QSSkinTextView textIndex3Intro;

  @NonNull
  public final QSSkinTextView textIndex3Price;

  @NonNull
  public final QSSkinTextView textTab1;

  @NonNull
  public final QSSkinTextView textTab2;

  @NonNull
  public final QSSkinTextView textTab3;

  @NonNull
  public final QSSkinTextView textUniBecomeDate;

  @NonNull
  public final QSSkinTextView textUniBecomePrice;

  /**
   * Private because every argument must already have been checked non-null by bind; the
   * constructor only stores references and does no lookups of its own.
   */
  private JdCourseUniItemConsultViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView btUniBecomeConsult, @NonNull QSSkinImageView imgUniBecomeConsult,
      @NonNull QSSkinLinearLayout indicatorUniBecomeConsult1,
      @NonNull QSSkinLinearLayout indicatorUniBecomeConsult2,
      @NonNull QSSkinLinearLayout indicatorUniBecomeConsult3, @NonNull QSSkinImageView itemTitle,
      @NonNull QSSkinLinearLayout layoutBtUniBecomeConsult,
      @NonNull QSSkinLinearLayout layoutIndex3, @NonNull QSSkinLinearLayout layoutTab1,
      @NonNull QSSkinLinearLayout layoutTab2, @NonNull QSSkinLinearLayout layoutTab3,
      @NonNull QSSkinLinearLayout layoutTabUniBecomeConsult,
      @NonNull QSSkinLinearLayout layoutTitle,
      @NonNull QSSkinConstraintLayout layoutUniBecomeConsultBg,
      @NonNull QSSkinConstraintLayout layoutUniBecomeContent, @NonNull QSSkinTextView textIndex3Intro,
      @NonNull QSSkinTextView textIndex3Price, @NonNull QSSkinTextView textTab1,
      @NonNull QSSkinTextView textTab2, @NonNull QSSkinTextView textTab3,
      @NonNull QSSkinTextView textUniBecomeDate, @NonNull QSSkinTextView textUniBecomePrice) {
    this.rootView = rootView;
    this.btUniBecomeConsult = btUniBecomeConsult;
    this.imgUniBecomeConsult = imgUniBecomeConsult;
    this.indicatorUniBecomeConsult1 = indicatorUniBecomeConsult1;
    this.indicatorUniBecomeConsult2 = indicatorUniBecomeConsult2;
    this.indicatorUniBecomeConsult3 = indicatorUniBecomeConsult3;
    this.itemTitle = itemTitle;
    this.layoutBtUniBecomeConsult = layoutBtUniBecomeConsult;
    this.layoutIndex3 = layoutIndex3;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.layoutTabUniBecomeConsult = layoutTabUniBecomeConsult;
    this.layoutTitle = layoutTitle;
    this.layoutUniBecomeConsultBg = layoutUniBecomeConsultBg;
    this.layoutUniBecomeContent = layoutUniBecomeContent;
    this.textIndex3Intro = textIndex3Intro;
    this.textIndex3Price = textIndex3Price;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
    this.textTab3 = textTab3;
    this.textUniBecomeDate = textUniBecomeDate;
    this.textUniBecomePrice = textUniBecomePrice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached tree with no parent, so the root's layout_ attributes get no ViewGroup to
   * turn them into LayoutParams; the caller supplies them when it adds the root somewhere.
   */
  @NonNull
  public static JdCourseUniItemConsultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemConsultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the view yet. Attaching is left to the explicit addView below, which
    // lets a caller such as a list adapter get correct params and still attach later itself.
    View root = inflater.inflate(R.layout.jd_course_uni_item_consult_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the binding covers the
    // same subtree either way.
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemConsultViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and each one sets id before searching. For example, if
    // btUniBecomeConsult is found but imgUniBecomeConsult is not, id still holds
    // R.id.imgUniBecomeConsult when the block is left, and later views are never searched.
    missingId: {
      id = R.id.btUniBecomeConsult;
      QSSkinTextView btUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
      if (btUniBecomeConsult == null) {
        break missingId;
      }

      id = R.id.imgUniBecomeConsult;
      QSSkinImageView imgUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
      if (imgUniBecomeConsult == null) {
        break missingId;
      }

      id = R.id.indicatorUniBecomeConsult1;
      QSSkinLinearLayout indicatorUniBecomeConsult1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUniBecomeConsult1 == null) {
        break missingId;
      }

      id = R.id.indicatorUniBecomeConsult2;
      QSSkinLinearLayout indicatorUniBecomeConsult2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUniBecomeConsult2 == null) {
        break missingId;
      }

      id = R.id.indicatorUniBecomeConsult3;
      QSSkinLinearLayout indicatorUniBecomeConsult3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUniBecomeConsult3 == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layoutBtUniBecomeConsult;
      QSSkinLinearLayout layoutBtUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtUniBecomeConsult == null) {
        break missingId;
      }

      id = R.id.layoutIndex3;
      QSSkinLinearLayout layoutIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex3 == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      QSSkinLinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      QSSkinLinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.layoutTab3;
      QSSkinLinearLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab3 == null) {
        break missingId;
      }

      id = R.id.layoutTabUniBecomeConsult;
      QSSkinLinearLayout layoutTabUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabUniBecomeConsult == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      QSSkinLinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutUniBecomeConsultBg;
      QSSkinConstraintLayout layoutUniBecomeConsultBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutUniBecomeConsultBg == null) {
        break missingId;
      }

      id = R.id.layoutUniBecomeContent;
      QSSkinConstraintLayout layoutUniBecomeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUniBecomeContent == null) {
        break missingId;
      }

      id = R.id.textIndex3Intro;
      QSSkinTextView textIndex3Intro = ViewBindings.findChildViewById(rootView, id);
      if (textIndex3Intro == null) {
        break missingId;
      }

      id = R.id.textIndex3Price;
      QSSkinTextView textIndex3Price = ViewBindings.findChildViewById(rootView, id);
      if (textIndex3Price == null) {
        break missingId;
      }

      id = R.id.textTab1;
      QSSkinTextView textTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textTab1 == null) {
        break missingId;
      }

      id = R.id.textTab2;
      QSSkinTextView textTab2 = ViewBindings.findChildViewById(rootView, id);
      if (textTab2 == null) {
        break missingId;
      }

      id = R.id.textTab3;
      QSSkinTextView textTab3 = ViewBindings.findChildViewById(rootView, id);
      if (textTab3 == null) {
        break missingId;
      }

      id = R.id.textUniBecomeDate;
      QSSkinTextView textUniBecomeDate = ViewBindings.findChildViewById(rootView, id);
      if (textUniBecomeDate == null) {
        break missingId;
      }

      // This is the last of the 22 checks, so reaching the return below means every required child
      // was present.
      id = R.id.textUniBecomePrice;
      QSSkinTextView textUniBecomePrice = ViewBindings.findChildViewById(rootView, id);
      if (textUniBecomePrice == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a QSSkinConstraintLayout; any other root
      // type fails with a ClassCastException even when every child is present.
      return new JdCourseUniItemConsultViewBinding((QSSkinConstraintLayout) rootView,
          btUniBecomeConsult, imgUniBecomeConsult, indicatorUniBecomeConsult1,
          indicatorUniBecomeConsult2, indicatorUniBecomeConsult3, itemTitle, layoutBtUniBecomeConsult,
          layoutIndex3, layoutTab1, layoutTab2, layoutTab3, layoutTabUniBecomeConsult, layoutTitle,
          layoutUniBecomeConsultBg, layoutUniBecomeContent, textIndex3Intro, textIndex3Price,
          textTab1, textTab2, textTab3, textUniBecomeDate, textUniBecomePrice);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, so a missing
    // imgUniBecomeConsult is reported as "...:id/imgUniBecomeConsult" rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a binding with some
    // references missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
