/*
 * Binds the jd_course_card_schedule_item layout: its QMUIConstraintLayout root plus eight
 * children, namely three text views, one image view and four QMUILinearLayout containers, each
 * exposed as a final public field. Both inflate methods create the view tree and pass it to bind,
 * and bind also serves views inflated elsewhere. bind resolves the ids in the order the fields are
 * declared and builds the binding only if none is missing; otherwise it throws with the name of
 * the first missing id.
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

public final class JdCourseCardScheduleItemBinding implements ViewBinding {
  /**
   * Kept private and typed as QMUIConstraintLayout so getRoot can return the concrete type without
   * a cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout footView;

  @NonNull
  public final AppCompatImageView imgItemType;

  @NonNull
  public final QMUILinearLayout layoutItemTypeBg;

  @NonNull
  public final QMUILinearLayout lineItemType;

  @NonNull
  public final QMUILinearLayout lineItemTypeLittle;

  @NonNull
  public final AppCompatTextView textItemItemTime;

  @NonNull
  public final AppCompatTextView textItemTypeIntro;

  @NonNull
  public final AppCompatTextView textItemTypeName;

  private JdCourseCardScheduleItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout footView, @NonNull AppCompatImageView imgItemType,
      @NonNull QMUILinearLayout layoutItemTypeBg, @NonNull QMUILinearLayout lineItemType,
      @NonNull QMUILinearLayout lineItemTypeLittle, @NonNull AppCompatTextView textItemItemTime,
      @NonNull AppCompatTextView textItemTypeIntro, @NonNull AppCompatTextView textItemTypeName) {
    this.rootView = rootView;
    this.footView = footView;
    this.imgItemType = imgItemType;
    this.layoutItemTypeBg = layoutItemTypeBg;
    this.lineItemType = lineItemType;
    this.lineItemTypeLittle = lineItemTypeLittle;
    this.textItemItemTime = textItemItemTime;
    this.textItemTypeIntro = textItemTypeIntro;
    this.textItemTypeName = textItemTypeName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCardScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCardScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching. The
    // view is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_course_card_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCardScheduleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The ids use underscore names such as foot_view while the fields use camel case; each
      // lookup maps an id to its field explicitly, so renaming an id in the layout means changing
      // the matching constant here.
      id = R.id.foot_view;
      QMUILinearLayout footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.img_item_type;
      AppCompatImageView imgItemType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemType == null) {
        break missingId;
      }

      id = R.id.layout_item_type_bg;
      QMUILinearLayout layoutItemTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTypeBg == null) {
        break missingId;
      }

      id = R.id.line_item_type;
      QMUILinearLayout lineItemType = ViewBindings.findChildViewById(rootView, id);
      if (lineItemType == null) {
        break missingId;
      }

      id = R.id.line_item_type_little;
      QMUILinearLayout lineItemTypeLittle = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTypeLittle == null) {
        break missingId;
      }

      id = R.id.text_item_item_time;
      AppCompatTextView textItemItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemItemTime == null) {
        break missingId;
      }

      id = R.id.text_item_type_intro;
      AppCompatTextView textItemTypeIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemTypeIntro == null) {
        break missingId;
      }

      id = R.id.text_item_type_name;
      AppCompatTextView textItemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textItemTypeName == null) {
        break missingId;
      }

      // The cast needs a QMUIConstraintLayout root; another root type throws ClassCastException
      // here after all eight children were found.
      return new JdCourseCardScheduleItemBinding((QMUIConstraintLayout) rootView, footView,
          imgItemType, layoutItemTypeBg, lineItemType, lineItemTypeLittle, textItemItemTime,
          textItemTypeIntro, textItemTypeName);
    }
    // If only text_item_type_name is absent, the seven earlier lookups succeed, id is left as
    // R.id.text_item_type_name, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
