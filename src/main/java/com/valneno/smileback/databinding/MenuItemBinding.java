/*
 * Gives typed access to a layout with a ConstraintLayout root and six children: two
 * AppCompatImageViews, three TextViews and one plain View. The inflate overloads build the tree
 * from R.layout.menu_item and always end in bind. bind resolves the children by id and constructs
 * the binding only when all six are present. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

@SuppressWarnings("unused")
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuItemArrow;

  /**
   * Declared as a plain View, so whatever widget carries menu_item_line in the layout satisfies
   * it.
   */
  @NonNull
  public final View menuItemLine;

  @NonNull
  public final AppCompatImageView menuItemRightIcon;

  @NonNull
  public final TextView menuItemRightTitle;

  @NonNull
  public final TextView menuItemSub;

  @NonNull
  public final TextView menuItemTitle;

  private MenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menuItemArrow, @NonNull View menuItemLine,
      @NonNull AppCompatImageView menuItemRightIcon, @NonNull TextView menuItemRightTitle,
      @NonNull TextView menuItemSub, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemArrow = menuItemArrow;
    this.menuItemLine = menuItemLine;
    this.menuItemRightIcon = menuItemRightIcon;
    this.menuItemRightTitle = menuItemRightTitle;
    this.menuItemSub = menuItemSub;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is done by addView, so attachToParent true needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which the
    // code after the block reports. The order decides the message: if both menu_item_sub and
    // menu_item_title are missing, menu_item_sub is named because it is checked earlier.
    missingId: {
      id = R.id.menu_item_arrow;
      AppCompatImageView menuItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuItemArrow == null) {
        break missingId;
      }

      id = R.id.menu_item_line;
      // Any view type is accepted for this id because the result is stored as a View.
      View menuItemLine = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLine == null) {
        break missingId;
      }

      id = R.id.menu_item_right_icon;
      AppCompatImageView menuItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRightIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_right_title;
      TextView menuItemRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRightTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_sub;
      TextView menuItemSub = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSub == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException after every child lookup has succeeded.
      return new MenuItemBinding((ConstraintLayout) rootView, menuItemArrow, menuItemLine,
          menuItemRightIcon, menuItemRightTitle, menuItemSub, menuItemTitle);
    }
    // Looks up the resource name for the id left by the failed lookup so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
