/*
 * Holds typed references to the description text, value text and divider line of the group-header
 * item layout, so callers can reach them without repeated ID lookups. An instance can only be
 * obtained through inflate or bind. Inflate builds the view tree and passes its root to bind,
 * which resolves every child by ID and fails at once if any of them is absent.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView tvShowDesc;

  @NonNull
  public final QSSkinTextView tvShowValue;

  @NonNull
  public final QSSkinView vLine;

  private ItemPlatformCounselingNewFormGroupHeaderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView tvShowDesc, @NonNull QSSkinTextView tvShowValue,
      @NonNull QSSkinView vLine) {
    this.rootView = rootView;
    this.tvShowDesc = tvShowDesc;
    this.tvShowValue = tvShowValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormGroupHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, any layout parameters the layout file declares on its root element are
    // not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormGroupHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is still passed so the root gets layout
    // parameters suited to that container, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. For example, if tv_show_desc is found but tv_show_value
    // is not, the exception names tv_show_value and v_line is never looked up.
    missingId: {
      id = R.id.tv_show_desc;
      QSSkinTextView tvShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      QSSkinView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a QSSkinConstraintLayout,
      // even when all three children were found.
      return new ItemPlatformCounselingNewFormGroupHeaderBinding((QSSkinConstraintLayout) rootView,
          tvShowDesc, tvShowValue, vLine);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
