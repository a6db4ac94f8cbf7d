/*
 * Binds the audio guide timer layout, which has no id-bound children, so the binding keeps just
 * its FrameLayout root. Inflate creates the view tree and attaches it only on request, then bind
 * wraps it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdMediaAudioGuideTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdMediaAudioGuideTimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaAudioGuideTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioGuideTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_media_audio_guide_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioGuideTimerBinding bind(@NonNull View rootView) {
    // There are no children to resolve, so a null root is the only failure bind reports by name.
    // Any other invalid input fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout; a different root type throws a
    // ClassCastException instead of building the binding.
    return new JdMediaAudioGuideTimerBinding((FrameLayout) rootView);
  }
}
