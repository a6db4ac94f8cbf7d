/*
 * Gives typed access to the two child views of the jd_course_join_group_item layout, which sit
 * under a ConstraintLayout root. Either inflate overload turns the layout resource into a view
 * tree and passes it to bind. bind finds both children by id in a fixed order and stores them,
 * together with the root, in a new instance. bind can also be called directly on a tree that was
 * inflated elsewhere.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseJoinGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgGroupIcon;

  @NonNull
  public final AppCompatImageView imgGroupType;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * sets has already passed the null checks there.
   */
  private JdCourseJoinGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgGroupIcon, @NonNull AppCompatImageView imgGroupType) {
    this.rootView = rootView;
    this.imgGroupIcon = imgGroupIcon;
    this.imgGroupType = imgGroupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseJoinGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseJoinGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself.
    // Attaching happens below, so calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.jd_course_join_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseJoinGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if both views are absent, the
      // message names img_group_icon.
      id = R.id.img_group_icon;
      QMUIRadiusImageView imgGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupIcon == null) {
        break missingId;
      }

      id = R.id.img_group_type;
      AppCompatImageView imgGroupType = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupType == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong class, which throws ClassCastException here.
      return new JdCourseJoinGroupItemBinding((ConstraintLayout) rootView, imgGroupIcon,
          imgGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
