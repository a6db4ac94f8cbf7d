/*
 * Holds typed references to the views of the jd_common_activity_net_image_view layout: a close
 * image, a text hint and a ViewPager under a FrameLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up each child by id and stops at the first one it cannot
 * find, throwing with that id's resource name. The private constructor sets every field once, so
 * instances come only from inflate or bind.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valneno.module.common.R;

public final class JdCommonActivityNetImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvNetImageNumHint;

  @NonNull
  public final ViewPager vpNetImages;

  private JdCommonActivityNetImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvNetImageNumHint,
      @NonNull ViewPager vpNetImages) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNetImageNumHint = tvNetImageNumHint;
    this.vpNetImages = vpNetImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonActivityNetImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonActivityNetImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes layout params from it. The
    // root is added by hand below only when asked. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.jd_common_activity_net_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonActivityNetImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNetImageNumHint;
      TextView tvNetImageNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetImageNumHint == null) {
        break missingId;
      }

      id = R.id.vpNetImages;
      ViewPager vpNetImages = ViewBindings.findChildViewById(rootView, id);
      if (vpNetImages == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout. Binding any other view type throws
      // ClassCastException.
      return new JdCommonActivityNetImageViewBinding((FrameLayout) rootView, ivClose,
          tvNetImageNumHint, vpNetImages);
    }
    // The numeric id is turned into its resource name, so the exception says which view is
    // missing, for example the pager's id when only vpNetImages is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
