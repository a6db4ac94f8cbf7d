/*
 * Binds the consult_item_consultant_room layout, rooted in a FrameLayout, to its single
 * QMUIRadiusImageView2. inflate creates the layout, adds it to the parent only on request, then
 * passes the root to bind, which either finds the image by id or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemConsultantRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivImageConsultantRoom;

  private ConsultItemConsultantRoomBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView2 ivImageConsultantRoom) {
    this.rootView = rootView;
    this.ivImageConsultantRoom = ivImageConsultantRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.consult_item_consultant_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    // With only one lookup, the id reported on failure is always R.id.ivImageConsultantRoom.
    missingId: {
      id = R.id.ivImageConsultantRoom;
      QMUIRadiusImageView2 ivImageConsultantRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivImageConsultantRoom == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class makes this cast throw after the image was
      // found.
      return new ConsultItemConsultantRoomBinding((FrameLayout) rootView, ivImageConsultantRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
