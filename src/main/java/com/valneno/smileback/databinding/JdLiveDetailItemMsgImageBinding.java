/*
 * Binds the jd_live_detail_item_msg_image layout, whose FrameLayout root contains a
 * QSSkinLinearLayout, a QSSkinRadiusImageView and a TextView. The inflate overloads forward the
 * inflated root to bind. bind checks the three children in order and either returns the typed
 * holder or throws naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdLiveDetailItemMsgImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView textView;

  private JdLiveDetailItemMsgImageBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull QSSkinRadiusImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailItemMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailItemMsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; the optional attach
    // follows as a separate addView.
    View root = inflater.inflate(R.layout.jd_live_detail_item_msg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailItemMsgImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The contentLayout and textView ids also appear in other item layouts. The search runs
      // under this rootView, so it finds this layout's views.
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // Casting rootView requires a FrameLayout root; any other type fails with
      // ClassCastException.
      return new JdLiveDetailItemMsgImageBinding((FrameLayout) rootView, contentLayout, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
