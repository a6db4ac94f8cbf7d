/*
 * Gives typed access to the views of the jd_user_edit_activity layout: birthday tip text and
 * image, birthday text, an image frame and image, a save text and a username EditText. inflate
 * creates the tree and passes it to bind. bind looks up seven children by id in order and throws
 * on the first one absent, naming it. userEditContentLayout is not looked up; it is the
 * ConstraintLayout root, so it and getRoot refer to the same view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdUserEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userEditBirthdayTipTextView;

  @NonNull
  public final QMUIRadiusImageView userEditBirthdayTipView;

  @NonNull
  public final TextView userEditBirthdayView;

  @NonNull
  public final ConstraintLayout userEditContentLayout;

  @NonNull
  public final QMUIFrameLayout userEditImageLayout;

  @NonNull
  public final ImageView userEditImageView;

  @NonNull
  public final TextView userEditSaveView;

  @NonNull
  public final EditText userEditUsernameView;

  private JdUserEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userEditBirthdayTipTextView,
      @NonNull QMUIRadiusImageView userEditBirthdayTipView,
      @NonNull TextView userEditBirthdayView, @NonNull ConstraintLayout userEditContentLayout,
      @NonNull QMUIFrameLayout userEditImageLayout, @NonNull ImageView userEditImageView,
      @NonNull TextView userEditSaveView, @NonNull EditText userEditUsernameView) {
    this.rootView = rootView;
    this.userEditBirthdayTipTextView = userEditBirthdayTipTextView;
    this.userEditBirthdayTipView = userEditBirthdayTipView;
    this.userEditBirthdayView = userEditBirthdayView;
    this.userEditContentLayout = userEditContentLayout;
    this.userEditImageLayout = userEditImageLayout;
    this.userEditImageView = userEditImageView;
    this.userEditSaveView = userEditSaveView;
    this.userEditUsernameView = userEditUsernameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView adds the root afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserEditActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path below can name it after a break.
    int id;
    // Any failed lookup leaves this labeled block early and skips the return.
    missingId: {
      id = R.id.user_edit_birthday_tip_text_view;
      TextView userEditBirthdayTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (userEditBirthdayTipTextView == null) {
        break missingId;
      }

      id = R.id.user_edit_birthday_tip_view;
      QMUIRadiusImageView userEditBirthdayTipView = ViewBindings.findChildViewById(rootView, id);
      if (userEditBirthdayTipView == null) {
        break missingId;
      }

      id = R.id.user_edit_birthday_view;
      TextView userEditBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (userEditBirthdayView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so this step cannot break out. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout userEditContentLayout = (ConstraintLayout) rootView;

      id = R.id.user_edit_image_layout;
      QMUIFrameLayout userEditImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEditImageLayout == null) {
        break missingId;
      }

      id = R.id.user_edit_image_view;
      ImageView userEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (userEditImageView == null) {
        break missingId;
      }

      id = R.id.user_edit_save_view;
      TextView userEditSaveView = ViewBindings.findChildViewById(rootView, id);
      if (userEditSaveView == null) {
        break missingId;
      }

      id = R.id.user_edit_username_view;
      // Typed as EditText; a view under this id of another type fails with ClassCastException at
      // this assignment.
      EditText userEditUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (userEditUsernameView == null) {
        break missingId;
      }

      // The root is cast a second time; the rootView and userEditContentLayout arguments are the
      // same object.
      return new JdUserEditActivityBinding((ConstraintLayout) rootView,
          userEditBirthdayTipTextView, userEditBirthdayTipView, userEditBirthdayView,
          userEditContentLayout, userEditImageLayout, userEditImageView, userEditSaveView,
          userEditUsernameView);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if only
    // user_edit_save_view is absent, getResourceName gives that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
