/*
 * Binds the jd_schedule_item_list_box_progress_img layout, a QMUIConstraintLayout root with an
 * AppCompatImageView and a QMUILinearLayout child; bind requires both children before it builds
 * the binding.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemListBoxProgressImgBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgProgress;

  @NonNull
  public final QMUILinearLayout lineProgress;

  private JdScheduleItemListBoxProgressImgBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgProgress, @NonNull QMUILinearLayout lineProgress) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.lineProgress = lineProgress;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListBoxProgressImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListBoxProgressImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the add below happens on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_box_progress_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListBoxProgressImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if both children are missing the error names imgProgress,
    // the first one searched, and lineProgress is never looked up.
    missingId: {
      id = R.id.imgProgress;
      AppCompatImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.lineProgress;
      QMUILinearLayout lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      // The cast assumes a QMUIConstraintLayout root; another root type throws ClassCastException.
      return new JdScheduleItemListBoxProgressImgBinding((QMUIConstraintLayout) rootView,
          imgProgress, lineProgress);
    }
    // Reached only through a break; getResourceName gives the missing id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
