/*
 * Holds one inflated list item view along with typed references to its seven named children, so
 * callers can reach them as fields instead of looking them up by id. Both inflate overloads build
 * the view from the item layout and pass it to bind. bind finds each child in a fixed order and
 * either returns a filled binding or throws, naming the first id it could not find. The root view
 * must be a QSSkinConstraintLayout, because bind casts it to that type.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_list_item.xml
 */
public final class JdListenForByteDanceListItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its specific skinned layout
   * type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btListenItem;

  @NonNull
  public final QMUIRadiusImageView2 imgListenItemAvatar;

  @NonNull
  public final QSSkinFrameLayout layoutListenItemTags;

  /**
   * Its id comes from the com.valneno.module.msg R class rather than this module's R, so the
   * lookup depends on that module keeping an id named line.
   */
  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinButtonView listenListItemTags;

  @NonNull
  public final QSSkinTextView textListenItemContent;

  @NonNull
  public final QSSkinTextView textListenItemName;

  /**
   * Private, so instances come only from bind after every child has been found; that is why each
   * field can be marked non-null.
   */
  private JdListenForByteDanceListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btListenItem, @NonNull QMUIRadiusImageView2 imgListenItemAvatar,
      @NonNull QSSkinFrameLayout layoutListenItemTags, @NonNull QSSkinView line,
      @NonNull QSSkinButtonView listenListItemTags, @NonNull QSSkinTextView textListenItemContent,
      @NonNull QSSkinTextView textListenItemName) {
    this.rootView = rootView;
    this.btListenItem = btListenItem;
    this.imgListenItemAvatar = imgListenItemAvatar;
    this.layoutListenItemTags = layoutListenItemTags;
    this.line = line;
    this.listenListItemTags = listenListItemTags;
    this.textListenItemContent = textListenItemContent;
    this.textListenItemName = textListenItemName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static JdListenForByteDanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // left false here and done by addView below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so child lookups stay inside this
    // item.
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btListenItem;
      // Lookups run in field order. When several children are missing, the error names the first
      // one in this sequence, for example btListenItem before textListenItemName.
      QSSkinButtonView btListenItem = ViewBindings.findChildViewById(rootView, id);
      if (btListenItem == null) {
        break missingId;
      }

      id = R.id.imgListenItemAvatar;
      QMUIRadiusImageView2 imgListenItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgListenItemAvatar == null) {
        break missingId;
      }

      id = R.id.layoutListenItemTags;
      QSSkinFrameLayout layoutListenItemTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenItemTags == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listen_list_item_tags;
      QSSkinButtonView listenListItemTags = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemTags == null) {
        break missingId;
      }

      id = R.id.textListenItemContent;
      QSSkinTextView textListenItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textListenItemContent == null) {
        break missingId;
      }

      id = R.id.textListenItemName;
      QSSkinTextView textListenItemName = ViewBindings.findChildViewById(rootView, id);
      if (textListenItemName == null) {
        break missingId;
      }

      // Even when all children were found, binding a root that is not a QSSkinConstraintLayout
      // throws ClassCastException here.
      return new JdListenForByteDanceListItemBinding((QSSkinConstraintLayout) rootView,
          btListenItem, imgListenItemAvatar, layoutListenItemTags, line, listenListItemTags,
          textListenItemContent, textListenItemName);
    }
    // This line is reached only through a break, so id holds the child that was not found.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
