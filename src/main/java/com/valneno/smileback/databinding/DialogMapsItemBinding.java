/*
 * Wraps the dialog_maps_item layout, a LinearLayout root with a single TextView, and exposes that
 * view as dialogMapsTitle. inflate creates the tree and passes its root to bind. bind finds the
 * title by id and returns a binding, or throws a NullPointerException naming the id when it is
 * absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class DialogMapsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMapsTitle;

  private DialogMapsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMapsTitle) {
    this.rootView = rootView;
    this.dialogMapsTitle = dialogMapsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_maps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_maps_title;
      TextView dialogMapsTitle = rootView.findViewById(R.id.dialog_maps_title);
      if (dialogMapsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise bind throws a
      // ClassCastException instead of the missing-view error.
      return new DialogMapsItemBinding((LinearLayout) rootView, dialogMapsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
