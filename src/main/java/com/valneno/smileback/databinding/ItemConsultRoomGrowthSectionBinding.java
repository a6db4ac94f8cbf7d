/*
 * Binds a section header that holds a single date text view inside a QSSkinLinearLayout root.
 * inflate builds the view and passes it to bind, which needs only that one child to succeed.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomGrowthSectionBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView dateText;

  private ItemConsultRoomGrowthSectionBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomGrowthSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomGrowthSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_growth_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomGrowthSectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has one exit: a missing date_text falls through to the throw
    // below.
    missingId: {
      id = R.id.date_text;
      QSSkinTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast and must be a QSSkinLinearLayout, or a ClassCastException replaces the
      // usual missing-view error.
      return new ItemConsultRoomGrowthSectionBinding((QSSkinLinearLayout) rootView, dateText);
    }
    // The message is built from the resource name, of the form "package:id/date_text", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
