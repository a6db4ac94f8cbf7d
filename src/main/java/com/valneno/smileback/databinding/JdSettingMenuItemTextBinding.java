/*
 * Maps a settings menu row layout to typed fields for its seven child views: a dot, an arrow and a
 * right-hand icon, a divider line, and title, subtitle and right-hand title texts. Both inflate
 * overloads end in bind. bind finds each child by id and either returns a binding holding all
 * seven or throws, naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdSettingMenuItemTextBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView dotView;

  @NonNull
  public final AppCompatImageView menuItemArrow;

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

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so none of the public
   * fields is ever null.
   */
  private JdSettingMenuItemTextBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView dotView, @NonNull AppCompatImageView menuItemArrow,
      @NonNull View menuItemLine, @NonNull AppCompatImageView menuItemRightIcon,
      @NonNull TextView menuItemRightTitle, @NonNull TextView menuItemSub,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.menuItemArrow = menuItemArrow;
    this.menuItemLine = menuItemLine;
    this.menuItemRightIcon = menuItemRightIcon;
    this.menuItemRightTitle = menuItemRightTitle;
    this.menuItemSub = menuItemSub;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingMenuItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingMenuItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params. Attaching is
    // left to the next line, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_setting_menu_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingMenuItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the first view not
    // found. For example, if the dot is found but menu_item_arrow is not, id is
    // R.id.menu_item_arrow and the message names that entry.
    missingId: {
      id = R.id.dotView;
      QSSkinView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.menu_item_arrow;
      AppCompatImageView menuItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuItemArrow == null) {
        break missingId;
      }

      id = R.id.menu_item_line;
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

      // This cast throws ClassCastException if rootView is not a QSSkinConstraintLayout, even when
      // all seven children were found.
      return new JdSettingMenuItemTextBinding((QSSkinConstraintLayout) rootView, dotView,
          menuItemArrow, menuItemLine, menuItemRightIcon, menuItemRightTitle, menuItemSub,
          menuItemTitle);
    }
    // getResourceName gives the id in package:type/entry form, which is readable where the raw
    // integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
