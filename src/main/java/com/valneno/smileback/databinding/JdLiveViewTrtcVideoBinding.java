/*
 * Binds the jd_live_view_trtc_video layout. Like the push container, it is inflated directly into
 * a caller's container, and that container becomes the root. bind requires four children, one of
 * them a TXCloudVideoView from the Tencent RTMP SDK, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JdLiveViewTrtcVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnKickOut;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final ImageView loadingImageview;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  private JdLiveViewTrtcVideoBinding(@NonNull View rootView, @NonNull Button btnKickOut,
      @NonNull FrameLayout loadingBackground, @NonNull ImageView loadingImageview,
      @NonNull TXCloudVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnKickOut = btnKickOut;
    this.loadingBackground = loadingBackground;
    this.loadingImageview = loadingImageview;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewTrtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container fails here with the message "parent", despite the annotation, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent, and the returned parent is bound as the root.
    inflater.inflate(R.layout.jd_live_view_trtc_video, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveViewTrtcVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnKickOut;
      Button btnKickOut = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
        break missingId;
      }

      // Order is btnKickOut, loading_background, loading_imageview, videoPlayer. For example, a
      // layout missing both loading views reports only loading_background.
      id = R.id.loading_background;
      FrameLayout loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loading_imageview;
      ImageView loadingImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type can serve as the root as long as all four
      // children are found beneath it.
      return new JdLiveViewTrtcVideoBinding(rootView, btnKickOut, loadingBackground,
          loadingImageview, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
