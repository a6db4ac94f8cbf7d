/*
 * Binds one consultant item layout: a ConstraintLayout root with a Barrier, a rounded image view,
 * title, text, location and full text views, a tag frame, and two skin buttons for tag and time.
 * inflate builds the tree and calls bind, which fetches all nine children by id in alphabetical
 * order and stops at the first missing one. The private constructor then stores them in final
 * fields for the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdMoodResultItemConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a constraint helper that draws nothing itself; bind still looks it up like any
   * view, and it must be present or bind fails.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final TextView fullView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final TextView locationView;

  /**
   * tagLayout and tagView are separate lookups; bind does not check that one contains the other.
   */
  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final QSSkinButtonView tagView;

  @NonNull
  public final TextView textView;

  /**
   * Shares the QSSkinButtonView type with tagView, so the two ids could be swapped in the layout
   * without bind noticing.
   */
  @NonNull
  public final QSSkinButtonView timeView;

  @NonNull
  public final TextView titleView;

  private JdMoodResultItemConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull TextView fullView,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull TextView locationView,
      @NonNull FrameLayout tagLayout, @NonNull QSSkinButtonView tagView,
      @NonNull TextView textView, @NonNull QSSkinButtonView timeView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.fullView = fullView;
    this.imageView = imageView;
    this.locationView = locationView;
    this.tagLayout = tagLayout;
    this.tagView = tagView;
    this.textView = textView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodResultItemConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodResultItemConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root; it is attached below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_mood_result_item_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodResultItemConsultantBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The barrier comes first only because ids are taken in alphabetical order; if it and
      // titleView are both absent, the message names barrierView.
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.fullView;
      TextView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FrameLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagView;
      QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeView;
      QSSkinButtonView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all nine children are found.
      return new JdMoodResultItemConsultantBinding((ConstraintLayout) rootView, barrierView,
          fullView, imageView, locationView, tagLayout, tagView, textView, timeView, titleView);
    }
    // For a missing tagView, the message reads Missing required view with ID: followed by the
    // resource name in package:id/tagView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
