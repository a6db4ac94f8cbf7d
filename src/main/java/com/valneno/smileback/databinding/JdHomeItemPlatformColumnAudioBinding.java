/*
 * Holds the views of the audio list item layout: a QMUIConstraintLayout root with two image views,
 * including a play-or-pause icon, and four text views. Callers inflate the layout, optionally into
 * a parent, or bind a view inflated elsewhere. Both ways go through bind, which checks the six
 * children one at a time. It builds the binding only when all six are present. If one is missing,
 * it throws NullPointerException naming that child's resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeItemPlatformColumnAudioBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomLine;

  @NonNull
  public final AppCompatImageView ivPlayOrPauseIconAudio;

  @NonNull
  public final AppCompatTextView tvAudioDesc;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  @NonNull
  public final AppCompatTextView tvAudioTitle;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  private JdHomeItemPlatformColumnAudioBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView bottomLine, @NonNull AppCompatImageView ivPlayOrPauseIconAudio,
      @NonNull AppCompatTextView tvAudioDesc, @NonNull AppCompatTextView tvAudioDuration,
      @NonNull AppCompatTextView tvAudioTitle, @NonNull AppCompatTextView tvPlayCount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivPlayOrPauseIconAudio = ivPlayOrPauseIconAudio;
    this.tvAudioDesc = tvAudioDesc;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemPlatformColumnAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemPlatformColumnAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root; parent is
    // consulted only for layout params.
    View root = inflater.inflate(R.layout.jd_home_item_platform_column_audio, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemPlatformColumnAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to that lookup. For example, if tvAudioDuration is missing, tvAudioTitle and tvPlayCount are
    // never searched and the message names R.id.tvAudioDuration.
    missingId: {
      id = R.id.bottomLine;
      AppCompatImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPauseIconAudio;
      // The view with this id must be an AppCompatImageView; another type throws
      // ClassCastException rather than counting as missing.
      AppCompatImageView ivPlayOrPauseIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPauseIconAudio == null) {
        break missingId;
      }

      id = R.id.tvAudioDesc;
      AppCompatTextView tvAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDesc == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      AppCompatTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      AppCompatTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The cast needs the bound root to be a QMUIConstraintLayout; a different root type throws
      // ClassCastException.
      return new JdHomeItemPlatformColumnAudioBinding((QMUIConstraintLayout) rootView, bottomLine,
          ivPlayOrPauseIconAudio, tvAudioDesc, tvAudioDuration, tvAudioTitle, tvPlayCount);
    }
    // getResourceName gives the id's readable resource name and runs only when a child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
