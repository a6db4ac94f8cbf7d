/*
 * Wraps one ongoing calendar item, which has the same date, dot, line, image, type, time, tip and
 * title views as the finished item. It adds a week text, and its status is built from a layout, an
 * image and a text instead of one button. inflate creates a detached root, optionally attaches it,
 * and defers to bind. bind runs thirteen lookups in field order and either returns a binding with
 * every field set or throws for the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 日历 进行中
 */
public final class JdHomeCalendarItemOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final QSSkinTextView dateView;

  @NonNull
  public final QSSkinImageView dotView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final QSSkinView lineView;

  /**
   * A plain ImageView, not a skinned view; it is looked up like the rest and must exist under its
   * own ID.
   */
  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final QSSkinLinearLayout statusLayout;

  @NonNull
  public final QSSkinTextView statusTextView;

  @NonNull
  public final QSSkinTextView timeView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final QSSkinTextView titleView;

  @NonNull
  public final QSSkinButtonView typeView;

  @NonNull
  public final QSSkinTextView weekView;

  private JdHomeCalendarItemOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull QSSkinTextView dateView,
      @NonNull QSSkinImageView dotView, @NonNull QMUIRadiusImageView2 imageView,
      @NonNull QSSkinView lineView, @NonNull ImageView statusImageView,
      @NonNull QSSkinLinearLayout statusLayout, @NonNull QSSkinTextView statusTextView,
      @NonNull QSSkinTextView timeView, @NonNull TextView tipView, @NonNull QSSkinTextView titleView,
      @NonNull QSSkinButtonView typeView, @NonNull QSSkinTextView weekView) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.dotView = dotView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.timeView = timeView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.typeView = typeView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeCalendarItemOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeCalendarItemOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned root is the item's LinearLayout;
    // parent.addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_calendar_item_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeCalendarItemOngoingBinding bind(@NonNull View rootView) {
    int id;
    // The position of an ID in this sequence decides how much work a failure costs. If only
    // weekView is missing, all twelve earlier lookups run and succeed before id is set to
    // R.id.weekView and the block is left.
    missingId: {
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.dateLayout);
      if (dateLayout == null) {
        id = R.id.dateLayout;
        break missingId;
      }
      QSSkinTextView dateView = ViewBindings.findChildViewById(rootView, R.id.dateView);
      if (dateView == null) {
        id = R.id.dateView;
        break missingId;
      }
      QSSkinImageView dotView = ViewBindings.findChildViewById(rootView, R.id.dotView);
      if (dotView == null) {
        id = R.id.dotView;
        break missingId;
      }
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      // lineView uses the ID from the R class in com.valneno.module.msg, so the layout must carry
      // that exact ID for the lookup to succeed.
      QSSkinView lineView = ViewBindings.findChildViewById(rootView,
          com.valneno.module.msg.R.id.lineView);
      if (lineView == null) {
        id = com.valneno.module.msg.R.id.lineView;
        break missingId;
      }
      // The three status views are each searched from rootView, not from statusLayout, so each
      // only has to exist somewhere below the root.
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, R.id.statusImageView);
      if (statusImageView == null) {
        id = R.id.statusImageView;
        break missingId;
      }
      QSSkinLinearLayout statusLayout = ViewBindings.findChildViewById(rootView, R.id.statusLayout);
      if (statusLayout == null) {
        id = R.id.statusLayout;
        break missingId;
      }
      QSSkinTextView statusTextView = ViewBindings.findChildViewById(rootView, R.id.statusTextView);
      if (statusTextView == null) {
        id = R.id.statusTextView;
        break missingId;
      }
      QSSkinTextView timeView = ViewBindings.findChildViewById(rootView, R.id.timeView);
      if (timeView == null) {
        id = R.id.timeView;
        break missingId;
      }
      TextView tipView = ViewBindings.findChildViewById(rootView, R.id.tipView);
      if (tipView == null) {
        id = R.id.tipView;
        break missingId;
      }
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
      if (titleView == null) {
        id = R.id.titleView;
        break missingId;
      }
      QSSkinButtonView typeView = ViewBindings.findChildViewById(rootView, R.id.typeView);
      if (typeView == null) {
        id = R.id.typeView;
        break missingId;
      }
      QSSkinTextView weekView = ViewBindings.findChildViewById(rootView, R.id.weekView);
      if (weekView == null) {
        id = R.id.weekView;
        break missingId;
      }
      // The root is cast to LinearLayout only after all thirteen children are found; any other
      // root type throws ClassCastException here.
      return new JdHomeCalendarItemOngoingBinding((LinearLayout) rootView, dateLayout, dateView,
          dotView, imageView, lineView, statusImageView, statusLayout, statusTextView, timeView,
          tipView, titleView, typeView, weekView);
    }
    // The numeric ID is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
