/*
 * Binds the jd_mine_user_bottom_list_item layout, rooted in a ConstraintLayout, to its five
 * required children: two skin-aware image views, a plain image view, a linear layout and a text
 * view. Either inflate overload ends in bind, which finds each child by ID and throws a
 * NullPointerException naming the first missing one. As a result, the fields of a returned binding
 * are never null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMineUserBottomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgItemIcon and imgItemNew share the QSSkinImageView type but come from different IDs.
   */
  @NonNull
  public final QSSkinImageView imgItemIcon;

  @NonNull
  public final QSSkinImageView imgItemNew;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final QMUILinearLayout lineList;

  @NonNull
  public final AppCompatTextView textItemIntro;

  private JdMineUserBottomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView imgItemIcon, @NonNull QSSkinImageView imgItemNew,
      @NonNull AppCompatImageView imgRight, @NonNull QMUILinearLayout lineList,
      @NonNull AppCompatTextView textItemIntro) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.imgItemNew = imgItemNew;
    this.imgRight = imgRight;
    this.lineList = lineList;
    this.textItemIntro = textItemIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and its XML layout parameters
   * unresolved against any container.
   */
  @NonNull
  public static JdMineUserBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. It is passed to the inflater even when not
   * attaching, so the root gets layout parameters suited to that parent.
   */
  @NonNull
  public static JdMineUserBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mine_user_bottom_list_item, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater so that root, not parent, is what gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserBottomListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when more than one view is absent: imgItemIcon
      // is checked first and textItemIntro last.
      id = R.id.imgItemIcon;
      QSSkinImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.imgItemNew;
      QSSkinImageView imgItemNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemNew == null) {
        break missingId;
      }

      id = R.id.imgRight;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lineList;
      QMUILinearLayout lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.textItemIntro;
      AppCompatTextView textItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type raises ClassCastException here.
      return new JdMineUserBottomListItemBinding((ConstraintLayout) rootView, imgItemIcon,
          imgItemNew, imgRight, lineList, textItemIntro);
    }
    // id is the ID of the lookup that broke out, e.g. a missing lineList gives a message ending in
    // ":id/lineList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
