/*
 * Binds a skinned title text view and a RecyclerView from a layout inflated directly into a
 * caller's parent. inflate attaches the layout's children to parent and binds parent itself, so
 * getRoot returns the parent. bind looks up both ids in order and throws, naming the first one it
 * cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The consulting room photos; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantRoomBinding implements ViewBinding {
  /**
   * After inflate this holds the caller's parent rather than a root created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvRoomTitle;

  @NonNull
  public final RecyclerView rvConsultRooms;

  private ConsultViewConsultantRoomBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvRoomTitle,
      @NonNull RecyclerView rvConsultRooms) {
    this.rootView = rootView;
    this.tvRoomTitle = tvRoomTitle;
    this.rvConsultRooms = rvConsultRooms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added straight into parent, so parent is the root the binding
   * searches.
   */
  @NonNull
  public static ConsultViewConsultantRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating, since @NonNull does not stop a null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent as they are inflated, so repeating the call on one parent
    // adds them again.
    inflater.inflate(R.layout.consult_view_consultant_room, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // If tvRoomTitle is missing, the break leaves id at R.id.tvRoomTitle and the RecyclerView
    // lookup is never attempted.
    missingId: {
      id = R.id.tvRoomTitle;
      QSSkinTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.rvConsultRooms;
      // Only the view is bound; this class sets no adapter on it.
      RecyclerView rvConsultRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultRooms == null) {
        break missingId;
      }

      return new ConsultViewConsultantRoomBinding(rootView, tvRoomTitle, rvConsultRooms);
    }
    // Names the missing view by its resource name rather than its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
