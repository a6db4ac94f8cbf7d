/*
 * Gives typed access to the seven child views of the consult_view_consultant_audio layout: a seek
 * bar, two images, a constraint container, a loading view, a toggle image and a time label. The
 * layout's views are inflated straight into a caller-supplied parent. inflate fills the parent and
 * binds it. bind checks each id in turn and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ConsultViewConsultantAudioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final AppCompatImageView toggleView;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  private ConsultViewConsultantAudioBinding(@NonNull View rootView,
      @NonNull SeekBar audioSeekBar, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBackground, @NonNull ConstraintLayout layoutControl,
      @NonNull QMUILoadingView loadingView, @NonNull AppCompatImageView toggleView,
      @NonNull AppCompatTextView tvAudioTime) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.layoutControl = layoutControl;
    this.loadingView = loadingView;
    this.toggleView = toggleView;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This layout needs a parent to receive its views, so there is no overload without one.
   */
  @NonNull
  public static ConsultViewConsultantAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time; this check turns a null parent into an immediate
    // NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_audio, parent);
    // Binds the parent itself, so getRoot later returns that parent, which may contain views
    // besides these seven.
    return bind(parent);
  }

  /**
   * Any failed lookup leaves its id in id and skips to the error path. A view that is found but
   * has the wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ConsultViewConsultantAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioSeekBar;
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutControl;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      // This id is taken from com.valneno.module.R rather than this app's R. The layout must
      // use that module's loadingView id, and renaming it there breaks this lookup.
      id = com.valneno.module.R.id.loadingView;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toggleView;
      AppCompatImageView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      AppCompatTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      return new ConsultViewConsultantAudioBinding(rootView, audioSeekBar, ivAvatar, ivBackground,
          layoutControl, loadingView, toggleView, tvAudioTime);
    }
    // The lookups stop at the first missing view, so if both toggleView and tvAudioTime are
    // absent, only a name ending in "id/toggleView" appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
