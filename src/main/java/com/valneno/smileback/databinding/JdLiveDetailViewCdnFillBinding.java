/*
 * Binds the views of the jd_live_detail_view_cdn_fill layout, which is inflated straight into a
 * caller-supplied parent. That parent becomes the binding root, and bind finds thirteen required
 * descendants of it by id. Construction succeeds only when every one of them is present. Otherwise
 * bind throws with the resource name of the first missing view. Beyond these final references the
 * binding holds no state.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdLiveDetailViewCdnFillBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever bind received. Through inflate, that is the parent passed
   * in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView bagView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final QSSkinButtonView inputView;

  @NonNull
  public final ImageView pipView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView toHalfView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout uiLayout;

  /**
   * Private, so instances come only from bind, after each of the thirteen views has been checked
   * for null.
   */
  private JdLiveDetailViewCdnFillBinding(@NonNull View rootView, @NonNull ImageView backView,
      @NonNull TextView bagView, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout inputLayout, @NonNull QSSkinButtonView inputView,
      @NonNull ImageView pipView, @NonNull AppCompatImageView playView,
      @NonNull FrameLayout playerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shareView, @NonNull ImageView toHalfView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout uiLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bagView = bagView;
    this.bottomLayout = bottomLayout;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.pipView = pipView;
    this.playView = playView;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
    this.shareView = shareView;
    this.toHalfView = toHalfView;
    this.topLayout = topLayout;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewCdnFillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here. The inflated views are attached to it, and it is the view bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Calling this twice on the same parent
    // adds a second copy of the views, and lookups then return the first match.
    inflater.inflate(R.layout.jd_live_detail_view_cdn_fill, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveDetailViewCdnFillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first missing id is reported. If pipView and
    // shareView are both absent, the message names pipView.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bagView;
      TextView bagView = ViewBindings.findChildViewById(rootView, id);
      if (bagView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      QSSkinButtonView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.toHalfView;
      ImageView toHalfView = ViewBindings.findChildViewById(rootView, id);
      if (toHalfView == null) {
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

      // All thirteen views were found. rootView is passed uncast, since the field is a plain View.
      return new JdLiveDetailViewCdnFillBinding(rootView, backView, bagView, bottomLayout,
          inputLayout, inputView, pipView, playView, playerLayout, recyclerView, shareView,
          toHalfView, topLayout, uiLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id held in id into its
    // package:type/name string for the message. For example, a missing recyclerView is reported by
    // that resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
