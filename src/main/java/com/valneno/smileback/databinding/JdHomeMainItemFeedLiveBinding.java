/*
 * Binds a feed item layout whose skin constraint layout root holds eight required children. These
 * are a head view, an image, a tag image, a skin linear layout, a count text, a text view, a frame
 * layout and a JDHomeMainLiveVideoView. inflate inflates the layout and passes the root to bind,
 * which looks up all eight children in the order they are declared and throws on the first absent
 * one. Callers then reach every child through the public final fields, which never change after
 * construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.module.home.main.view.JDHomeMainLiveVideoView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainItemFeedLiveBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it already typed as the skin constraint
   * layout.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinImageView liveTagView;

  @NonNull
  public final QSSkinLinearLayout portraitBottomLayout;

  @NonNull
  public final QSSkinTextView textPortraitViewCount;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final JDHomeMainLiveVideoView videoView;

  private JdHomeMainItemFeedLiveBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView,
      @NonNull QSSkinImageView liveTagView, @NonNull QSSkinLinearLayout portraitBottomLayout,
      @NonNull QSSkinTextView textPortraitViewCount, @NonNull TextView textView,
      @NonNull FrameLayout videoLayout, @NonNull JDHomeMainLiveVideoView videoView) {
    this.rootView = rootView;
    this.headView = headView;
    this.imageView = imageView;
    this.liveTagView = liveTagView;
    this.portraitBottomLayout = portraitBottomLayout;
    this.textPortraitViewCount = textPortraitViewCount;
    this.textView = textView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root, so it must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so the result is always the item root. When
    // given, parent only supplies LayoutParams unless attachToParent is true; in that case it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedLiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.headView;
      JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      QSSkinImageView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.portraitBottomLayout;
      QSSkinLinearLayout portraitBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitBottomLayout == null) {
        break missingId;
      }

      id = R.id.textPortraitViewCount;
      QSSkinTextView textPortraitViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textPortraitViewCount == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // videoView is the last lookup. If it alone is missing, all seven earlier views were found
      // before the method throws, and none of them is kept.
      id = R.id.videoView;
      JDHomeMainLiveVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A wrong root type therefore surfaces
      // as ClassCastException, while a missing child wins if both problems exist.
      return new JdHomeMainItemFeedLiveBinding((QSSkinConstraintLayout) rootView, headView,
          imageView, liveTagView, portraitBottomLayout, textPortraitViewCount, textView,
          videoLayout, videoView);
    }
    // Example: if textPortraitViewCount is missing, the first four lookups passed, id holds
    // R.id.textPortraitViewCount, and the message ends with its package:id/textPortraitViewCount
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
