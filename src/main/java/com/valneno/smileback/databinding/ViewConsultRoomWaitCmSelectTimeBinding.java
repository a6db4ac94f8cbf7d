/*
 * Adds a layout's children directly into a given parent and returns a holder for its desc and
 * title text views, with that parent as the root. bind checks the two ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewConsultRoomWaitCmSelectTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView title;

  private ViewConsultRoomWaitCmSelectTimeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomWaitCmSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here. The inflated content becomes children of parent, and parent
    // itself is then passed to bind as the root, so getRoot returns the caller's own ViewGroup.
    Objects.requireNonNull(parent, "parent");
    // Calling this again on the same parent adds the layout's views a second time.
    inflater.inflate(R.layout.view_consult_room_wait_cm_select_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultRoomWaitCmSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // If both desc and title are missing, only desc is named, because the search stops at the
    // first null.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewConsultRoomWaitCmSelectTimeBinding(rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
