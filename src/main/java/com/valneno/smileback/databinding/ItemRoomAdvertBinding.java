/*
 * Binds the item_room_advert layout, a QSSkinConstraintLayout root with one required
 * QSSkinRadiusImageView. Both inflate overloads end in bind, which looks up iv_advert and either
 * wraps it with the root or throws naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class ItemRoomAdvertBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Never null on a built binding, since bind throws when iv_advert is absent.
   */
  @NonNull
  public final QSSkinRadiusImageView ivAdvert;

  private ItemRoomAdvertBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView ivAdvert) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so the value returned is the new root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_room_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAdvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With one lookup, the error can only ever name iv_advert.
    missingId: {
      id = R.id.iv_advert;
      QSSkinRadiusImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a QSSkinConstraintLayout.
      return new ItemRoomAdvertBinding((QSSkinConstraintLayout) rootView, ivAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
