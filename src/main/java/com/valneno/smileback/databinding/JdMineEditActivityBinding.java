/*
 * Wraps the jd_mine_edit_activity layout, giving typed access to its birthday, avatar, save and
 * username views. The inflate overloads inflate the layout and pass the tree to bind. bind looks
 * up seven views by id and reuses the root for an eighth field, then either returns the binding or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout because bind
 * casts it twice.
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

public final class JdMineEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userEditBirthdayTipTextView;

  @NonNull
  public final QMUIRadiusImageView userEditBirthdayTipView;

  @NonNull
  public final TextView userEditBirthdayView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than by an
   * id lookup.
   */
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

  /**
   * Only bind constructs instances, passing the root twice, once as rootView and once as
   * userEditContentLayout.
   */
  private JdMineEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userEditBirthdayTipTextView,
      @NonNull QMUIRadiusImageView userEditBirthdayTipView, @NonNull TextView userEditBirthdayView,
      @NonNull ConstraintLayout userEditContentLayout, @NonNull QMUIFrameLayout userEditImageLayout,
      @NonNull ImageView userEditImageView, @NonNull TextView userEditSaveView,
      @NonNull EditText userEditUsernameView) {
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
  public static JdMineEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent for layout params but does not attach. Attaching is done
    // explicitly, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.jd_mine_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineEditActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id written before each lookup is what the throw reports. If the three birthday views are
    // found but user_edit_image_layout is not, id holds R.id.user_edit_image_layout at the break.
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

      // Needs no lookup and cannot fail, so id is not updated and cannot name this field in an
      // error. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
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
      EditText userEditUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (userEditUsernameView == null) {
        break missingId;
      }

      // The second cast of the same root; it matches the earlier cast, so userEditContentLayout
      // and getRoot return one object.
      return new JdMineEditActivityBinding((ConstraintLayout) rootView, userEditBirthdayTipTextView,
          userEditBirthdayTipView, userEditBirthdayView, userEditContentLayout,
          userEditImageLayout, userEditImageView, userEditSaveView, userEditUsernameView);
    }
    // Builds the exception text from the resource name of the id left by the last failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
