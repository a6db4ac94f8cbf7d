/*
 * Binds the jd_course_flash_sale_activity layout. Its QMUIConstraintLayout root holds a
 * StatusView, a top container, two image views, a RecyclerView, a SmartRefreshLayout, a plain View
 * and a title text view. inflate builds the tree and passes its root to bind. bind looks up all
 * eight children by id in field order and throws, naming the first one that is missing. A returned
 * binding therefore has every field non-null, and getRoot gives back the root that was bound.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseFlashSaleActivityBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final StatusView flashStatusView;

  /**
   * Another QMUIConstraintLayout nested inside the root. It is distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final QMUIConstraintLayout framTop;

  @NonNull
  public final AppCompatImageView imgFlashBack;

  @NonNull
  public final AppCompatImageView imgFlashRefresh;

  @NonNull
  public final RecyclerView rvCourseFlash;

  @NonNull
  public final SmartRefreshLayout srlCourseFlash;

  /**
   * Typed as plain View, so bind accepts any view class declared at R.id.status_bar_layout and
   * checks only that it exists.
   */
  @NonNull
  public final View statusBarLayout;

  @NonNull
  public final AppCompatTextView titleFlash;

  private JdCourseFlashSaleActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull StatusView flashStatusView, @NonNull QMUIConstraintLayout framTop,
      @NonNull AppCompatImageView imgFlashBack, @NonNull AppCompatImageView imgFlashRefresh,
      @NonNull RecyclerView rvCourseFlash, @NonNull SmartRefreshLayout srlCourseFlash,
      @NonNull View statusBarLayout, @NonNull AppCompatTextView titleFlash) {
    this.rootView = rootView;
    this.flashStatusView = flashStatusView;
    this.framTop = framTop;
    this.imgFlashBack = imgFlashBack;
    this.imgFlashRefresh = imgFlashRefresh;
    this.rvCourseFlash = rvCourseFlash;
    this.srlCourseFlash = srlCourseFlash;
    this.statusBarLayout = statusBarLayout;
    this.titleFlash = titleFlash;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFlashSaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashSaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root. Attaching is done below and then
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_flash_sale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashSaleActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If framTop is found but imgFlashBack is missing, id holds R.id.imgFlashBack at the break,
    // that name ends up in the exception, and the remaining lookups are skipped.
    missingId: {
      id = R.id.flashStatusView;
      StatusView flashStatusView = ViewBindings.findChildViewById(rootView, id);
      if (flashStatusView == null) {
        break missingId;
      }

      id = R.id.framTop;
      QMUIConstraintLayout framTop = ViewBindings.findChildViewById(rootView, id);
      if (framTop == null) {
        break missingId;
      }

      id = R.id.imgFlashBack;
      AppCompatImageView imgFlashBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashBack == null) {
        break missingId;
      }

      id = R.id.imgFlashRefresh;
      AppCompatImageView imgFlashRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashRefresh == null) {
        break missingId;
      }

      id = R.id.rvCourseFlash;
      RecyclerView rvCourseFlash = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFlash == null) {
        break missingId;
      }

      id = R.id.srlCourseFlash;
      SmartRefreshLayout srlCourseFlash = ViewBindings.findChildViewById(rootView, id);
      if (srlCourseFlash == null) {
        break missingId;
      }

      // Unlike the other ids, this lookup uses R.id.status_bar_layout, so renaming that resource
      // in the layout must be matched here.
      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.titleFlash;
      AppCompatTextView titleFlash = ViewBindings.findChildViewById(rootView, id);
      if (titleFlash == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a QMUIConstraintLayout.
      return new JdCourseFlashSaleActivityBinding((QMUIConstraintLayout) rootView, flashStatusView,
          framTop, imgFlashBack, imgFlashRefresh, rvCourseFlash, srlCourseFlash, statusBarLayout,
          titleFlash);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
