/*
 * Binds the views of the jd_course_flash_list_page_item layout. Its QMUIConstraintLayout root
 * holds thirteen required children: round buttons, images, linear layouts, text views and a
 * JDFlashTimeView. The inflate overloads build the view tree, leave it detached unless asked to
 * attach it, and pass the root to bind. bind finds each child by id in a fixed order and returns a
 * binding only when all thirteen are present; otherwise it throws, naming the first one missing.
 * Every field is final, so a binding always refers to the views it was created with.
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

import com.valneno.module.course.flash.view.JDFlashTimeView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseFlashListPageItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btFlashItemFinish;

  /**
   * This is a QMUILinearLayout, not a button. The view at R.id.btFlashItemStart must be of that
   * type, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout btFlashItemStart;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final QMUIRadiusImageView2 imgFlashItem;

  @NonNull
  public final QMUILinearLayout layoutFlash;

  @NonNull
  public final QMUILinearLayout layoutPlace;

  /**
   * Held as a QMUIRoundButton, the same type as btFlashItemFinish, so the layout must declare a
   * round button at this id.
   */
  @NonNull
  public final QMUIRoundButton textFlashFinish;

  @NonNull
  public final AppCompatTextView textFlashItemPrice;

  @NonNull
  public final AppCompatTextView textFlashItemTitle;

  @NonNull
  public final AppCompatTextView textFlashItemType;

  @NonNull
  public final AppCompatTextView textFlashNumGray;

  @NonNull
  public final AppCompatTextView textFlashNumRed;

  /**
   * The layout must declare a JDFlashTimeView, or a subclass of it, at this id for bind to
   * succeed.
   */
  @NonNull
  public final JDFlashTimeView timeFlashItem;

  /**
   * Private, so instances come only from bind, which has already checked that none of the thirteen
   * children is null.
   */
  private JdCourseFlashListPageItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btFlashItemFinish,
      @NonNull QMUILinearLayout btFlashItemStart, @NonNull AppCompatImageView imgFlash,
      @NonNull QMUIRadiusImageView2 imgFlashItem, @NonNull QMUILinearLayout layoutFlash,
      @NonNull QMUILinearLayout layoutPlace, @NonNull QMUIRoundButton textFlashFinish,
      @NonNull AppCompatTextView textFlashItemPrice,
      @NonNull AppCompatTextView textFlashItemTitle,
      @NonNull AppCompatTextView textFlashItemType,
      @NonNull AppCompatTextView textFlashNumGray,
      @NonNull AppCompatTextView textFlashNumRed, @NonNull JDFlashTimeView timeFlashItem) {
    this.rootView = rootView;
    this.btFlashItemFinish = btFlashItemFinish;
    this.btFlashItemStart = btFlashItemStart;
    this.imgFlash = imgFlash;
    this.imgFlashItem = imgFlashItem;
    this.layoutFlash = layoutFlash;
    this.layoutPlace = layoutPlace;
    this.textFlashFinish = textFlashFinish;
    this.textFlashItemPrice = textFlashItemPrice;
    this.textFlashItemTitle = textFlashItemTitle;
    this.textFlashItemType = textFlashItemType;
    this.textFlashNumGray = textFlashNumGray;
    this.textFlashNumRed = textFlashNumRed;
    this.timeFlashItem = timeFlashItem;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFlashListPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_course_flash_list_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashListPageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still set. For example, if the first eleven lookups succeed and textFlashNumRed is absent,
    // id equals R.id.textFlashNumRed and the timeFlashItem lookup never runs.
    missingId: {
      id = R.id.btFlashItemFinish;
      QMUIRoundButton btFlashItemFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFlashItemFinish == null) {
        break missingId;
      }

      id = R.id.btFlashItemStart;
      QMUILinearLayout btFlashItemStart = ViewBindings.findChildViewById(rootView, id);
      if (btFlashItemStart == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgFlashItem;
      QMUIRadiusImageView2 imgFlashItem = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashItem == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      QMUILinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layoutPlace;
      QMUILinearLayout layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.textFlashFinish;
      QMUIRoundButton textFlashFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFlashFinish == null) {
        break missingId;
      }

      id = R.id.textFlashItemPrice;
      AppCompatTextView textFlashItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFlashItemPrice == null) {
        break missingId;
      }

      id = R.id.textFlashItemTitle;
      AppCompatTextView textFlashItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFlashItemTitle == null) {
        break missingId;
      }

      id = R.id.textFlashItemType;
      AppCompatTextView textFlashItemType = ViewBindings.findChildViewById(rootView, id);
      if (textFlashItemType == null) {
        break missingId;
      }

      id = R.id.textFlashNumGray;
      AppCompatTextView textFlashNumGray = ViewBindings.findChildViewById(rootView, id);
      if (textFlashNumGray == null) {
        break missingId;
      }

      id = R.id.textFlashNumRed;
      AppCompatTextView textFlashNumRed = ViewBindings.findChildViewById(rootView, id);
      if (textFlashNumRed == null) {
        break missingId;
      }

      id = R.id.timeFlashItem;
      JDFlashTimeView timeFlashItem = ViewBindings.findChildViewById(rootView, id);
      if (timeFlashItem == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a QMUIConstraintLayout.
      return new JdCourseFlashListPageItemBinding((QMUIConstraintLayout) rootView,
          btFlashItemFinish, btFlashItemStart,
          imgFlash,
          imgFlashItem, layoutFlash, layoutPlace, textFlashFinish, textFlashItemPrice,
          textFlashItemTitle, textFlashItemType, textFlashNumGray, textFlashNumRed,
          timeFlashItem);
    }
    // Turns the failing id into its resource name so the exception shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
