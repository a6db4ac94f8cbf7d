/*
 * Binds one course entry of the footprint list. inflate builds
 * R.layout.jd_mine_footprint_item_course and bind resolves eleven child views into final public
 * fields. These are the content container, cover image, name, price amount with type and unit
 * labels, and a type icon, plus date, select and two line views. One of those ids comes from
 * another module's R class. A binding is returned only when every view is found; otherwise bind
 * throws with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMineFootprintItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final View lineView;

  /**
   * Named lineView1 because lineView already holds the plain View bound from R.id.line_view. This
   * one is a QMUILinearLayout bound from the lineView id.
   */
  @NonNull
  public final QMUILinearLayout lineView1;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final AppCompatTextView priceType;

  @NonNull
  public final AppCompatTextView priceUnit;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final ImageView typeView;

  private JdMineFootprintItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateView,
      @NonNull QMUIRadiusImageView imageView, @NonNull View lineView,
      @NonNull QMUILinearLayout lineView1, @NonNull TextView nameView,
      @NonNull AppCompatTextView priceType, @NonNull AppCompatTextView priceUnit,
      @NonNull TextView priceView, @NonNull ImageView selectView, @NonNull ImageView typeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.nameView = nameView;
    this.priceType = priceType;
    this.priceUnit = priceUnit;
    this.priceView = priceView;
    this.selectView = selectView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.jd_mine_footprint_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintItemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves the block with id still set to that view's id. Later lookups are
    // skipped and only that first failure is reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This id is read from com.valneno.module.msg.R rather than this module's R. The layout's
      // element must carry that module's lineView id, and the error message shows that resource's
      // name if it is missing.
      id = com.valneno.module.msg.R.id.lineView;
      QMUILinearLayout lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // priceType and priceUnit are typed AppCompatTextView, so the layout elements must be that
      // class or a subclass.
      id = R.id.priceType;
      AppCompatTextView priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      AppCompatTextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.type_view;
      ImageView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast requires a LinearLayout root
      // element.
      return new JdMineFootprintItemCourseBinding((LinearLayout) rootView, contentLayout, dateView,
          imageView, lineView, lineView1, nameView, priceType, priceUnit, priceView, selectView,
          typeView);
    }
    // getResourceName gives the full name, such as package:id/type_view, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
