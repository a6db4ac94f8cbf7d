/*
 * Binds the jd_schedule_item_list_box layout to final references for its image, container and text
 * views. bind resolves nine children by id, and the root itself fills the layoutItemBox field, so
 * that field and getRoot return the same object. A binding is built only when every lookup
 * succeeds; the first miss throws a NullPointerException naming that id.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdScheduleItemListBoxBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgBox;

  @NonNull
  public final AppCompatImageView imgBoxStatus;

  @NonNull
  public final QMUILinearLayout layoutBoxDate;

  @NonNull
  public final QMUIConstraintLayout layoutBoxHeader;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderGray;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final QMUIConstraintLayout layoutItemBox;

  @NonNull
  public final AppCompatTextView textBoxDate;

  @NonNull
  public final AppCompatTextView textBoxHeaderName;

  @NonNull
  public final AppCompatTextView textBoxSubTitle;

  @NonNull
  public final AppCompatTextView textBoxTitle;

  /**
   * Arguments are matched by position, so the four AppCompatTextView parameters, or the three
   * QMUIConstraintLayout parameters after rootView, can be swapped without a compile error, which
   * puts views in the wrong fields.
   */
  private JdScheduleItemListBoxBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgBox, @NonNull AppCompatImageView imgBoxStatus,
      @NonNull QMUILinearLayout layoutBoxDate, @NonNull QMUIConstraintLayout layoutBoxHeader,
      @NonNull QMUIConstraintLayout layoutHeaderGray,
      @NonNull QMUIConstraintLayout layoutItemBox, @NonNull AppCompatTextView textBoxDate,
      @NonNull AppCompatTextView textBoxHeaderName,
      @NonNull AppCompatTextView textBoxSubTitle, @NonNull AppCompatTextView textBoxTitle) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.imgBoxStatus = imgBoxStatus;
    this.layoutBoxDate = layoutBoxDate;
    this.layoutBoxHeader = layoutBoxHeader;
    this.layoutHeaderGray = layoutHeaderGray;
    this.layoutItemBox = layoutItemBox;
    this.textBoxDate = textBoxDate;
    this.textBoxHeaderName = textBoxHeaderName;
    this.textBoxSubTitle = textBoxSubTitle;
    this.textBoxTitle = textBoxTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params; the
    // add below happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id first, so a break leaves id on the first missing view; if layoutBoxDate
    // and textBoxTitle were both absent, the error would name layoutBoxDate, the earlier lookup.
    missingId: {
      id = R.id.imgBox;
      QMUIRadiusImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.imgBoxStatus;
      AppCompatImageView imgBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxStatus == null) {
        break missingId;
      }

      id = R.id.layoutBoxDate;
      QMUILinearLayout layoutBoxDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxDate == null) {
        break missingId;
      }

      id = R.id.layoutBoxHeader;
      QMUIConstraintLayout layoutBoxHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeaderGray;
      QMUIConstraintLayout layoutHeaderGray = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderGray == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only beneath
      // the root, never the root itself. This cast runs before the text lookups, so a root of the
      // wrong type throws ClassCastException before any of those ids are checked.
      QMUIConstraintLayout layoutItemBox = (QMUIConstraintLayout) rootView;

      id = R.id.textBoxDate;
      AppCompatTextView textBoxDate = ViewBindings.findChildViewById(rootView, id);
      if (textBoxDate == null) {
        break missingId;
      }

      id = R.id.textBoxHeaderName;
      AppCompatTextView textBoxHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (textBoxHeaderName == null) {
        break missingId;
      }

      id = R.id.textBoxSubTitle;
      AppCompatTextView textBoxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoxSubTitle == null) {
        break missingId;
      }

      id = R.id.textBoxTitle;
      AppCompatTextView textBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoxTitle == null) {
        break missingId;
      }

      // The same cast root reaches the constructor twice, once as rootView and once as
      // layoutItemBox.
      return new JdScheduleItemListBoxBinding((QMUIConstraintLayout) rootView, imgBox, imgBoxStatus,
          layoutBoxDate, layoutBoxHeader, layoutHeaderGray, layoutItemBox, textBoxDate,
          textBoxHeaderName, textBoxSubTitle, textBoxTitle);
    }
    // Reached only through a break; the int id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
