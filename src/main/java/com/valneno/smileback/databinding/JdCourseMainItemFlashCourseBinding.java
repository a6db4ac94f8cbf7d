/*
 * Binds the jd_course_main_item_flash_course layout, rooted at a QSSkinFrameLayout, to thirteen
 * typed child views: buttons, images, price and title text, a JDCourseMainFlashTimeView and the
 * topFlash container. inflate produces the tree and hands it to bind, which resolves each id in
 * declaration order and returns a binding only when all thirteen are present. Otherwise the first
 * missing id is turned into a resource name and thrown in a NullPointerException.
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

import com.valneno.module.course.main.view.JDCourseMainFlashTimeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseMainItemFlashCourseBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btFlashFinish;

  @NonNull
  public final QSSkinButtonView btFlashStart;

  @NonNull
  public final QMUIRadiusImageView2 imgFlashPic;

  @NonNull
  public final QSSkinImageView imgTopFlash;

  @NonNull
  public final TextView originPriceView;

  @NonNull
  public final TextView priceView;

  /**
   * Typed QSSkinButtonView, as is textFlashLimit; the layout element with each of these ids must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final QSSkinButtonView textFlashFinish;

  @NonNull
  public final QSSkinButtonView textFlashLimit;

  @NonNull
  public final AppCompatTextView textFlashMore;

  @NonNull
  public final QSSkinTextView textFlashOpenStatus;

  @NonNull
  public final AppCompatTextView textFlashTitle;

  @NonNull
  public final JDCourseMainFlashTimeView timeFlash;

  @NonNull
  public final QSSkinConstraintLayout topFlash;

  /**
   * Private; bind is its only caller and passes each view after confirming it is non-null.
   */
  private JdCourseMainItemFlashCourseBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btFlashFinish, @NonNull QSSkinButtonView btFlashStart,
      @NonNull QMUIRadiusImageView2 imgFlashPic, @NonNull QSSkinImageView imgTopFlash,
      @NonNull TextView originPriceView, @NonNull TextView priceView,
      @NonNull QSSkinButtonView textFlashFinish, @NonNull QSSkinButtonView textFlashLimit,
      @NonNull AppCompatTextView textFlashMore, @NonNull QSSkinTextView textFlashOpenStatus,
      @NonNull AppCompatTextView textFlashTitle, @NonNull JDCourseMainFlashTimeView timeFlash,
      @NonNull QSSkinConstraintLayout topFlash) {
    this.rootView = rootView;
    this.btFlashFinish = btFlashFinish;
    this.btFlashStart = btFlashStart;
    this.imgFlashPic = imgFlashPic;
    this.imgTopFlash = imgTopFlash;
    this.originPriceView = originPriceView;
    this.priceView = priceView;
    this.textFlashFinish = textFlashFinish;
    this.textFlashLimit = textFlashLimit;
    this.textFlashMore = textFlashMore;
    this.textFlashOpenStatus = textFlashOpenStatus;
    this.textFlashTitle = textFlashTitle;
    this.timeFlash = timeFlash;
    this.topFlash = topFlash;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemFlashCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and layout_ attributes on the item's root yield
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemFlashCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never inflated with attachToRoot true, so root is the item root and not parent; that keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.jd_course_main_item_flash_course, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemFlashCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // All thirteen ids here come from this package's R class. Each lookup runs only after the
    // previous one found its view, so at most one missing view is detected per call.
    missingId: {
      id = R.id.btFlashFinish;
      QSSkinButtonView btFlashFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFlashFinish == null) {
        break missingId;
      }

      id = R.id.btFlashStart;
      QSSkinButtonView btFlashStart = ViewBindings.findChildViewById(rootView, id);
      if (btFlashStart == null) {
        break missingId;
      }

      id = R.id.imgFlashPic;
      QMUIRadiusImageView2 imgFlashPic = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashPic == null) {
        break missingId;
      }

      id = R.id.imgTopFlash;
      QSSkinImageView imgTopFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFlash == null) {
        break missingId;
      }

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

      id = R.id.textFlashFinish;
      QSSkinButtonView textFlashFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFlashFinish == null) {
        break missingId;
      }

      id = R.id.textFlashLimit;
      QSSkinButtonView textFlashLimit = ViewBindings.findChildViewById(rootView, id);
      if (textFlashLimit == null) {
        break missingId;
      }

      id = R.id.textFlashMore;
      AppCompatTextView textFlashMore = ViewBindings.findChildViewById(rootView, id);
      if (textFlashMore == null) {
        break missingId;
      }

      id = R.id.textFlashOpenStatus;
      QSSkinTextView textFlashOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFlashOpenStatus == null) {
        break missingId;
      }

      id = R.id.textFlashTitle;
      AppCompatTextView textFlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFlashTitle == null) {
        break missingId;
      }

      id = R.id.timeFlash;
      // The found view is cast to JDCourseMainFlashTimeView on assignment; a different class under
      // timeFlash throws ClassCastException instead of taking the break.
      JDCourseMainFlashTimeView timeFlash = ViewBindings.findChildViewById(rootView, id);
      if (timeFlash == null) {
        break missingId;
      }

      id = R.id.topFlash;
      QSSkinConstraintLayout topFlash = ViewBindings.findChildViewById(rootView, id);
      if (topFlash == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a QSSkinFrameLayout, even though all
      // thirteen children were found.
      return new JdCourseMainItemFlashCourseBinding((QSSkinFrameLayout) rootView, btFlashFinish,
          btFlashStart, imgFlashPic, imgTopFlash, originPriceView, priceView, textFlashFinish,
          textFlashLimit, textFlashMore, textFlashOpenStatus, textFlashTitle, timeFlash, topFlash);
    }
    // Only a break leads here, leaving id set to the failed lookup: if imgTopFlash is absent,
    // btFlashFinish, btFlashStart and imgFlashPic were found and the message names imgTopFlash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
