/*
 * Binds the jd_audio_rate_item layout, an image view and a text view under a LinearLayout root, to
 * typed fields. Both inflate paths pass the inflated root to bind. bind looks up each required
 * child by id. It either builds the binding or throws NullPointerException naming the first id it
 * could not find. The binding only holds references, so callers read getRoot and the two public
 * fields after creating it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdAudioRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView jdAudioRateItemCheck;

  @NonNull
  public final AppCompatTextView jdAudioRateItemTitle;

  private JdAudioRateItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView jdAudioRateItemCheck,
      @NonNull AppCompatTextView jdAudioRateItemTitle) {
    this.rootView = rootView;
    this.jdAudioRateItemCheck = jdAudioRateItemCheck;
    this.jdAudioRateItemTitle = jdAudioRateItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdAudioRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAudioRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent while still
    // returning the inflated root. Attaching inside inflate would return the parent, and bind
    // would receive the parent instead.
    View root = inflater.inflate(R.layout.jd_audio_rate_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAudioRateItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      id = R.id.jd_audio_rate_item_check;
      AppCompatImageView jdAudioRateItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRateItemCheck == null) {
        break missingId;
      }

      id = R.id.jd_audio_rate_item_title;
      AppCompatTextView jdAudioRateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRateItemTitle == null) {
        break missingId;
      }

      return new JdAudioRateItemBinding((LinearLayout) rootView, jdAudioRateItemCheck,
          jdAudioRateItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
