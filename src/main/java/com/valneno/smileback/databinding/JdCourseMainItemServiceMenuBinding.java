/*
 * Wraps one inflated service-menu item and gives typed access to its root ConstraintLayout and its
 * three child views. Both inflate overloads end in bind, and bind also accepts a view that was
 * inflated elsewhere. bind looks up each child by ID and builds an instance only when all three
 * are found; otherwise it throws, so every public field is non-null on any instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * 课程首页-服务菜单
 */
public final class JdCourseMainItemServiceMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView tagView;

  @NonNull
  public final QSSkinTextView titleView;

  /**
   * Private, so bind is the only route to an instance and each argument has already passed its
   * null check.
   */
  private JdCourseMainItemServiceMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView tagView,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than parent,
    // and bind needs that root; parent still supplies the root's layout params. Attaching is done
    // by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_main_item_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemServiceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id holding the failing ID. For example, if
    // imageView is found but tagView is not, the message names tagView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tagView;
      AppCompatImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdCourseMainItemServiceMenuBinding((ConstraintLayout) rootView, imageView, tagView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
