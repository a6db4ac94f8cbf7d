/*
 * Wraps the views of the living-schedule item layout so callers reach its ten child views through
 * typed fields instead of repeated id lookups. Both inflate overloads funnel into bind, which
 * resolves every child under the root before the constructor runs. As a result, a binding object
 * exists only when all ten views were found. If any child is missing, bind throws instead of
 * returning a partly filled binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

/**
 * Holds the root and its ten children as final references set once by bind, so each field stays
 * non-null for the binding's lifetime.
 */
public final class JdHomeItemScheduleLivingBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinFrameLayout dateLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final ImageView imageBgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinButtonView lookView;

  @NonNull
  public final QSSkinLinearLayout statusLivingLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that bind is the only way in, which guarantees that every argument was already
   * checked for null.
   */
  private JdHomeItemScheduleLivingBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinFrameLayout dateLayout, @NonNull TextView dateView, @NonNull TextView dayView,
      @NonNull ImageView imageBgView, @NonNull ImageView imageView, @NonNull QSSkinButtonView lookView,
      @NonNull QSSkinLinearLayout statusLivingLayout, @NonNull TextView timeView,
      @NonNull TextView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.dayView = dayView;
    this.imageBgView = imageBgView;
    this.imageView = imageView;
    this.lookView = lookView;
    this.statusLivingLayout = statusLivingLayout;
    this.timeView = timeView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemScheduleLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemScheduleLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout params are built for it.
    // Attachment is still left to the explicit addView below, because the third argument is always
    // false.
    View root = inflater.inflate(R.layout.jd_home_item_schedule_living, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The no-parent overload passes false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemScheduleLivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Control then falls through
    // to the error path below with id still naming the view that was missing.
    missingId: {
      id = R.id.dateLayout;
      QSSkinFrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.dayView;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.imageBgView;
      ImageView imageBgView = ViewBindings.findChildViewById(rootView, id);
      if (imageBgView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lookView;
      QSSkinButtonView lookView = ViewBindings.findChildViewById(rootView, id);
      if (lookView == null) {
        break missingId;
      }

      id = R.id.statusLivingLayout;
      QSSkinLinearLayout statusLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLivingLayout == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to the skin constraint layout, so a root of any other view type fails
      // here with a ClassCastException.
      return new JdHomeItemScheduleLivingBinding((QSSkinConstraintLayout) rootView, dateLayout,
          dateView, dayView, imageBgView, imageView, lookView, statusLivingLayout, timeView,
          tipView, titleView);
    }
    // This runs only after a break. For example, if dateLayout is found but dateView is not, id
    // still holds R.id.dateView. The message then names dateView, and the eight later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
