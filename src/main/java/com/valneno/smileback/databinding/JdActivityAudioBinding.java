/*
 * Binds the jd_activity_audio layout, holding typed references to 23 child views under a
 * ConstraintLayout root. The view classes involved include image and text views, linear layouts, a
 * SeekBar, a QMUILoadingView and a QMUIRadiusImageView. Both inflate overloads create the tree and
 * pass its root to bind. bind checks the ids one by one in alphabetical order and hands all 23
 * views, positionally, to the private constructor. The result is immutable: every field is final
 * and non-null, and the only way to get an instance is through bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdActivityAudioBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. The 23 public fields below are all descendants
   * of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioAnimation;

  @NonNull
  public final AppCompatImageView jdAudioBack;

  @NonNull
  public final AppCompatImageView jdAudioBackground;

  /**
   * Typed as the QMUI loading view, so callers can use its own API without casting.
   */
  @NonNull
  public final QMUILoadingView jdAudioBuffer;

  @NonNull
  public final LinearLayout jdAudioCenter;

  @NonNull
  public final LinearLayout jdAudioControl;

  /**
   * QMUIRadiusImageView rather than a plain image view, so the layout must declare that class
   * under jd_audio_cover.
   */
  @NonNull
  public final QMUIRadiusImageView jdAudioCover;

  @NonNull
  public final LinearLayout jdAudioDetail;

  @NonNull
  public final LinearLayout jdAudioDownload;

  @NonNull
  public final AppCompatImageView jdAudioDownloadIcon;

  @NonNull
  public final AppCompatTextView jdAudioDownloadTitle;

  @NonNull
  public final AppCompatTextView jdAudioEnd;

  @NonNull
  public final AppCompatImageView jdAudioForward;

  @NonNull
  public final LinearLayout jdAudioList;

  @NonNull
  public final AppCompatImageView jdAudioNext;

  @NonNull
  public final AppCompatImageView jdAudioPrevious;

  /**
   * A SeekBar, so progress, max and change listeners are available on it directly.
   */
  @NonNull
  public final SeekBar jdAudioProgress;

  @NonNull
  public final LinearLayout jdAudioRate;

  /**
   * Despite the icon in its name, this is an AppCompatTextView in the layout, and it is bound and
   * typed as text.
   */
  @NonNull
  public final AppCompatTextView jdAudioRateIcon;

  @NonNull
  public final AppCompatImageView jdAudioRewind;

  @NonNull
  public final AppCompatTextView jdAudioStart;

  @NonNull
  public final AppCompatTextView jdAudioTitle;

  @NonNull
  public final AppCompatImageView jdAudioToggle;

  /**
   * Private so every instance comes from bind. Eleven of the parameters share the two AppCompat
   * view types, so swapping arguments of the same type compiles but binds the wrong views.
   */
  private JdActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioAnimation, @NonNull AppCompatImageView jdAudioBack,
      @NonNull AppCompatImageView jdAudioBackground, @NonNull QMUILoadingView jdAudioBuffer,
      @NonNull LinearLayout jdAudioCenter, @NonNull LinearLayout jdAudioControl,
      @NonNull QMUIRadiusImageView jdAudioCover, @NonNull LinearLayout jdAudioDetail,
      @NonNull LinearLayout jdAudioDownload, @NonNull AppCompatImageView jdAudioDownloadIcon,
      @NonNull AppCompatTextView jdAudioDownloadTitle, @NonNull AppCompatTextView jdAudioEnd,
      @NonNull AppCompatImageView jdAudioForward, @NonNull LinearLayout jdAudioList,
      @NonNull AppCompatImageView jdAudioNext, @NonNull AppCompatImageView jdAudioPrevious,
      @NonNull SeekBar jdAudioProgress, @NonNull LinearLayout jdAudioRate,
      @NonNull AppCompatTextView jdAudioRateIcon, @NonNull AppCompatImageView jdAudioRewind,
      @NonNull AppCompatTextView jdAudioStart, @NonNull AppCompatTextView jdAudioTitle,
      @NonNull AppCompatImageView jdAudioToggle) {
    this.rootView = rootView;
    this.audioAnimation = audioAnimation;
    this.jdAudioBack = jdAudioBack;
    this.jdAudioBackground = jdAudioBackground;
    this.jdAudioBuffer = jdAudioBuffer;
    this.jdAudioCenter = jdAudioCenter;
    this.jdAudioControl = jdAudioControl;
    this.jdAudioCover = jdAudioCover;
    this.jdAudioDetail = jdAudioDetail;
    this.jdAudioDownload = jdAudioDownload;
    this.jdAudioDownloadIcon = jdAudioDownloadIcon;
    this.jdAudioDownloadTitle = jdAudioDownloadTitle;
    this.jdAudioEnd = jdAudioEnd;
    this.jdAudioForward = jdAudioForward;
    this.jdAudioList = jdAudioList;
    this.jdAudioNext = jdAudioNext;
    this.jdAudioPrevious = jdAudioPrevious;
    this.jdAudioProgress = jdAudioProgress;
    this.jdAudioRate = jdAudioRate;
    this.jdAudioRateIcon = jdAudioRateIcon;
    this.jdAudioRewind = jdAudioRewind;
    this.jdAudioStart = jdAudioStart;
    this.jdAudioTitle = jdAudioTitle;
    this.jdAudioToggle = jdAudioToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither sized for nor added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it only uses parent to build layout params.
    // Adding to parent happens in the next step, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.jd_activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdActivityAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block can only be left by a break or by the return at its end. So execution reaches the
    // error code below only when some lookup returned null.
    missingId: {
      id = R.id.audio_animation;
      AppCompatImageView audioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimation == null) {
        break missingId;
      }

      id = R.id.jd_audio_back;
      AppCompatImageView jdAudioBack = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioBack == null) {
        break missingId;
      }

      id = R.id.jd_audio_background;
      AppCompatImageView jdAudioBackground = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioBackground == null) {
        break missingId;
      }

      id = R.id.jd_audio_buffer;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error.
      QMUILoadingView jdAudioBuffer = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioBuffer == null) {
        break missingId;
      }

      id = R.id.jd_audio_center;
      LinearLayout jdAudioCenter = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioCenter == null) {
        break missingId;
      }

      id = R.id.jd_audio_control;
      LinearLayout jdAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioControl == null) {
        break missingId;
      }

      id = R.id.jd_audio_cover;
      QMUIRadiusImageView jdAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioCover == null) {
        break missingId;
      }

      id = R.id.jd_audio_detail;
      LinearLayout jdAudioDetail = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioDetail == null) {
        break missingId;
      }

      id = R.id.jd_audio_download;
      LinearLayout jdAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioDownload == null) {
        break missingId;
      }

      id = R.id.jd_audio_download_icon;
      AppCompatImageView jdAudioDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioDownloadIcon == null) {
        break missingId;
      }

      id = R.id.jd_audio_download_title;
      AppCompatTextView jdAudioDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioDownloadTitle == null) {
        break missingId;
      }

      id = R.id.jd_audio_end;
      AppCompatTextView jdAudioEnd = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioEnd == null) {
        break missingId;
      }

      id = R.id.jd_audio_forward;
      AppCompatImageView jdAudioForward = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioForward == null) {
        break missingId;
      }

      id = R.id.jd_audio_list;
      LinearLayout jdAudioList = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioList == null) {
        break missingId;
      }

      id = R.id.jd_audio_next;
      AppCompatImageView jdAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioNext == null) {
        break missingId;
      }

      id = R.id.jd_audio_previous;
      AppCompatImageView jdAudioPrevious = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioPrevious == null) {
        break missingId;
      }

      id = R.id.jd_audio_progress;
      // A lookup that fails here means the first 16 views were found. The error then names
      // jd_audio_progress, and the six later ids are never searched.
      SeekBar jdAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioProgress == null) {
        break missingId;
      }

      id = R.id.jd_audio_rate;
      LinearLayout jdAudioRate = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRate == null) {
        break missingId;
      }

      id = R.id.jd_audio_rate_icon;
      AppCompatTextView jdAudioRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRateIcon == null) {
        break missingId;
      }

      id = R.id.jd_audio_rewind;
      AppCompatImageView jdAudioRewind = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRewind == null) {
        break missingId;
      }

      id = R.id.jd_audio_start;
      AppCompatTextView jdAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioStart == null) {
        break missingId;
      }

      id = R.id.jd_audio_title;
      AppCompatTextView jdAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioTitle == null) {
        break missingId;
      }

      // The last lookup. Passing it means all 23 ids were found under rootView.
      id = R.id.jd_audio_toggle;
      AppCompatImageView jdAudioToggle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioToggle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list exactly. The root cast throws
      // if the layout's top element is not a ConstraintLayout.
      return new JdActivityAudioBinding((ConstraintLayout) rootView, audioAnimation, jdAudioBack,
          jdAudioBackground, jdAudioBuffer, jdAudioCenter, jdAudioControl, jdAudioCover,
          jdAudioDetail, jdAudioDownload, jdAudioDownloadIcon, jdAudioDownloadTitle, jdAudioEnd,
          jdAudioForward, jdAudioList, jdAudioNext, jdAudioPrevious, jdAudioProgress, jdAudioRate,
          jdAudioRateIcon, jdAudioRewind, jdAudioStart, jdAudioTitle, jdAudioToggle);
    }
    // id holds the first missing id in alphabetical order. getResourceName renders it as a
    // package:id/name string such as one ending in id/jd_audio_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
