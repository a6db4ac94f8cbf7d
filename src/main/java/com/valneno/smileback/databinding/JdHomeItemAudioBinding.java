/*
 * Binds the audio list row layout to typed references for its ConstraintLayout root and four
 * children: two AppCompatImageViews, a FrameLayout and a QSSkinTextView title. inflate builds the
 * tree and defers to bind, which resolves each id in turn and constructs the binding only once all
 * four are found; otherwise it throws, naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView jdAudioListItemDelete;

  @NonNull
  public final FrameLayout jdAudioListItemLeft;

  @NonNull
  public final AppCompatImageView jdAudioListItemSort;

  @NonNull
  public final QSSkinTextView jdAudioListItemTitle;

  /**
   * Private so that a binding can only come from bind, which has already checked each view.
   */
  private JdHomeItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView jdAudioListItemDelete,
      @NonNull FrameLayout jdAudioListItemLeft, @NonNull AppCompatImageView jdAudioListItemSort,
      @NonNull QSSkinTextView jdAudioListItemTitle) {
    this.rootView = rootView;
    this.jdAudioListItemDelete = jdAudioListItemDelete;
    this.jdAudioListItemLeft = jdAudioListItemLeft;
    this.jdAudioListItemSort = jdAudioListItemSort;
    this.jdAudioListItemTitle = jdAudioListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static JdHomeItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView, so both paths
    // return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.jd_home_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing only the earliest in this
      // sequence is reported.
      id = R.id.jd_audio_list_item_delete;
      AppCompatImageView jdAudioListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemDelete == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_left;
      FrameLayout jdAudioListItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemLeft == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_sort;
      AppCompatImageView jdAudioListItemSort = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemSort == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_title;
      QSSkinTextView jdAudioListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new JdHomeItemAudioBinding((ConstraintLayout) rootView, jdAudioListItemDelete,
          jdAudioListItemLeft, jdAudioListItemSort, jdAudioListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
