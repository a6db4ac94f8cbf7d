/*
 * Wraps the playback channel-list item layout so callers get its views as typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands the new root to bind.
 * bind finds each required child by id, stops at the first one absent, and stores them all in one
 * immutable holder. The root also serves as layoutPlayback.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdLiveItemChannelListTypePlaybackBinding implements ViewBinding {
  /**
   * The inflated or bound root, and the same object as layoutPlayback, because bind passes the
   * root, cast once, for both.
   */
  private final QMUIConstraintLayout rootView;

  public final QMUIRadiusImageView2 ivBackLiveImage;

  public final QMUILinearLayout layoutBackStatusTag;

  public final QMUIConstraintLayout layoutPlayback;

  public final AppCompatTextView tvBackLiveTitle;

  public final AppCompatTextView tvBackSeeCountLiving;

  public final AppCompatTextView tvBackStatusTag;

  public final QMUIRadiusImageView2 viewPlayIcon;

  private JdLiveItemChannelListTypePlaybackBinding(QMUIConstraintLayout rootView,
      QMUIRadiusImageView2 ivBackLiveImage, QMUILinearLayout layoutBackStatusTag,
      QMUIConstraintLayout layoutPlayback, AppCompatTextView tvBackLiveTitle,
      AppCompatTextView tvBackSeeCountLiving, AppCompatTextView tvBackStatusTag,
      QMUIRadiusImageView2 viewPlayIcon) {
    this.rootView = rootView;
    this.ivBackLiveImage = ivBackLiveImage;
    this.layoutBackStatusTag = layoutBackStatusTag;
    this.layoutPlayback = layoutPlayback;
    this.tvBackLiveTitle = tvBackLiveTitle;
    this.tvBackSeeCountLiving = tvBackSeeCountLiving;
    this.tvBackStatusTag = tvBackStatusTag;
    this.viewPlayIcon = viewPlayIcon;
  }

  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout parameters are not resolved against
   * any container, and the caller must add the view to a hierarchy.
   */
  public static JdLiveItemChannelListTypePlaybackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdLiveItemChannelListTypePlaybackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens just below, so the view handed to
    // bind is always the layout root rather than the parent. With attachToParent true, parent must
    // not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order. With several absent, the error names only the
   * earliest, so ivBackLiveImage is reported ahead of viewPlayIcon.
   */
  public static JdLiveItemChannelListTypePlaybackBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBackLiveImage;
      QMUIRadiusImageView2 ivBackLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLiveImage == null) {
        break missingId;
      }

      id = R.id.layoutBackStatusTag;
      QMUILinearLayout layoutBackStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackStatusTag == null) {
        break missingId;
      }

      // No lookup here: layoutPlayback is the root itself, and the cast throws ClassCastException
      // if the bound view is not a QMUIConstraintLayout.
      QMUIConstraintLayout layoutPlayback = (QMUIConstraintLayout) rootView;

      id = R.id.tvBackLiveTitle;
      AppCompatTextView tvBackLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLiveTitle == null) {
        break missingId;
      }

      id = R.id.tvBackSeeCountLiving;
      AppCompatTextView tvBackSeeCountLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSeeCountLiving == null) {
        break missingId;
      }

      id = R.id.tvBackStatusTag;
      AppCompatTextView tvBackStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBackStatusTag == null) {
        break missingId;
      }

      id = R.id.viewPlayIcon;
      QMUIRadiusImageView2 viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayIcon == null) {
        break missingId;
      }

      return new JdLiveItemChannelListTypePlaybackBinding((QMUIConstraintLayout) rootView,
          ivBackLiveImage, layoutBackStatusTag, layoutPlayback, tvBackLiveTitle,
          tvBackSeeCountLiving, tvBackStatusTag, viewPlayIcon);
    }
    // Turns the numeric id left over from the failed step into its resource name, so the exception
    // text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
