/*
 * Gives typed access to the views of the item_main_search_self_consultant layout. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up all eight child views by
 * id and stops with an exception at the first one that is absent. Only then does it build the
 * instance through the private constructor. Every field is final and set once, so a binding always
 * refers to the one view tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchSelfConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final LinearLayout groupImages;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final AppCompatImageView typeIcon;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemMainSearchSelfConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView divider, @NonNull LinearLayout groupImages,
      @NonNull AppCompatTextView groupName, @NonNull AppCompatTextView name,
      @NonNull ConstraintLayout top, @NonNull AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.divider = divider;
    this.groupImages = groupImages;
    this.groupName = groupName;
    this.name = name;
    this.top = top;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ItemMainSearchSelfConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemMainSearchSelfConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than
    // parent; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_main_search_self_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchSelfConsultantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // Lookups run in field-name order, so if desc and top were both absent the break would happen
    // at desc and desc would be reported.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView2 avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_images;
      LinearLayout groupImages = ViewBindings.findChildViewById(rootView, id);
      if (groupImages == null) {
        break missingId;
      }

      id = R.id.group_name;
      AppCompatTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMainSearchSelfConsultantBinding((ConstraintLayout) rootView, avatar, desc,
          divider, groupImages, groupName, name, top, typeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
