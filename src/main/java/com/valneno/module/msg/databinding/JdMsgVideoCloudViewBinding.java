/*
 * Binds the cloud video layout, which is inflated straight into a container the caller supplies.
 * The container itself then acts as the binding's root. inflate attaches the layout's views under
 * parent, and bind then finds the camera holder, the two frame layouts and the video view inside
 * it. If any of these is missing, bind throws with the first missing id.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.videoConsult.view.QSCloudVideoView;

public final class JdMsgVideoCloudViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView cameraHolder;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final QSCloudVideoView videoView;

  @NonNull
  public final FrameLayout sdkVideoLayout;

  private JdMsgVideoCloudViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView cameraHolder, @NonNull FrameLayout videoLayout,
      @NonNull QSCloudVideoView videoView, @NonNull FrameLayout sdkVideoLayout) {
    this.rootView = rootView;
    this.cameraHolder = cameraHolder;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.sdkVideoLayout = sdkVideoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgVideoCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused at once with a NullPointerException whose message is "parent".
    // Without a parent the layout would have nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the layout's
    // views become parent's descendants.
    inflater.inflate(R.layout.jd_msg_video_cloud_view, parent);
    // The lookups run against parent itself, which now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static JdMsgVideoCloudViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cameraHolder;
      AppCompatImageView cameraHolder = ViewBindings.findChildViewById(rootView, id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      QSCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.sdkVideoLayout;
      FrameLayout sdkVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkVideoLayout == null) {
        break missingId;
      }

      // No cast is applied, so any View passed to bind can serve as the root as long as the four
      // ids are found under it.
      return new JdMsgVideoCloudViewBinding(rootView, cameraHolder, videoLayout, videoView, sdkVideoLayout);
    }
    // Only a break from the block above reaches this point. id then names the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
