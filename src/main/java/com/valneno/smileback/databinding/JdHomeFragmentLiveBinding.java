/*
 * Binds the jd_home_fragment_live layout, rooted in a QMUIConstraintLayout, to two image views and
 * one text view held in final fields. inflate builds the tree and passes its root to bind. bind
 * looks up image_view, playing_view and title_view in that order. It returns a binding only when
 * all three exist, and otherwise throws a NullPointerException naming the first one missing.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeFragmentLiveBinding implements ViewBinding {
  /**
   * The view given to bind, cast to QMUIConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playingView;

  @NonNull
  public final TextView titleView;

  private JdHomeFragmentLiveBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView playingView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playingView = playingView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent is used to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeFragmentLiveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // image_view and title_view come from com.valneno.module.R, while playing_view comes
      // from this package's R. The layout must use those exact ids.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = rootView.findViewById(com.valneno.module.R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playing_view;
      ImageView playingView = rootView.findViewById(R.id.playing_view);
      if (playingView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = rootView.findViewById(com.valneno.module.R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a QMUIConstraintLayout root; any other type throws a ClassCastException
      // here.
      return new JdHomeFragmentLiveBinding((QMUIConstraintLayout) rootView, imageView, playingView,
          titleView);
    }
    // getResourceName resolves the failed id through rootView's resources into a package:type/name
    // string. For example, a tree without playing_view yields a message ending in id/playing_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
