/*
 * Gives typed access to the jd_schedule_list_box layout: a plain ConstraintLayout root holding a
 * fold control (an image, a text and their QMUILinearLayout container), a course container and a
 * RecyclerView. inflate creates the view tree and forwards its root to bind. bind resolves the
 * five children in order and throws a NullPointerException naming the first one not found.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleListBoxBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ConstraintLayout, so callers need no cast to use constraint-specific
   * APIs on the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBoxFold;

  @NonNull
  public final QMUILinearLayout layoutBoxFold;

  @NonNull
  public final QMUILinearLayout lineItemCourse;

  /**
   * Only the reference is held. A caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvBox;

  @NonNull
  public final AppCompatTextView textBoxFold;

  private JdScheduleListBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBoxFold, @NonNull QMUILinearLayout layoutBoxFold,
      @NonNull QMUILinearLayout lineItemCourse, @NonNull RecyclerView rvBox,
      @NonNull AppCompatTextView textBoxFold) {
    this.rootView = rootView;
    this.imgBoxFold = imgBoxFold;
    this.layoutBoxFold = layoutBoxFold;
    this.lineItemCourse = lineItemCourse;
    this.rvBox = rvBox;
    this.textBoxFold = textBoxFold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleListBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleListBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back rather than the parent. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.jd_schedule_list_box, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleListBoxBinding bind(@NonNull View rootView) {
    int id;
    // Order is imgBoxFold, layoutBoxFold, lineItemCourse, rvBox, textBoxFold. If rvBox is the
    // first one missing, id is R.id.rvBox at the break and textBoxFold is never searched.
    missingId: {
      id = R.id.imgBoxFold;
      ImageView imgBoxFold = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxFold == null) {
        break missingId;
      }

      id = R.id.layoutBoxFold;
      QMUILinearLayout layoutBoxFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxFold == null) {
        break missingId;
      }

      id = R.id.lineItemCourse;
      QMUILinearLayout lineItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCourse == null) {
        break missingId;
      }

      id = R.id.rvBox;
      RecyclerView rvBox = ViewBindings.findChildViewById(rootView, id);
      if (rvBox == null) {
        break missingId;
      }

      id = R.id.textBoxFold;
      AppCompatTextView textBoxFold = ViewBindings.findChildViewById(rootView, id);
      if (textBoxFold == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout or a subclass of it.
      return new JdScheduleListBoxBinding((ConstraintLayout) rootView, imgBoxFold, layoutBoxFold,
          lineItemCourse, rvBox, textBoxFold);
    }
    // Only reachable through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
