/*
 * Binds the view_room_assess_select_pop layout: inflate builds the view tree, and bind resolves
 * the name, status_line and time children from the root and casts the root to QSSkinFrameLayout.
 * The three lookups run in a fixed order, and the first one that finds no view ends the whole bind
 * with an exception naming that id. No partial binding is ever returned.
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
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewRoomAssessSelectPopBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinTextView name;

  @NonNull
  public final QSSkinView statusLine;

  @NonNull
  public final QSSkinTextView time;

  private ViewRoomAssessSelectPopBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinTextView name, @NonNull QSSkinView statusLine, @NonNull QSSkinTextView time) {
    this.rootView = rootView;
    this.name = name;
    this.statusLine = statusLine;
    this.time = time;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAssessSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAssessSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating rather than by the inflater, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_room_assess_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAssessSelectPopBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. Only a full set of views reaches the return inside the block.
    missingId: {
      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_line;
      QSSkinView statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.time;
      QSSkinTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a QSSkinFrameLayout. A different root
      // type throws ClassCastException here even when all children were found.
      return new ViewRoomAssessSelectPopBinding((QSSkinFrameLayout) rootView, name, statusLine,
          time);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
