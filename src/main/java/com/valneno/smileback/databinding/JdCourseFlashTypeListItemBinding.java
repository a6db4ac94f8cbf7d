/*
 * Holds direct references to the views of the jd_course_flash_type_list_item layout, so callers
 * can reach them without repeated lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up fourteen child views by ID in a fixed order and builds the instance
 * through the private constructor only after all of them are found. Callers that already have an
 * inflated root can call bind directly. Every public field is final and set once, and a lookup
 * miss ends in an exception rather than a partly filled binding.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseFlashTypeListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its type is fixed
   * by the cast in bind.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Like every public view field here, this is never null once constructed, because bind calls the
   * constructor only after all fourteen lookups succeed.
   */
  @NonNull
  public final QMUIRoundButton btFlashFinish;

  @NonNull
  public final QMUILinearLayout btFlashStart;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final QMUIRadiusImageView2 imgFlashPic;

  @NonNull
  public final AppCompatImageView imgTopFlash;

  @NonNull
  public final QMUILinearLayout layoutFlash;

  @NonNull
  public final QMUIRoundButton textFlashFinish;

  @NonNull
  public final AppCompatTextView textFlashItemPrice;

  @NonNull
  public final AppCompatTextView textFlashLimit;

  @NonNull
  public final AppCompatTextView textFlashMore;

  @NonNull
  public final AppCompatTextView textFlashOpenStatus;

  @NonNull
  public final AppCompatTextView textFlashTitle;

  @NonNull
  public final JDFlashTimeView timeFlash;

  @NonNull
  public final QMUIConstraintLayout topFlash;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private JdCourseFlashTypeListItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QMUIRoundButton btFlashFinish, @NonNull QMUILinearLayout btFlashStart,
      @NonNull AppCompatImageView imgFlash, @NonNull QMUIRadiusImageView2 imgFlashPic,
      @NonNull AppCompatImageView imgTopFlash, @NonNull QMUILinearLayout layoutFlash,
      @NonNull QMUIRoundButton textFlashFinish, @NonNull AppCompatTextView textFlashItemPrice,
      @NonNull AppCompatTextView textFlashLimit, @NonNull AppCompatTextView textFlashMore,
      @NonNull AppCompatTextView textFlashOpenStatus, @NonNull AppCompatTextView textFlashTitle,
      @NonNull JDFlashTimeView timeFlash, @NonNull QMUIConstraintLayout topFlash) {
    this.rootView = rootView;
    this.btFlashFinish = btFlashFinish;
    this.btFlashStart = btFlashStart;
    this.imgFlash = imgFlash;
    this.imgFlashPic = imgFlashPic;
    this.imgTopFlash = imgTopFlash;
    this.layoutFlash = layoutFlash;
    this.textFlashFinish = textFlashFinish;
    this.textFlashItemPrice = textFlashItemPrice;
    this.textFlashLimit = textFlashLimit;
    this.textFlashMore = textFlashMore;
    this.textFlashOpenStatus = textFlashOpenStatus;
    this.textFlashTitle = textFlashTitle;
    this.timeFlash = timeFlash;
    this.topFlash = topFlash;
  }

  /**
   * Returns the exact view passed to bind, typed as the layout's root class so no cast is needed.
   */
  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root element get no container to build
   * layout params from; inside a list or other ViewGroup, use the three-argument form.
   */
  @NonNull
  public static JdCourseFlashTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // view is not added; attaching is done by hand below.
    View root = inflater.inflate(R.layout.jd_course_flash_type_list_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // the first missing view. For example, if btFlashStart is absent, the block exits with id =
    // R.id.btFlashStart and the later twelve views are never looked up.
    missingId: {
      id = R.id.btFlashFinish;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. If the layout's view with this ID is of another class, the
      // assignment to the typed local throws a ClassCastException.
      QMUIRoundButton btFlashFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFlashFinish == null) {
        break missingId;
      }

      id = R.id.btFlashStart;
      QMUILinearLayout btFlashStart = ViewBindings.findChildViewById(rootView, id);
      if (btFlashStart == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgFlashPic;
      QMUIRadiusImageView2 imgFlashPic = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashPic == null) {
        break missingId;
      }

      id = R.id.imgTopFlash;
      AppCompatImageView imgTopFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFlash == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      QMUILinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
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

      id = R.id.textFlashLimit;
      AppCompatTextView textFlashLimit = ViewBindings.findChildViewById(rootView, id);
      if (textFlashLimit == null) {
        break missingId;
      }

      id = R.id.textFlashMore;
      AppCompatTextView textFlashMore = ViewBindings.findChildViewById(rootView, id);
      if (textFlashMore == null) {
        break missingId;
      }

      id = R.id.textFlashOpenStatus;
      AppCompatTextView textFlashOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFlashOpenStatus == null) {
        break missingId;
      }

      id = R.id.textFlashTitle;
      AppCompatTextView textFlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFlashTitle == null) {
        break missingId;
      }

      id = R.id.timeFlash;
      JDFlashTimeView timeFlash = ViewBindings.findChildViewById(rootView, id);
      if (timeFlash == null) {
        break missingId;
      }

      id = R.id.topFlash;
      QMUIConstraintLayout topFlash = ViewBindings.findChildViewById(rootView, id);
      if (topFlash == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QSSkinLinearLayout; any other root
      // type throws a ClassCastException here.
      return new JdCourseFlashTypeListItemBinding((QSSkinLinearLayout) rootView, btFlashFinish,
          btFlashStart, imgFlash, imgFlashPic, imgTopFlash, layoutFlash, textFlashFinish,
          textFlashItemPrice, textFlashLimit, textFlashMore, textFlashOpenStatus, textFlashTitle,
          timeFlash, topFlash);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the @NonNull contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
