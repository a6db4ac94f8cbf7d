/*
 * Binds the listen_list_item layout, whose root is a QSSkinConstraintLayout, to eight typed child
 * fields: a button view, a tags frame and tags text, an avatar, intro and name texts, a plain View
 * line and a tag image. The inflate overloads build the tree and pass it to bind. bind looks up
 * each child in field order and stops at the first absent one, throwing with that view's resource
 * name. The constructor is private and is called only from bind, so every binding has all eight
 * fields filled. All ids come from this package's R.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ListenListItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView connectView;

  /**
   * A frame found by layout_listen_list_item_tags, separate from the text field
   * listenListItemTags, which is looked up by listen_list_item_tags.
   */
  @NonNull
  public final QSSkinFrameLayout layoutListenListItemTags;

  @NonNull
  public final QMUIRadiusImageView listenListItemAvatar;

  @NonNull
  public final AppCompatTextView listenListItemIntro;

  /**
   * Typed as a plain View, so bind accepts any view class that carries listen_list_item_line.
   */
  @NonNull
  public final View listenListItemLine;

  @NonNull
  public final AppCompatTextView listenListItemName;

  @NonNull
  public final AppCompatTextView listenListItemTags;

  @NonNull
  public final AppCompatImageView tagView;

  private ListenListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView connectView, @NonNull QSSkinFrameLayout layoutListenListItemTags,
      @NonNull QMUIRadiusImageView listenListItemAvatar,
      @NonNull AppCompatTextView listenListItemIntro, @NonNull View listenListItemLine,
      @NonNull AppCompatTextView listenListItemName, @NonNull AppCompatTextView listenListItemTags,
      @NonNull AppCompatImageView tagView) {
    this.rootView = rootView;
    this.connectView = connectView;
    this.layoutListenListItemTags = layoutListenListItemTags;
    this.listenListItemAvatar = listenListItemAvatar;
    this.listenListItemIntro = listenListItemIntro;
    this.listenListItemLine = listenListItemLine;
    this.listenListItemName = listenListItemName;
    this.listenListItemTags = listenListItemTags;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent shape the root's layout params.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectView;
      QSSkinButtonView connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.layout_listen_list_item_tags;
      QSSkinFrameLayout layoutListenListItemTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenListItemTags == null) {
        break missingId;
      }

      id = R.id.listen_list_item_avatar;
      QMUIRadiusImageView listenListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemAvatar == null) {
        break missingId;
      }

      id = R.id.listen_list_item_intro;
      AppCompatTextView listenListItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemIntro == null) {
        break missingId;
      }

      id = R.id.listen_list_item_line;
      // findChildViewById is generic, so this View result needs no cast. The other lookups are
      // inferred to their field types, and a view of another class under the same id would fail
      // there with ClassCastException.
      View listenListItemLine = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemLine == null) {
        break missingId;
      }

      id = R.id.listen_list_item_name;
      AppCompatTextView listenListItemName = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemName == null) {
        break missingId;
      }

      id = R.id.listen_list_item_tags;
      AppCompatTextView listenListItemTags = ViewBindings.findChildViewById(rootView, id);
      if (listenListItemTags == null) {
        break missingId;
      }

      id = R.id.tag_view;
      AppCompatImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // rootView is cast to QSSkinConstraintLayout only after all eight lookups succeed, so a
      // wrong root type shows up here rather than as a missing-view error.
      return new ListenListItemBinding((QSSkinConstraintLayout) rootView, connectView,
          layoutListenListItemTags, listenListItemAvatar, listenListItemIntro, listenListItemLine,
          listenListItemName, listenListItemTags, tagView);
    }
    // For instance, if the first seven views exist but tag_view does not, id equals R.id.tag_view
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
