/*
 * Inflates or wraps the jd_live_item_top_notice layout and keeps its ConstraintLayout root with
 * two child ImageViews. Both inflate overloads route through bind. bind looks up the two children
 * by id and throws a NullPointerException naming the first one it cannot find, so the private
 * constructor only ever receives non-null views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveItemTopNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveTopNoticeImg1View;

  @NonNull
  public final ImageView liveTopNoticeImg2View;

  private JdLiveItemTopNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveTopNoticeImg1View, @NonNull ImageView liveTopNoticeImg2View) {
    this.rootView = rootView;
    this.liveTopNoticeImg1View = liveTopNoticeImg1View;
    this.liveTopNoticeImg2View = liveTopNoticeImg2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params fit its type. Attaching happens through
    // addView when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_live_item_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemTopNoticeBinding bind(@NonNull View rootView) {
    // Records which lookup is running so the error path can name the missing view. Example: if
    // live_top_notice_img1_view is found but live_top_notice_img2_view is not, id holds the second
    // id and the message names live_top_notice_img2_view.
    int id;
    missingId: {
      id = R.id.live_top_notice_img1_view;
      ImageView liveTopNoticeImg1View = ViewBindings.findChildViewById(rootView, id);
      if (liveTopNoticeImg1View == null) {
        break missingId;
      }

      id = R.id.live_top_notice_img2_view;
      ImageView liveTopNoticeImg2View = ViewBindings.findChildViewById(rootView, id);
      if (liveTopNoticeImg2View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JdLiveItemTopNoticeBinding((ConstraintLayout) rootView, liveTopNoticeImg1View,
          liveTopNoticeImg2View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
