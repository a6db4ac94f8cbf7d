/*
 * Binds the view tree of the jd_consult_main_ai_view_recommend layout to typed fields. Both
 * inflate overloads inflate that layout and pass its root to bind, which looks up sixteen child
 * views by id and hands them, with the root, to the private constructor. Because construction goes
 * only through bind, an instance exists only when every lookup succeeded, so each public field is
 * non-null for the life of the binding. A missing view stops binding with a NullPointerException
 * naming the first absent id, and a root that is not a QSSkinLinearLayout fails the cast in bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultMainAiViewRecommendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, whose return type is
   * narrowed from View to QSSkinLinearLayout so callers need no cast.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView image1Short;

  @NonNull
  public final QSSkinRadiusImageView image1View;

  @NonNull
  public final QSSkinRadiusImageView image2Short;

  @NonNull
  public final QSSkinRadiusImageView image2View;

  @NonNull
  public final QSSkinRadiusImageView image3Short;

  @NonNull
  public final QSSkinRadiusImageView image3View;

  @NonNull
  public final QSSkinImageView ivArrow;

  @NonNull
  public final QSSkinImageView ivIcon;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final ConstraintLayout layoutShort;

  @NonNull
  public final FrameLayout layoutShortAvatar;

  @NonNull
  public final QSSkinImageView moreView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * only stores references and does no lookup of its own.
   */
  private JdConsultMainAiViewRecommendBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinRadiusImageView image1Short, @NonNull QSSkinRadiusImageView image1View,
      @NonNull QSSkinRadiusImageView image2Short, @NonNull QSSkinRadiusImageView image2View,
      @NonNull QSSkinRadiusImageView image3Short, @NonNull QSSkinRadiusImageView image3View,
      @NonNull QSSkinImageView ivArrow, @NonNull QSSkinImageView ivIcon,
      @NonNull LinearLayout layoutHigh, @NonNull ConstraintLayout layoutShort,
      @NonNull FrameLayout layoutShortAvatar, @NonNull QSSkinImageView moreView,
      @NonNull TextView textView, @NonNull TextView titleView, @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.image1Short = image1Short;
    this.image1View = image1View;
    this.image2Short = image2Short;
    this.image2View = image2View;
    this.image3Short = image3Short;
    this.image3View = image3View;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutHigh = layoutHigh;
    this.layoutShort = layoutShort;
    this.layoutShortAvatar = layoutShortAvatar;
    this.moreView = moreView;
    this.textView = textView;
    this.titleView = titleView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params derived from a container and
   * is not attached; the caller adds the result to a container itself.
   */
  @NonNull
  public static JdConsultMainAiViewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives layout params generated from
   * it, and attaching is always false there, because inflating with attach set to true returns the
   * parent rather than the layout root that bind needs.
   */
  @NonNull
  public static JdConsultMainAiViewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_main_ai_view_recommend, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiViewRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, and only
    // full success reaches the return inside it. For example, if iv_arrow is absent, the six image
    // lookups succeed, id becomes R.id.iv_arrow, the break skips the remaining nine lookups, and
    // the error names iv_arrow.
    missingId: {
      id = R.id.image1Short;
      QSSkinRadiusImageView image1Short = ViewBindings.findChildViewById(rootView, id);
      if (image1Short == null) {
        break missingId;
      }

      id = R.id.image1View;
      QSSkinRadiusImageView image1View = ViewBindings.findChildViewById(rootView, id);
      if (image1View == null) {
        break missingId;
      }

      id = R.id.image2Short;
      QSSkinRadiusImageView image2Short = ViewBindings.findChildViewById(rootView, id);
      if (image2Short == null) {
        break missingId;
      }

      id = R.id.image2View;
      QSSkinRadiusImageView image2View = ViewBindings.findChildViewById(rootView, id);
      if (image2View == null) {
        break missingId;
      }

      id = R.id.image3Short;
      QSSkinRadiusImageView image3Short = ViewBindings.findChildViewById(rootView, id);
      if (image3Short == null) {
        break missingId;
      }

      id = R.id.image3View;
      QSSkinRadiusImageView image3View = ViewBindings.findChildViewById(rootView, id);
      if (image3View == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      QSSkinImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QSSkinImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_high;
      LinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_short;
      ConstraintLayout layoutShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutShort == null) {
        break missingId;
      }

      id = R.id.layout_short_avatar;
      FrameLayout layoutShortAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortAvatar == null) {
        break missingId;
      }

      id = R.id.moreView;
      QSSkinImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a QSSkinLinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new JdConsultMainAiViewRecommendBinding((QSSkinLinearLayout) rootView, image1Short,
          image1View, image2Short, image2View, image3Short, image3View, ivArrow, ivIcon,
          layoutHigh, layoutShort, layoutShortAvatar, moreView, textView, titleView, tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
