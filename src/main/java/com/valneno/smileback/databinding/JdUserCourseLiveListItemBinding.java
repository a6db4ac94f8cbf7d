/*
 * Holds typed references to the eight child views of the jd_user_course_live_list_item layout and
 * to its QMUIConstraintLayout root, so a list item can be filled without repeated id lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind looks each child up by
 * id in a fixed order and builds the binding only when every one is found. The first absent id
 * ends the search and is reported by resource name in a NullPointerException. All fields are final
 * and set once, so a binding keeps pointing at the views found when it was made.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdUserCourseLiveListItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgLiveCourseItem;

  @NonNull
  public final AppCompatImageView imgLiveCourseItemAgain;

  @NonNull
  public final View line;

  @NonNull
  public final QMUIRoundButton rbLiveCourseItemStatus;

  @NonNull
  public final AppCompatTextView textLiveCourseItemDate;

  @NonNull
  public final QMUIRoundButton textLiveCourseItemOver;

  @NonNull
  public final AppCompatTextView textLiveCourseItemSubTitle;

  @NonNull
  public final AppCompatTextView textLiveCourseItemTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * first.
   */
  private JdUserCourseLiveListItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgLiveCourseItem,
      @NonNull AppCompatImageView imgLiveCourseItemAgain, @NonNull View line,
      @NonNull QMUIRoundButton rbLiveCourseItemStatus,
      @NonNull AppCompatTextView textLiveCourseItemDate,
      @NonNull QMUIRoundButton textLiveCourseItemOver,
      @NonNull AppCompatTextView textLiveCourseItemSubTitle,
      @NonNull AppCompatTextView textLiveCourseItemTitle) {
    this.rootView = rootView;
    this.imgLiveCourseItem = imgLiveCourseItem;
    this.imgLiveCourseItemAgain = imgLiveCourseItemAgain;
    this.line = line;
    this.rbLiveCourseItemStatus = rbLiveCourseItemStatus;
    this.textLiveCourseItemDate = textLiveCourseItemDate;
    this.textLiveCourseItemOver = textLiveCourseItemOver;
    this.textLiveCourseItemSubTitle = textLiveCourseItemSubTitle;
    this.textLiveCourseItemTitle = textLiveCourseItemTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserCourseLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserCourseLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added by
    // addView after inflation, so parent must then be non-null. A non-null parent still supplies
    // layout params in both cases.
    View root = inflater.inflate(R.layout.jd_user_course_live_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserCourseLiveListItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.img_live_course_item;
      // findChildViewById searches the root's descendants. A view found under this id but of
      // another type fails with ClassCastException at this assignment rather than yielding null.
      QMUIRadiusImageView2 imgLiveCourseItem = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveCourseItem == null) {
        break missingId;
      }

      id = R.id.img_live_course_item_again;
      AppCompatImageView imgLiveCourseItemAgain = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveCourseItemAgain == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module R class, not this app's, so the layout must
      // use that exact resource.
      id = com.valneno.module.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rb_live_course_item_status;
      QMUIRoundButton rbLiveCourseItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveCourseItemStatus == null) {
        break missingId;
      }

      id = R.id.textLiveCourseItemDate;
      AppCompatTextView textLiveCourseItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textLiveCourseItemDate == null) {
        break missingId;
      }

      id = R.id.text_live_course_item_over;
      QMUIRoundButton textLiveCourseItemOver = ViewBindings.findChildViewById(rootView, id);
      if (textLiveCourseItemOver == null) {
        break missingId;
      }

      id = R.id.textLiveCourseItemSubTitle;
      AppCompatTextView textLiveCourseItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLiveCourseItemSubTitle == null) {
        break missingId;
      }

      id = R.id.textLiveCourseItemTitle;
      AppCompatTextView textLiveCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLiveCourseItemTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a
      // QMUIConstraintLayout fails here with ClassCastException.
      return new JdUserCourseLiveListItemBinding((QMUIConstraintLayout) rootView, imgLiveCourseItem,
          imgLiveCourseItemAgain, line, rbLiveCourseItemStatus, textLiveCourseItemDate,
          textLiveCourseItemOver, textLiveCourseItemSubTitle, textLiveCourseItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If, say, only the
    // title view is absent, the message ends with id/textLiveCourseItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
