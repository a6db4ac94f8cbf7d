/*
 * Collects the ten views of the qs_image_fragment_preview_video layout: a VideoView inside a
 * FrameLayout, an image view, play and small play buttons, a close button, and a controller row
 * with a seek bar and begin and end time texts. A caller gets a binding only from inflate or bind.
 * bind checks the views one by one in a fixed order and constructs the object only after all ten
 * were found, so no public field is ever null. A missing view ends the lookup at once with a
 * NullPointerException naming that view's resource id.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;

/**
 * Binding of layout qs_image_fragment_preview_video.
 */
public final class QsImageFragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final AppCompatSeekBar seekView;

  @NonNull
  public final AppCompatImageView smallPlayView;

  @NonNull
  public final AppCompatTextView timeBeginView;

  @NonNull
  public final AppCompatTextView timeEndView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private; bind calls it only after ten successful lookups, so the arguments are never null.
   */
  private QsImageFragmentPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeView, @NonNull LinearLayout controllerLayout, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView playView, @NonNull AppCompatSeekBar seekView, @NonNull AppCompatImageView smallPlayView, @NonNull AppCompatTextView timeBeginView, @NonNull AppCompatTextView timeEndView, @NonNull FrameLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.controllerLayout = controllerLayout;
    this.imageView = imageView;
    this.playView = playView;
    this.seekView = seekView;
    this.smallPlayView = smallPlayView;
    this.timeBeginView = timeBeginView;
    this.timeEndView = timeEndView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImageFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created with no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImageFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while not attaching lets the root take layout params suited to parent.
    // Attaching happens only through addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.qs_image_fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImageFragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up. Breaking out of the labelled block
    // therefore leaves id pointing at the first view that was not found.
    int id;
    missingId: {
      // The lookups run in the order close, controller, image, play, seek, small play, begin time,
      // end time, video layout, video view.
      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.controller_layout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_view;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // Example: if only seek_view is absent, the four lookups before it succeed, this one breaks
      // with id equal to R.id.seek_view, and the exception message ends with that id's
      // package-qualified resource name.
      id = R.id.seek_view;
      AppCompatSeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.small_play_view;
      AppCompatImageView smallPlayView = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayView == null) {
        break missingId;
      }

      id = R.id.time_begin_view;
      AppCompatTextView timeBeginView = ViewBindings.findChildViewById(rootView, id);
      if (timeBeginView == null) {
        break missingId;
      }

      id = R.id.time_end_view;
      AppCompatTextView timeEndView = ViewBindings.findChildViewById(rootView, id);
      if (timeEndView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all ten
      // lookups succeeded.
      return new QsImageFragmentPreviewVideoBinding((FrameLayout) rootView, closeView, controllerLayout, imageView, playView, seekView, smallPlayView, timeBeginView, timeEndView, videoLayout, videoView);
    }
    // Runs only after a break; on success the return inside the block skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
