/*
 * Binds the views of layout qs_im_item_conversation, whose root is a QSSkinConstraintLayout, to
 * eight typed fields. bind checks the children in the order of their fields, from doNotDisturbView
 * to unreadView. It stops at the first one not found and throws a NullPointerException with that
 * view's resource name, so the object exists only when all eight are present. The two inflate
 * overloads differ only in parent: the one-argument form inflates with no parent and never
 * attaches.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;
import com.open.qskit.im.ui.view.QSIMUnreadCountView;
import com.open.qskit.im.ui.view.QSIMUnreadView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class QsImItemConversationBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView doNotDisturbView;

  @NonNull
  public final View longClickMarkView;

  @NonNull
  public final QSSkinRadiusImageView qsImImageView;

  @NonNull
  public final TextView qsImTextView;

  @NonNull
  public final TextView qsImTimeView;

  @NonNull
  public final TextView qsImTitleView;

  @NonNull
  public final QSIMUnreadCountView qsImUnreadCountView;

  @NonNull
  public final QSIMUnreadView unreadView;

  private QsImItemConversationBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView doNotDisturbView, @NonNull View longClickMarkView,
      @NonNull QSSkinRadiusImageView qsImImageView, @NonNull TextView qsImTextView,
      @NonNull TextView qsImTimeView, @NonNull TextView qsImTitleView,
      @NonNull QSIMUnreadCountView qsImUnreadCountView, @NonNull QSIMUnreadView unreadView) {
    this.rootView = rootView;
    this.doNotDisturbView = doNotDisturbView;
    this.longClickMarkView = longClickMarkView;
    this.qsImImageView = qsImImageView;
    this.qsImTextView = qsImTextView;
    this.qsImTimeView = qsImTimeView;
    this.qsImTitleView = qsImTitleView;
    this.qsImUnreadCountView = qsImUnreadCountView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // The narrowed return type lets callers use the root as a QSSkinConstraintLayout directly.
    return rootView;
  }

  @NonNull
  public static QsImItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the add is done here instead. This way the inflater
    // returns the inflated root rather than parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.qs_im_item_conversation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the view that was not found; for example, if only qsImTimeView
    // is absent, the first four lookups succeed and the exception names qsImTimeView.
    missingId: {
      id = R.id.doNotDisturbView;
      ImageView doNotDisturbView = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbView == null) {
        break missingId;
      }

      id = R.id.longClickMarkView;
      // longClickMarkView is typed as a plain View, so any widget class with this id satisfies the
      // lookup.
      View longClickMarkView = ViewBindings.findChildViewById(rootView, id);
      if (longClickMarkView == null) {
        break missingId;
      }

      id = R.id.qsImImageView;
      QSSkinRadiusImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.qsImTextView;
      TextView qsImTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTextView == null) {
        break missingId;
      }

      id = R.id.qsImTimeView;
      TextView qsImTimeView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTimeView == null) {
        break missingId;
      }

      id = R.id.qsImTitleView;
      TextView qsImTitleView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTitleView == null) {
        break missingId;
      }

      id = R.id.qsImUnreadCountView;
      QSIMUnreadCountView qsImUnreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (qsImUnreadCountView == null) {
        break missingId;
      }

      id = R.id.unreadView;
      QSIMUnreadView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a QSSkinConstraintLayout,
      // before any field is stored.
      return new QsImItemConversationBinding((QSSkinConstraintLayout) rootView, doNotDisturbView,
          longClickMarkView, qsImImageView, qsImTextView, qsImTimeView, qsImTitleView,
          qsImUnreadCountView, unreadView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
