/*
 * Binds the views of the jd_live_detail_view_cdn_full layout, whose root is a ConstraintLayout.
 * inflate creates the tree unattached and hands its root to bind. bind resolves twelve required
 * descendants by id, including two skinned frame layouts for the player and its controller. If any
 * lookup fails, bind throws with the missing view's resource name instead of returning a partial
 * binding. The result only holds references to the views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdLiveDetailViewCdnFullBinding implements ViewBinding {
  /**
   * Holds the layout's own root, cast in bind. It is never a parent passed by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final QSSkinFrameLayout playerControllerLayout;

  @NonNull
  public final QSSkinFrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout uiLayout;

  /**
   * Private, so every instance comes from bind with all twelve child views already checked for
   * null.
   */
  private JdLiveDetailViewCdnFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView bagView, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout inputLayout, @NonNull QSSkinButtonView inputView,
      @NonNull ImageView pipView, @NonNull AppCompatImageView playView,
      @NonNull QSSkinFrameLayout playerControllerLayout, @NonNull QSSkinFrameLayout playerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout uiLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bagView = bagView;
    this.bottomLayout = bottomLayout;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.pipView = pipView;
    this.playView = playView;
    this.playerControllerLayout = playerControllerLayout;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewCdnFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailViewCdnFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.jd_live_detail_view_cdn_full, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailViewCdnFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. If both playerControllerLayout and
    // playerLayout are missing, the message names playerControllerLayout.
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

      id = R.id.playerControllerLayout;
      QSSkinFrameLayout playerControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerControllerLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      QSSkinFrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Requires the view given to bind to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new JdLiveDetailViewCdnFullBinding((ConstraintLayout) rootView, backView, bagView,
          bottomLayout, inputLayout, inputView, pipView, playView, playerControllerLayout,
          playerLayout, recyclerView, topLayout, uiLayout);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName maps it to
    // its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
