/*
 * Binds the jd_consult_online_expert_room_image_item layout, a FrameLayout holding a single
 * rounded image view, to a holder. inflate builds the tree and delegates to bind, which requires
 * iv_image beneath the root and otherwise throws with that ID's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdConsultOnlineExpertRoomImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivImage;

  private JdConsultOnlineExpertRoomImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinRadiusImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertRoomImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertRoomImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment happens below, and when it is requested
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_room_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertRoomImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      QSSkinRadiusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a ViewGroup yields no child and takes the error path, while one that is
      // a ViewGroup but not a FrameLayout can find iv_image and then fail this cast.
      return new JdConsultOnlineExpertRoomImageItemBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
