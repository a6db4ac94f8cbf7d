/*
 * Binds the jd_member_gift_activity layout, a ConstraintLayout holding a button view, a
 * RecyclerView and a StatusView, into a binding with one final field per child. Both inflate
 * overloads end in bind. bind looks the children up in order and either builds the binding or
 * throws, naming the first id not found. All three ids come from the app R class.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdMemberGiftActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMemberOpenButtonView receiveView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  private JdMemberGiftActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMemberOpenButtonView receiveView, @NonNull RecyclerView recyclerView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.receiveView = receiveView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and has no LayoutParams derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent only controls the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_member_gift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberGiftActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns the found view as the declared type. If the view at this id is
      // not a JDMemberOpenButtonView, the assignment throws ClassCastException instead of breaking
      // to the error below.
      id = R.id.receive_view;
      JDMemberOpenButtonView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new JdMemberGiftActivityBinding((ConstraintLayout) rootView, receiveView, recyclerView,
          statusView);
    }
    // id holds the last id tried, which is the missing one. With recycler_view absent, the message
    // names recycler_view, and status_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
