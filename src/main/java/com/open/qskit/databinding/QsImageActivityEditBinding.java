/*
 * Holds the four views of the qs_image_activity_edit layout (cancel and enter text views, the crop
 * view and the rotate image) under a FrameLayout root. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order and builds the binding only when all four are found.
 * On the first id that is absent it throws instead of returning a partly filled binding, so
 * callers can read every public field without null checks.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;
import com.open.qskit.image.edit.QSCropImageView;

/**
 * Binding of layout qs_image_activity_edit.
 */
public final class QsImageActivityEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView qsImageCancelView;

  @NonNull
  public final QSCropImageView qsImageEditCrop;

  @NonNull
  public final AppCompatTextView qsImageEnterView;

  @NonNull
  public final AppCompatImageView qsImageRotateView;

  /**
   * Private, so the only way to get an instance is through bind, and every field is then a view
   * that was actually found.
   */
  private QsImageActivityEditBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView qsImageCancelView, @NonNull QSCropImageView qsImageEditCrop, @NonNull AppCompatTextView qsImageEnterView, @NonNull AppCompatImageView qsImageRotateView) {
    this.rootView = rootView;
    this.qsImageCancelView = qsImageCancelView;
    this.qsImageEditCrop = qsImageEditCrop;
    this.qsImageEnterView = qsImageEnterView;
    this.qsImageRotateView = qsImageRotateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImageActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImageActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. When attachToParent is true the next lines add it, and parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.qs_image_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImageActivityEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.qs_image_cancel_view;
      AppCompatTextView qsImageCancelView = ViewBindings.findChildViewById(rootView, id);
      if (qsImageCancelView == null) {
        break missingId;
      }

      id = R.id.qs_image_edit_crop;
      QSCropImageView qsImageEditCrop = ViewBindings.findChildViewById(rootView, id);
      if (qsImageEditCrop == null) {
        break missingId;
      }

      id = R.id.qs_image_enter_view;
      AppCompatTextView qsImageEnterView = ViewBindings.findChildViewById(rootView, id);
      if (qsImageEnterView == null) {
        break missingId;
      }

      id = R.id.qs_image_rotate_view;
      AppCompatImageView qsImageRotateView = ViewBindings.findChildViewById(rootView, id);
      if (qsImageRotateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all four
      // children were found.
      return new QsImageActivityEditBinding((FrameLayout) rootView, qsImageCancelView, qsImageEditCrop, qsImageEnterView, qsImageRotateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
