/*
 * Gives typed access to the fourteen child views of the jd_course_uni_item_promotion_item_view
 * layout, whose root is a QSSkinFrameLayout: promotion images, price and title texts, several skin
 * buttons, a course-module time view and a top container. inflate builds the layout and passes its
 * root to bind, which looks up each child in turn. bind stops at the first id that yields nothing
 * and throws with that id's resource name; otherwise it calls the private constructor. Fields are
 * final and are non-null on any instance that exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.JDCourseUniPromotionTimeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseUniItemPromotionItemViewBinding implements ViewBinding {
  /**
   * The root here is a frame layout, unlike the constraint-layout roots of the other item
   * bindings; bind's final cast requires this type.
   */
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btPromotionFinish;

  @NonNull
  public final QSSkinButtonView btPromotionStart;

  @NonNull
  public final QSSkinImageView imgPromotionBg;

  @NonNull
  public final QMUIRadiusImageView2 imgPromotionPic;

  @NonNull
  public final QSSkinImageView imgTopPromotion;

  /**
   * originPriceView and priceView are typed as plain TextView, so any TextView or subclass under
   * these ids binds.
   */
  @NonNull
  public final TextView originPriceView;

  @NonNull
  public final TextView priceView;

  /**
   * textPromotionFinish and textPromotionLimit are declared as QSSkinButtonView, the same type as
   * the two bt fields, and bind looks them up as such.
   */
  @NonNull
  public final QSSkinButtonView textPromotionFinish;

  @NonNull
  public final QSSkinButtonView textPromotionLimit;

  /**
   * textPromotionMore and textPromotionTitle need an AppCompatTextView or subclass under their
   * ids; any other view class there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textPromotionMore;

  @NonNull
  public final QSSkinTextView textPromotionOpenStatus;

  @NonNull
  public final AppCompatTextView textPromotionTitle;

  /**
   * A course-module view; bind only finds and stores it and sets nothing on it.
   */
  @NonNull
  public final JDCourseUniPromotionTimeView timePromotion;

  @NonNull
  public final QSSkinConstraintLayout topPromotion;

  private JdCourseUniItemPromotionItemViewBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btPromotionFinish, @NonNull QSSkinButtonView btPromotionStart,
      @NonNull QSSkinImageView imgPromotionBg, @NonNull QMUIRadiusImageView2 imgPromotionPic,
      @NonNull QSSkinImageView imgTopPromotion, @NonNull TextView originPriceView,
      @NonNull TextView priceView, @NonNull QSSkinButtonView textPromotionFinish,
      @NonNull QSSkinButtonView textPromotionLimit, @NonNull AppCompatTextView textPromotionMore,
      @NonNull QSSkinTextView textPromotionOpenStatus, @NonNull AppCompatTextView textPromotionTitle,
      @NonNull JDCourseUniPromotionTimeView timePromotion,
      @NonNull QSSkinConstraintLayout topPromotion) {
    this.rootView = rootView;
    this.btPromotionFinish = btPromotionFinish;
    this.btPromotionStart = btPromotionStart;
    this.imgPromotionBg = imgPromotionBg;
    this.imgPromotionPic = imgPromotionPic;
    this.imgTopPromotion = imgTopPromotion;
    this.originPriceView = originPriceView;
    this.priceView = priceView;
    this.textPromotionFinish = textPromotionFinish;
    this.textPromotionLimit = textPromotionLimit;
    this.textPromotionMore = textPromotionMore;
    this.textPromotionOpenStatus = textPromotionOpenStatus;
    this.textPromotionTitle = textPromotionTitle;
    this.timePromotion = timePromotion;
    this.topPromotion = topPromotion;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemPromotionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemPromotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach false makes inflate return the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.jd_course_uni_item_promotion_item_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemPromotionItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return, leaving id as the id whose lookup failed.
    missingId: {
      id = R.id.btPromotionFinish;
      QSSkinButtonView btPromotionFinish = ViewBindings.findChildViewById(rootView, id);
      if (btPromotionFinish == null) {
        break missingId;
      }

      id = R.id.btPromotionStart;
      QSSkinButtonView btPromotionStart = ViewBindings.findChildViewById(rootView, id);
      if (btPromotionStart == null) {
        break missingId;
      }

      id = R.id.imgPromotionBg;
      QSSkinImageView imgPromotionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionBg == null) {
        break missingId;
      }

      id = R.id.imgPromotionPic;
      QMUIRadiusImageView2 imgPromotionPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionPic == null) {
        break missingId;
      }

      id = R.id.imgTopPromotion;
      QSSkinImageView imgTopPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imgTopPromotion == null) {
        break missingId;
      }

      // Because originPriceView is tried before priceView, a layout missing both is reported as
      // missing originPriceView; later ids are never checked after a miss.
      id = R.id.originPriceView;
      TextView originPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.textPromotionFinish;
      QSSkinButtonView textPromotionFinish = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionFinish == null) {
        break missingId;
      }

      id = R.id.textPromotionLimit;
      QSSkinButtonView textPromotionLimit = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionLimit == null) {
        break missingId;
      }

      id = R.id.textPromotionMore;
      AppCompatTextView textPromotionMore = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionMore == null) {
        break missingId;
      }

      id = R.id.textPromotionOpenStatus;
      QSSkinTextView textPromotionOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionOpenStatus == null) {
        break missingId;
      }

      id = R.id.textPromotionTitle;
      AppCompatTextView textPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionTitle == null) {
        break missingId;
      }

      id = R.id.timePromotion;
      JDCourseUniPromotionTimeView timePromotion = ViewBindings.findChildViewById(rootView, id);
      if (timePromotion == null) {
        break missingId;
      }

      id = R.id.topPromotion;
      QSSkinConstraintLayout topPromotion = ViewBindings.findChildViewById(rootView, id);
      if (topPromotion == null) {
        break missingId;
      }

      // If rootView is not a QSSkinFrameLayout, this cast throws ClassCastException even though
      // all fourteen lookups succeeded.
      return new JdCourseUniItemPromotionItemViewBinding((QSSkinFrameLayout) rootView,
          btPromotionFinish, btPromotionStart, imgPromotionBg, imgPromotionPic, imgTopPromotion,
          originPriceView, priceView, textPromotionFinish, textPromotionLimit, textPromotionMore,
          textPromotionOpenStatus, textPromotionTitle, timePromotion, topPromotion);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind and both inflate methods from returning a binding with any field
    // left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
