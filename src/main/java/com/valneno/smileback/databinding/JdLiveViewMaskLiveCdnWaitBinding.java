/*
 * Binds the wait layout, a LinearLayout root with a loading image, to typed fields. Both inflate
 * methods funnel into bind, which finds the image by id and throws a NullPointerException naming
 * the id if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveViewMaskLiveCdnWaitBinding implements ViewBinding {
  /**
   * Same object as layoutLiveFinishMask; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoadingDrawable;

  @NonNull
  public final LinearLayout layoutLiveFinishMask;

  private JdLiveViewMaskLiveCdnWaitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLoadingDrawable,
      @NonNull LinearLayout layoutLiveFinishMask) {
    this.rootView = rootView;
    this.ivLoadingDrawable = ivLoadingDrawable;
    this.layoutLiveFinishMask = layoutLiveFinishMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskLiveCdnWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskLiveCdnWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the layout params match it; the view is added by hand below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_view_mask_live_cdn_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskLiveCdnWaitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivLoadingDrawable;
      AppCompatImageView ivLoadingDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDrawable == null) {
        break missingId;
      }

      // The mask field is the root itself rather than a looked-up child, so it can never be
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutLiveFinishMask = (LinearLayout) rootView;

      return new JdLiveViewMaskLiveCdnWaitBinding((LinearLayout) rootView, ivLoadingDrawable,
          layoutLiveFinishMask);
    }
    // Only the ivLoadingDrawable lookup can break out, so id here is always its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
