/*
 * Binds the jd_course_grid_pic_item layout, exposing its add container and two
 * QMUIRadiusImageView2 children from a QSSkinConstraintLayout root. inflate builds the view
 * detached or adds it to a parent. bind then resolves add, fiv and iv_del in that order before
 * constructing the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseGridPicItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout add;

  /**
   * fiv and ivDel share the same view class, so a layout that swaps their ids still binds without
   * error. Only the ids tell them apart.
   */
  @NonNull
  public final QMUIRadiusImageView2 fiv;

  @NonNull
  public final QMUIRadiusImageView2 ivDel;

  private JdCourseGridPicItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout add, @NonNull QMUIRadiusImageView2 fiv,
      @NonNull QMUIRadiusImageView2 ivDel) {
    this.rootView = rootView;
    this.add = add;
    this.fiv = fiv;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseGridPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseGridPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is the inflated layout itself rather than
    // parent, and it is the view later exposed by getRoot.
    View root = inflater.inflate(R.layout.jd_course_grid_pic_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a null parent with attachToParent true throws a
      // NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseGridPicItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add;
      QSSkinLinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.fiv;
      QMUIRadiusImageView2 fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      QMUIRadiusImageView2 ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      return new JdCourseGridPicItemBinding((QSSkinConstraintLayout) rootView, add, fiv, ivDel);
    }
    // Reached only through a break, so id names the first of add, fiv or iv_del that was absent.
    // For example, if fiv is missing, iv_del is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
