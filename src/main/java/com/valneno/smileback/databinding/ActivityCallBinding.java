/*
 * Wraps the activity_call layout in a binding object that gives typed references to its views, so
 * callers skip repeated id lookups. The inflate overloads build the view tree from the layout and
 * pass its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The binding's only state is its final view
 * references, set once in the private constructor, so only inflate and bind create one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as the layout's ConstraintLayout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptView;

  @NonNull
  public final QMUIRadiusImageView avatarView;

  @NonNull
  public final TextView handsFreeView;

  @NonNull
  public final TextView hangUpView;

  @NonNull
  public final TextView muteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceptView,
      @NonNull QMUIRadiusImageView avatarView, @NonNull TextView handsFreeView,
      @NonNull TextView hangUpView, @NonNull TextView muteView, @NonNull TextView nameView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.acceptView = acceptView;
    this.avatarView = avatarView;
    this.handsFreeView = handsFreeView;
    this.hangUpView = hangUpView;
    this.muteView = muteView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached, so the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and addView attaches the root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so on break it holds the failing id. Lookups run in this
      // order, so with several views missing, the error names the earliest one.
      id = R.id.accept_view;
      TextView acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      QMUIRadiusImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.hands_free_view;
      TextView handsFreeView = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeView == null) {
        break missingId;
      }

      id = R.id.hang_up_view;
      TextView hangUpView = ViewBindings.findChildViewById(rootView, id);
      if (hangUpView == null) {
        break missingId;
      }

      id = R.id.mute_view;
      TextView muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityCallBinding((ConstraintLayout) rootView, acceptView, avatarView,
          handsFreeView, hangUpView, muteView, nameView, timeView);
    }
    // The numeric id becomes a readable name such as package:id/avatar_view, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
