/*
 * Binds the jd_media_dialog_audio_mode_tip layout, a ConstraintLayout root with a click target and
 * an image. inflate builds the tree and calls bind, which looks up the click view and then the
 * image view. bind throws with the resource name of the first one missing.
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

public final class JdMediaDialogAudioModeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView imageView;

  private JdMediaDialogAudioModeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDialogAudioModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDialogAudioModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching is done below only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_media_dialog_audio_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDialogAudioModeTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached when both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new JdMediaDialogAudioModeTipBinding((ConstraintLayout) rootView, clickView, imageView);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
