/*
 * Binds the audio item layout: a QMUIConstraintLayout root holding a QSSkinImageView, a
 * QSSkinButtonView, title and description AppCompatTextViews, and plain TextViews for duration,
 * play count and time. inflate creates the tree and hands it to bind, which checks the seven ids
 * in order and constructs the binding only when all are found. The first missing id ends the
 * lookup and is reported by resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeItemConsultantColumnAudioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as QMUIConstraintLayout rather than plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivPlayOrPauseIconAudio;

  @NonNull
  public final QSSkinButtonView playingView;

  @NonNull
  public final AppCompatTextView tvAudioDesc;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final AppCompatTextView tvAudioTitle;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order matches the lookup order in bind; the constructor does no checks of its own.
   */
  private JdHomeItemConsultantColumnAudioBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinImageView ivPlayOrPauseIconAudio, @NonNull QSSkinButtonView playingView,
      @NonNull AppCompatTextView tvAudioDesc, @NonNull TextView tvAudioDuration,
      @NonNull AppCompatTextView tvAudioTitle, @NonNull TextView tvPlayCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlayOrPauseIconAudio = ivPlayOrPauseIconAudio;
    this.playingView = playingView;
    this.tvAudioDesc = tvAudioDesc;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlayCount = tvPlayCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not applied as layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to build layout params here; it gains the child only through the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_audio, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivPlayOrPauseIconAudio;
      QSSkinImageView ivPlayOrPauseIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPauseIconAudio == null) {
        break missingId;
      }

      // playingView is typed QSSkinButtonView; a layout that gives this id to another view type
      // fails with ClassCastException here rather than with the missing-view exception.
      id = R.id.playingView;
      QSSkinButtonView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.tvAudioDesc;
      AppCompatTextView tvAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDesc == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      AppCompatTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // tvTime is the last lookup, so reaching the constructor means all seven children were found
      // under rootView.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new JdHomeItemConsultantColumnAudioBinding((QMUIConstraintLayout) rootView,
          ivPlayOrPauseIconAudio, playingView, tvAudioDesc, tvAudioDuration, tvAudioTitle,
          tvPlayCount, tvTime);
    }
    // Example: if only tvPlayCount is absent, five lookups succeed, id holds tvPlayCount's id, and
    // tvTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
