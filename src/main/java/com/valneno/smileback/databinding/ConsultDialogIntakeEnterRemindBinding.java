/*
 * Binds the enter-remind dialog layout, inflating it and resolving a linear layout, an image view
 * and a text view into typed fields. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, and pass it to bind, which checks the three IDs in order and throws
 * on the first absent one. The root is cast to QMUIConstraintLayout, so the layout must use that
 * as its top-level view.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultDialogIntakeEnterRemindBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout btnClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ConsultDialogIntakeEnterRemindBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout btnClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogIntakeEnterRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, nothing is added to a container and the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogIntakeEnterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_dialog_intake_enter_remind, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogIntakeEnterRemindBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID; if only tvTitle is absent,
    // the first two lookups pass and the message names tvTitle.
    missingId: {
      id = R.id.btnClose;
      QMUILinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConsultDialogIntakeEnterRemindBinding((QMUIConstraintLayout) rootView, btnClose,
          ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
