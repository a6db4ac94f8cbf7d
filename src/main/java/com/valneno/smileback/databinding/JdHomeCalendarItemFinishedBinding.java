/*
 * Wraps one finished calendar item, a LinearLayout root with a date block, dot, line, image,
 * status and type buttons and several text views. Callers get a binding either from inflate, which
 * builds a detached root and may add it to a parent, or from bind on a view they already hold.
 * Both paths end in the same ten lookups. Every public field is therefore non-null once a binding
 * exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 日历 已完成
 */
public final class JdHomeCalendarItemFinishedBinding implements ViewBinding {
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

  @NonNull
  public final QSSkinButtonView statusView;

  @NonNull
  public final QSSkinTextView timeView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final QSSkinTextView titleView;

  @NonNull
  public final QSSkinButtonView typeView;

  private JdHomeCalendarItemFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull QSSkinTextView dateView,
      @NonNull QSSkinImageView dotView, @NonNull QMUIRadiusImageView2 imageView,
      @NonNull QSSkinView lineView, @NonNull QSSkinButtonView statusView,
      @NonNull QSSkinTextView timeView, @NonNull TextView tipView, @NonNull QSSkinTextView titleView,
      @NonNull QSSkinButtonView typeView) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.dotView = dotView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeCalendarItemFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, no parent-derived layout params are created for the root
    // until something else adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeCalendarItemFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_home_calendar_item_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeCalendarItemFinishedBinding bind(@NonNull View rootView) {
    int id;
    // Each null check stores its ID and leaves the block. For example, if dotView is absent,
    // dateLayout and dateView have already been found, id becomes R.id.dotView, and the remaining
    // seven lookups never run.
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
      // The line ID is read from the R class in com.valneno.module.msg; the lookup and the error
      // path use that same constant.
      QSSkinView lineView = ViewBindings.findChildViewById(rootView,
          com.valneno.module.msg.R.id.lineView);
      if (lineView == null) {
        id = com.valneno.module.msg.R.id.lineView;
        break missingId;
      }
      // The status ID comes from the R class in com.valneno.module.push, the same constant the
      // fragment binding uses for its StatusView, but here the view is assigned to a
      // QSSkinButtonView.
      QSSkinButtonView statusView = ViewBindings.findChildViewById(rootView,
          com.valneno.module.push.R.id.statusView);
      if (statusView == null) {
        id = com.valneno.module.push.R.id.statusView;
        break missingId;
      }
      QSSkinTextView timeView = ViewBindings.findChildViewById(rootView, R.id.timeView);
      if (timeView == null) {
        id = R.id.timeView;
        break missingId;
      }
      // The found view is assigned to a typed local. A view of another class under this ID
      // therefore fails with ClassCastException here rather than producing null.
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
      // The root cast happens only after all ten children were found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new JdHomeCalendarItemFinishedBinding((LinearLayout) rootView, dateLayout, dateView,
          dotView, imageView, lineView, statusView, timeView, tipView, titleView, typeView);
    }
    // Only the first missing ID reaches the message, in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
