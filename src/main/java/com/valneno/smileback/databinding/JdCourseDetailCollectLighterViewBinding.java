/*
 * Inflates or wraps a small layout with a ConstraintLayout root and keeps typed references to the
 * root, one image view and one QMUILinearLayout found under it. Both inflate overloads call bind,
 * which checks the two ids in order, throws naming the first one missing, and otherwise builds the
 * binding through the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailCollectLighterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final QMUILinearLayout tipCancel1;

  private JdCourseDetailCollectLighterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull QMUILinearLayout tipCancel1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tipCancel1 = tipCancel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCollectLighterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams taken from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCollectLighterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.jd_course_detail_collect_lighter_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCollectLighterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each missing view exits this block to the throw below; only when both are found does the
    // return run.
    missingId: {
      id = R.id.img1;
      // The generic lookup casts on assignment, so a different view class under this id throws
      // ClassCastException.
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tipCancel1;
      QMUILinearLayout tipCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tipCancel1 == null) {
        break missingId;
      }

      return new JdCourseDetailCollectLighterViewBinding((ConstraintLayout) rootView, img1,
          tipCancel1);
    }
    // If img1 is present but tipCancel1 is not, id is R.id.tipCancel1 at this point and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
