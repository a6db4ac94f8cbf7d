/*
 * Binds the jd_member_gift_item_gift layout, a ConstraintLayout with a description TextView, a
 * QMUIRadiusImageView and a title TextView. inflate creates the tree and calls bind. bind finds
 * each child by id and returns the binding only when all three are present; otherwise it throws,
 * naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMemberGiftItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final TextView titleView;

  private JdMemberGiftItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull QMUIRadiusImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached tree with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the root's layout_ attributes apply, while the check below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.jd_member_gift_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberGiftItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // image_view and title_view come from com.valneno.module.R, while description_view
      // comes from the app R.
      id = com.valneno.module.R.id.image_view;
      // Declared as QMUIRadiusImageView. A view of another class at this id makes the assignment
      // throw ClassCastException rather than break to the error below.
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow constructor order: description, image, title. The cast needs a
      // ConstraintLayout root.
      return new JdMemberGiftItemGiftBinding((ConstraintLayout) rootView, descriptionView,
          imageView, titleView);
    }
    // A layout missing description_view reports it even if the module ids are also absent, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
