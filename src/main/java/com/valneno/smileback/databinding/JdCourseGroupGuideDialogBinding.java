/*
 * Binds the jd_course_group_guide_dialog layout: a LinearLayout root with thirteen required
 * children, made up of a QMUIFrameLayout container, four image views, seven text views and two
 * LinearLayouts. inflate either returns a detached root or adds it to a parent, then hands it to
 * bind. bind checks the ids in field order, stops at the first one missing and reports it by
 * resource name. Otherwise the private constructor stores every reference once.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdCourseGroupGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as QMUIFrameLayout, so the element with this id must be that class or a subclass. A
   * plain FrameLayout in the layout would fail the implicit cast in bind.
   */
  @NonNull
  public final QMUIFrameLayout btnQuicklyJoinGroup;

  @NonNull
  public final AppCompatImageView ivCourseGuideBenefit;

  @NonNull
  public final AppCompatImageView ivCourseGuideDiscuss;

  @NonNull
  public final AppCompatImageView ivCourseGuideSeckill;

  @NonNull
  public final AppCompatImageView ivQRCode;

  /**
   * Both of these LinearLayout containers are required children. bind fails if either id is absent
   * from the layout, whatever its visibility.
   */
  @NonNull
  public final LinearLayout layoutImageLoading;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final AppCompatTextView tvCourseGuideBenefit;

  @NonNull
  public final AppCompatTextView tvCourseGuideDiscuss;

  @NonNull
  public final AppCompatTextView tvCourseGuideSeckill;

  @NonNull
  public final AppCompatTextView tvGuideSubTitle;

  @NonNull
  public final AppCompatTextView tvGuideTitle;

  @NonNull
  public final AppCompatTextView tvQuicklyJoinGroup;

  private JdCourseGroupGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout btnQuicklyJoinGroup,
      @NonNull AppCompatImageView ivCourseGuideBenefit,
      @NonNull AppCompatImageView ivCourseGuideDiscuss,
      @NonNull AppCompatImageView ivCourseGuideSeckill, @NonNull AppCompatImageView ivQRCode,
      @NonNull LinearLayout layoutImageLoading, @NonNull LinearLayout layoutLoadFail,
      @NonNull AppCompatTextView tvCourseGuideBenefit,
      @NonNull AppCompatTextView tvCourseGuideDiscuss,
      @NonNull AppCompatTextView tvCourseGuideSeckill, @NonNull AppCompatTextView tvGuideSubTitle,
      @NonNull AppCompatTextView tvGuideTitle, @NonNull AppCompatTextView tvQuicklyJoinGroup) {
    this.rootView = rootView;
    this.btnQuicklyJoinGroup = btnQuicklyJoinGroup;
    this.ivCourseGuideBenefit = ivCourseGuideBenefit;
    this.ivCourseGuideDiscuss = ivCourseGuideDiscuss;
    this.ivCourseGuideSeckill = ivCourseGuideSeckill;
    this.ivQRCode = ivQRCode;
    this.layoutImageLoading = layoutImageLoading;
    this.layoutLoadFail = layoutLoadFail;
    this.tvCourseGuideBenefit = tvCourseGuideBenefit;
    this.tvCourseGuideDiscuss = tvCourseGuideDiscuss;
    this.tvCourseGuideSeckill = tvCourseGuideSeckill;
    this.tvGuideSubTitle = tvGuideSubTitle;
    this.tvGuideTitle = tvGuideTitle;
    this.tvQuicklyJoinGroup = tvQuicklyJoinGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseGroupGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view. With no parent the inflater supplies no layout parameters from
    // a parent, so the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseGroupGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // keeps bind and its root cast working on the dialog's LinearLayout. Attaching is left to
    // addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.jd_course_group_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseGroupGuideDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each step writes id before searching, so after a break id still holds the failing id. The
    // thirteen lookups run in declaration order: for example, a missing ivQRCode is reported and
    // the eight later ids are never searched.
    missingId: {
      id = R.id.btn_quickly_join_group;
      QMUIFrameLayout btnQuicklyJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnQuicklyJoinGroup == null) {
        break missingId;
      }

      id = R.id.iv_course_guide_benefit;
      AppCompatImageView ivCourseGuideBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseGuideBenefit == null) {
        break missingId;
      }

      id = R.id.iv_course_guide_discuss;
      AppCompatImageView ivCourseGuideDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseGuideDiscuss == null) {
        break missingId;
      }

      id = R.id.iv_course_guide_seckill;
      AppCompatImageView ivCourseGuideSeckill = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseGuideSeckill == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.layout_image_loading;
      LinearLayout layoutImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageLoading == null) {
        break missingId;
      }

      id = R.id.layout_load_fail;
      LinearLayout layoutLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadFail == null) {
        break missingId;
      }

      id = R.id.tv_course_guide_benefit;
      AppCompatTextView tvCourseGuideBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGuideBenefit == null) {
        break missingId;
      }

      id = R.id.tv_course_guide_discuss;
      AppCompatTextView tvCourseGuideDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGuideDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_course_guide_seckill;
      AppCompatTextView tvCourseGuideSeckill = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGuideSeckill == null) {
        break missingId;
      }

      id = R.id.tv_guide_sub_title;
      AppCompatTextView tvGuideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      AppCompatTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_quickly_join_group;
      AppCompatTextView tvQuicklyJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuicklyJoinGroup == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message.
      return new JdCourseGroupGuideDialogBinding((LinearLayout) rootView, btnQuicklyJoinGroup,
          ivCourseGuideBenefit, ivCourseGuideDiscuss, ivCourseGuideSeckill, ivQRCode,
          layoutImageLoading, layoutLoadFail, tvCourseGuideBenefit, tvCourseGuideDiscuss,
          tvCourseGuideSeckill, tvGuideSubTitle, tvGuideTitle, tvQuicklyJoinGroup);
    }
    // getResourceName expands the stored int into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
