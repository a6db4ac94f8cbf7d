/*
 * Binds the notification dialog layout, whose QSSkinConstraintLayout root contains fourteen named
 * views: four icons, a button row, a scroll view, and eight skin text views. Each inflate overload
 * inflates the layout and passes it on; bind then resolves every view by id in a fixed order. Only
 * a complete set reaches the private constructor. The first absent view ends the lookups with a
 * NullPointerException naming its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdListenDialogNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a QSSkinConstraintLayout, so callers need no cast to use that type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final QSSkinLinearLayout layoutBt;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final QSSkinTextView textBt;

  @NonNull
  public final QSSkinTextView textTimer;

  @NonNull
  public final QSSkinTextView textTips1;

  @NonNull
  public final QSSkinTextView textTips2;

  @NonNull
  public final QSSkinTextView textTips3;

  @NonNull
  public final QSSkinTextView textTips4;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinTextView titleTips;

  /**
   * Every parameter has been checked non-null by bind before this runs; nothing else constructs
   * the class.
   */
  private JdListenDialogNotificationBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull QSSkinLinearLayout layoutBt, @NonNull NestedScrollView scrollview,
      @NonNull QSSkinTextView textBt, @NonNull QSSkinTextView textTimer,
      @NonNull QSSkinTextView textTips1, @NonNull QSSkinTextView textTips2,
      @NonNull QSSkinTextView textTips3, @NonNull QSSkinTextView textTips4,
      @NonNull QSSkinTextView title, @NonNull QSSkinTextView titleTips) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.layoutBt = layoutBt;
    this.scrollview = scrollview;
    this.textBt = textBt;
    this.textTimer = textTimer;
    this.textTips1 = textTips1;
    this.textTips2 = textTips2;
    this.textTips3 = textTips3;
    this.textTips4 = textTips4;
    this.title = title;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the parent out of inflation, so the method returns the layout root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.jd_listen_dialog_notification, parent, false);
    // This branch needs a real parent; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenDialogNotificationBinding bind(@NonNull View rootView) {
    // The id most recently looked up; on failure it identifies which of the fourteen views was
    // absent.
    int id;
    // Fourteen lookups share one exit through this labeled block. For example, with icon1 to icon4
    // found and layoutBt absent, the fifth check breaks with id equal to R.id.layoutBt, and views
    // after it are never searched.
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.layoutBt;
      QSSkinLinearLayout layoutBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBt == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Looks only among the root's descendants; a root that itself carries this id does not
      // count.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textBt;
      QSSkinTextView textBt = ViewBindings.findChildViewById(rootView, id);
      if (textBt == null) {
        break missingId;
      }

      id = R.id.textTimer;
      QSSkinTextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textTips1;
      QSSkinTextView textTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textTips1 == null) {
        break missingId;
      }

      id = R.id.textTips2;
      QSSkinTextView textTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textTips2 == null) {
        break missingId;
      }

      id = R.id.textTips3;
      QSSkinTextView textTips3 = ViewBindings.findChildViewById(rootView, id);
      if (textTips3 == null) {
        break missingId;
      }

      id = R.id.textTips4;
      QSSkinTextView textTips4 = ViewBindings.findChildViewById(rootView, id);
      if (textTips4 == null) {
        break missingId;
      }

      // The lookup's result is assigned to a QSSkinTextView, so whatever view has this id in the
      // layout must be that type or a subclass.
      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTips;
      QSSkinTextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; any other type throws ClassCastException here
      // after all lookups pass.
      return new JdListenDialogNotificationBinding((QSSkinConstraintLayout) rootView, icon1, icon2,
          icon3, icon4, layoutBt, scrollview, textBt, textTimer, textTips1, textTips2, textTips3,
          textTips4, title, titleTips);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
