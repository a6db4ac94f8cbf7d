/*
 * Binds the live playback layout, exposing its video player view and loading indicator as typed
 * fields under a QSSkinConstraintLayout root. The inflate overloads build the tree and pass its
 * root to bind, which looks up both children and throws with the resource name of the first one it
 * cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JdCourseLiveViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView cdnVideoPlayer;

  @NonNull
  public final QMUILoadingView layoutLoadingMask;

  private JdCourseLiveViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TXCloudVideoView cdnVideoPlayer, @NonNull QMUILoadingView layoutLoadingMask) {
    this.rootView = rootView;
    this.cdnVideoPlayer = cdnVideoPlayer;
    this.layoutLoadingMask = layoutLoadingMask;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens on the next lines so
    // bind always gets the new root and not the parent.
    View root = inflater.inflate(R.layout.jd_course_live_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseLiveViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cdnVideoPlayer;
      TXCloudVideoView cdnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cdnVideoPlayer == null) {
        break missingId;
      }

      id = R.id.layoutLoadingMask;
      QMUILoadingView layoutLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMask == null) {
        break missingId;
      }

      // The layout root must be a QSSkinConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new JdCourseLiveViewBinding((QSSkinConstraintLayout) rootView, cdnVideoPlayer,
          layoutLoadingMask);
    }
    // If cdnVideoPlayer is found but layoutLoadingMask is not, id was last set to
    // R.id.layoutLoadingMask, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
