/*
 * Binds the views of the jd_course_plan_item_view layout to fifteen typed public fields: buttons,
 * image views, QMUI layouts and text views. One of these fields, planView, is the root view itself
 * rather than a child. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up fourteen children by id in a fixed order, casts the root for planView partway through,
 * and throws a NullPointerException naming the first absent child. Once everything is found, it
 * builds the instance through the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdCoursePlanItemViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object as planView, so the two are
   * interchangeable.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btPlanCounselor;

  @NonNull
  public final QMUIRoundButton btPlanSign;

  @NonNull
  public final AppCompatImageView imgPlanCard;

  @NonNull
  public final AppCompatImageView imgPlanClose;

  @NonNull
  public final QMUIRadiusImageView2 imgPlanPic;

  @NonNull
  public final QMUILinearLayout layoutPlanLabel;

  @NonNull
  public final QMUIRoundLinearLayout layoutPlanTag;

  @NonNull
  public final QMUILinearLayout layoutPriceType;

  /**
   * Refers to the root view itself, not to a separate child, so changing it also changes
   * getRoot().
   */
  @NonNull
  public final QMUIConstraintLayout planView;

  @NonNull
  public final AppCompatTextView textPlanBigTitle;

  @NonNull
  public final AppCompatTextView textPlanPrice;

  @NonNull
  public final AppCompatTextView textPlanPriceType;

  @NonNull
  public final AppCompatTextView textPlanStartTime;

  @NonNull
  public final AppCompatTextView textPlanTag;

  @NonNull
  public final AppCompatTextView textPlanTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. rootView and
   * planView receive the same object.
   */
  private JdCoursePlanItemViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btPlanCounselor, @NonNull QMUIRoundButton btPlanSign,
      @NonNull AppCompatImageView imgPlanCard, @NonNull AppCompatImageView imgPlanClose,
      @NonNull QMUIRadiusImageView2 imgPlanPic, @NonNull QMUILinearLayout layoutPlanLabel,
      @NonNull QMUIRoundLinearLayout layoutPlanTag, @NonNull QMUILinearLayout layoutPriceType,
      @NonNull QMUIConstraintLayout planView, @NonNull AppCompatTextView textPlanBigTitle,
      @NonNull AppCompatTextView textPlanPrice, @NonNull AppCompatTextView textPlanPriceType,
      @NonNull AppCompatTextView textPlanStartTime, @NonNull AppCompatTextView textPlanTag,
      @NonNull AppCompatTextView textPlanTitle) {
    this.rootView = rootView;
    this.btPlanCounselor = btPlanCounselor;
    this.btPlanSign = btPlanSign;
    this.imgPlanCard = imgPlanCard;
    this.imgPlanClose = imgPlanClose;
    this.imgPlanPic = imgPlanPic;
    this.layoutPlanLabel = layoutPlanLabel;
    this.layoutPlanTag = layoutPlanTag;
    this.layoutPriceType = layoutPriceType;
    this.planView = planView;
    this.textPlanBigTitle = textPlanBigTitle;
    this.textPlanPrice = textPlanPrice;
    this.textPlanPriceType = textPlanPriceType;
    this.textPlanStartTime = textPlanStartTime;
    this.textPlanTag = textPlanTag;
    this.textPlanTitle = textPlanTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCoursePlanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCoursePlanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. parent must be
    // non-null whenever attachToParent is true, because it is added to directly below.
    View root = inflater.inflate(R.layout.jd_course_plan_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCoursePlanItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it tried. For
    // example, if textPlanPrice is absent, the lookups before it succeed and the planView cast
    // runs, then id is R.id.textPlanPrice and the message names it.
    missingId: {
      id = R.id.btPlanCounselor;
      QMUIRoundButton btPlanCounselor = ViewBindings.findChildViewById(rootView, id);
      if (btPlanCounselor == null) {
        break missingId;
      }

      id = R.id.btPlanSign;
      QMUIRoundButton btPlanSign = ViewBindings.findChildViewById(rootView, id);
      if (btPlanSign == null) {
        break missingId;
      }

      id = R.id.imgPlanCard;
      AppCompatImageView imgPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanCard == null) {
        break missingId;
      }

      id = R.id.imgPlanClose;
      AppCompatImageView imgPlanClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanClose == null) {
        break missingId;
      }

      id = R.id.imgPlanPic;
      QMUIRadiusImageView2 imgPlanPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanPic == null) {
        break missingId;
      }

      id = R.id.layoutPlanLabel;
      QMUILinearLayout layoutPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanLabel == null) {
        break missingId;
      }

      id = R.id.layoutPlanTag;
      QMUIRoundLinearLayout layoutPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanTag == null) {
        break missingId;
      }

      id = R.id.layoutPriceType;
      QMUILinearLayout layoutPriceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceType == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // instead of by a lookup. If the root is not a QMUIConstraintLayout, ClassCastException is
      // thrown here, and the lookups after this point never run.
      QMUIConstraintLayout planView = (QMUIConstraintLayout) rootView;

      id = R.id.textPlanBigTitle;
      AppCompatTextView textPlanBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlanBigTitle == null) {
        break missingId;
      }

      id = R.id.textPlanPrice;
      AppCompatTextView textPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPrice == null) {
        break missingId;
      }

      id = R.id.textPlanPriceType;
      AppCompatTextView textPlanPriceType = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPriceType == null) {
        break missingId;
      }

      id = R.id.textPlanStartTime;
      AppCompatTextView textPlanStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textPlanStartTime == null) {
        break missingId;
      }

      id = R.id.textPlanTag;
      AppCompatTextView textPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (textPlanTag == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all fourteen children were found.
      id = R.id.textPlanTitle;
      AppCompatTextView textPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlanTitle == null) {
        break missingId;
      }

      // Casts the same object again that planView already holds, so this cast cannot fail once the
      // earlier one has passed.
      return new JdCoursePlanItemViewBinding((QMUIConstraintLayout) rootView, btPlanCounselor,
          btPlanSign, imgPlanCard, imgPlanClose, imgPlanPic, layoutPlanLabel, layoutPlanTag,
          layoutPriceType, planView, textPlanBigTitle, textPlanPrice, textPlanPriceType,
          textPlanStartTime, textPlanTag, textPlanTitle);
    }
    // Reached only through a break. getResourceName expands the failed id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
