/*
 * Binds the three child views of the view_forest_assess_object_item_desc layout, which is inflated
 * straight into a parent supplied by the caller. Because the layout's views are added under parent
 * rather than under a root of their own, parent itself becomes the binding's root, and bind
 * searches beneath it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewForestAssessObjectItemDescBinding implements ViewBinding {
  /**
   * Here the root is a plain View: after inflate it is the parent passed in, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView holder;

  @NonNull
  public final QMUIRadiusImageView2 point;

  private ViewForestAssessObjectItemDescBinding(@NonNull View rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView holder,
      @NonNull QMUIRadiusImageView2 point) {
    this.rootView = rootView;
    this.desc = desc;
    this.holder = holder;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForestAssessObjectItemDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory, since the layout's views have nowhere else to go; a null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent and
    // finds them among its children.
    inflater.inflate(R.layout.view_forest_assess_object_item_desc, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewForestAssessObjectItemDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.holder;
      AppCompatTextView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.point;
      QMUIRadiusImageView2 point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new ViewForestAssessObjectItemDescBinding(rootView, desc, holder, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
