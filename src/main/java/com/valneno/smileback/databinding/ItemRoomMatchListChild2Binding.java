/*
 * Wraps the inflated item_room_match_list_child2 layout in an object holding typed references to
 * its QSSkinLinearLayout root, two LinearLayout children and one QSSkinTextView. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by ID and
 * creates the instance only when all three are present, so a caller gets either a fully populated
 * binding or an exception.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemRoomMatchListChild2Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutRematch;

  @NonNull
  public final QSSkinTextView tvAllText;

  private ItemRoomMatchListChild2Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutRematch,
      @NonNull QSSkinTextView tvAllText) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutRematch = layoutRematch;
    this.tvAllText = tvAllText;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMatchListChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMatchListChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching
    // happens in the next step, which calls addView on parent, so attachToParent may be true only
    // when parent is non-null.
    View root = inflater.inflate(R.layout.item_room_match_list_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMatchListChild2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_rematch;
      LinearLayout layoutRematch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRematch == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      QSSkinTextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a QSSkinLinearLayout; any other root type throws
      // ClassCastException.
      return new ItemRoomMatchListChild2Binding((QSSkinLinearLayout) rootView, layoutAll,
          layoutRematch, tvAllText);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // layout_rematch is absent, the message ends with its full resource name in the form
    // package:id/layout_rematch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
