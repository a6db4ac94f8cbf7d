/*
 * Binds layout qs_im_item_message_card, whose LinearLayout root doubles as qsImCardView. bind
 * finds qsImImageView, qsImTextView and qsImTitleView by id, in that order, and throws a
 * NullPointerException with the resource name of the first one missing. inflate attaches the root
 * to parent by hand, and only when asked.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout qsImCardView;

  @NonNull
  public final ImageView qsImImageView;

  @NonNull
  public final TextView qsImTextView;

  @NonNull
  public final TextView qsImTitleView;

  private QsImItemMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qsImCardView, @NonNull ImageView qsImImageView,
      @NonNull TextView qsImTextView, @NonNull TextView qsImTitleView) {
    this.rootView = rootView;
    this.qsImCardView = qsImCardView;
    this.qsImImageView = qsImImageView;
    this.qsImTextView = qsImTextView;
    this.qsImTitleView = qsImTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind needs; parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.qs_im_item_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card view is the root itself, so it needs no lookup and cannot be missing; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout qsImCardView = (LinearLayout) rootView;

      // From here on, id tracks the current lookup, so a break reports the right view.
      id = R.id.qsImImageView;
      ImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.qsImTextView;
      TextView qsImTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTextView == null) {
        break missingId;
      }

      id = R.id.qsImTitleView;
      TextView qsImTitleView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTitleView == null) {
        break missingId;
      }

      return new QsImItemMessageCardBinding((LinearLayout) rootView, qsImCardView, qsImImageView,
          qsImTextView, qsImTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
