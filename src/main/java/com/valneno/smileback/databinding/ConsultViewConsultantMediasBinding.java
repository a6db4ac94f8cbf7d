/*
 * Binds the required child views of the consultant media layout, meaning a banner, an audio toggle
 * and progress view, an audio time label and an index/count indicator, to typed final fields.
 * inflate puts the layout's contents directly into the caller's parent and binds that parent, so
 * getRoot returns the parent, not a new view. bind looks up each id in a fixed order and builds
 * the instance only when all are found. Otherwise it stops at the first missing id and throws with
 * its resource name, so callers never see partly bound fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.header.HeadAudioProgressView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.youth.banner.Banner;

public final class ConsultViewConsultantMediasBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeadAudioProgressView audioProgress;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView ivAudioToggle;

  @NonNull
  public final QSSkinFrameLayout layoutAudioToggle;

  @NonNull
  public final QSSkinLinearLayout layoutTextIndicator;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final QSSkinTextView tvIndicatorCount;

  @NonNull
  public final QSSkinButtonView tvIndicatorIndex;

  private ConsultViewConsultantMediasBinding(@NonNull View rootView,
      @NonNull HeadAudioProgressView audioProgress, @NonNull Banner banner,
      @NonNull AppCompatImageView ivAudioToggle, @NonNull QSSkinFrameLayout layoutAudioToggle,
      @NonNull QSSkinLinearLayout layoutTextIndicator, @NonNull TextView tvAudioTime,
      @NonNull QSSkinTextView tvIndicatorCount, @NonNull QSSkinButtonView tvIndicatorIndex) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.banner = banner;
    this.ivAudioToggle = ivAudioToggle;
    this.layoutAudioToggle = layoutAudioToggle;
    this.layoutTextIndicator = layoutTextIndicator;
    this.tvAudioTime = tvAudioTime;
    this.tvIndicatorCount = tvIndicatorCount;
    this.tvIndicatorIndex = tvIndicatorIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the views always go into parent, and the binding searches parent's
   * children, including any that were there before.
   */
  @NonNull
  public static ConsultViewConsultantMediasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null, so this fails with the message "parent" before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_medias, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantMediasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup result is cast to the declared type, so a view of the wrong class under a
      // valid id throws ClassCastException instead of reaching the missing-id path.
      HeadAudioProgressView audioProgress = ViewBindings.findChildViewById(rootView, R.id.audio_progress);
      if (audioProgress == null) {
        id = R.id.audio_progress;
        break missingId;
      }

      Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }

      AppCompatImageView ivAudioToggle = ViewBindings.findChildViewById(rootView, R.id.iv_audio_toggle);
      if (ivAudioToggle == null) {
        id = R.id.iv_audio_toggle;
        break missingId;
      }

      QSSkinFrameLayout layoutAudioToggle = ViewBindings.findChildViewById(rootView, R.id.layout_audio_toggle);
      if (layoutAudioToggle == null) {
        id = R.id.layout_audio_toggle;
        break missingId;
      }

      QSSkinLinearLayout layoutTextIndicator = ViewBindings.findChildViewById(rootView, R.id.layout_text_indicator);
      if (layoutTextIndicator == null) {
        id = R.id.layout_text_indicator;
        break missingId;
      }

      // Only a TextView is needed here, so any TextView subclass with this id binds.
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, R.id.tv_audio_time);
      if (tvAudioTime == null) {
        id = R.id.tv_audio_time;
        break missingId;
      }

      QSSkinTextView tvIndicatorCount = ViewBindings.findChildViewById(rootView, R.id.tv_indicator_count);
      if (tvIndicatorCount == null) {
        id = R.id.tv_indicator_count;
        break missingId;
      }

      QSSkinButtonView tvIndicatorIndex = ViewBindings.findChildViewById(rootView, R.id.tv_indicator_index);
      if (tvIndicatorIndex == null) {
        id = R.id.tv_indicator_index;
        break missingId;
      }

      // Reached only when every lookup above found its view; the argument order must match the
      // constructor's parameter list.
      return new ConsultViewConsultantMediasBinding(rootView, audioProgress, banner, ivAudioToggle,
          layoutAudioToggle, layoutTextIndicator, tvAudioTime, tvIndicatorCount, tvIndicatorIndex);
    }
    // id always holds the first missing id here; the error message carries its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
