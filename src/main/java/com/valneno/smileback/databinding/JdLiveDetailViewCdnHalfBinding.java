/*
 * Binds the views of the jd_live_detail_view_cdn_half layout, which is inflated directly into a
 * caller-supplied parent. The parent then serves as the binding root. bind resolves eleven
 * required descendants by id, among them the player container and image views for switching modes.
 * It either returns a fully populated binding or throws naming the first missing view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewCdnHalfBinding implements ViewBinding {
  /**
   * Typed as View and not cast, because through inflate it is the caller's parent rather than a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final ImageView pipView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView toFillView;

  @NonNull
  public final AppCompatImageView toFullView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout uiLayout;

  /**
   * Private, so only bind constructs it, and only after each of the eleven views is found.
   */
  private JdLiveDetailViewCdnHalfBinding(@NonNull View rootView, @NonNull ImageView backView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView countView,
      @NonNull ImageView pipView, @NonNull AppCompatImageView playView,
      @NonNull FrameLayout playerLayout, @NonNull ImageView shareView,
      @NonNull ImageView toFillView, @NonNull AppCompatImageView toFullView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout uiLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.countView = countView;
    this.pipView = pipView;
    this.playView = playView;
    this.playerLayout = playerLayout;
    this.shareView = shareView;
    this.toFillView = toFillView;
    this.toFullView = toFullView;
    this.topLayout = topLayout;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewCdnHalfBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Mandatory because the inflated views are attached to parent, and parent is what bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches on every call. Inflating twice into one parent duplicates the views, and later
    // lookups return the first match.
    inflater.inflate(R.layout.jd_live_detail_view_cdn_half, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveDetailViewCdnHalfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first missing id is reported. If toFillView and
    // toFullView are both absent, the message names toFillView.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countView;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.pipView;
      ImageView pipView = ViewBindings.findChildViewById(rootView, id);
      if (pipView == null) {
        break missingId;
      }

      id = R.id.playView;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.toFillView;
      ImageView toFillView = ViewBindings.findChildViewById(rootView, id);
      if (toFillView == null) {
        break missingId;
      }

      id = R.id.toFullView;
      AppCompatImageView toFullView = ViewBindings.findChildViewById(rootView, id);
      if (toFullView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.uiLayout;
      ConstraintLayout uiLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLayout == null) {
        break missingId;
      }

      // All eleven views were found. rootView is stored as given, since the field is a plain View.
      return new JdLiveDetailViewCdnHalfBinding(rootView, backView, bottomLayout, countView, pipView,
          playView, playerLayout, shareView, toFillView, toFullView, topLayout, uiLayout);
    }
    // Reached only by a break. id holds the failed lookup, and getResourceName turns it into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
