/*
 * Wraps the dialog_maps layout, a LinearLayout root holding one RecyclerView, and exposes that
 * list as dialogMapsList. inflate builds the tree and passes its root to bind. bind looks the list
 * up by id and either returns a binding or throws a NullPointerException naming the id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class DialogMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogMapsList;

  private DialogMapsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogMapsList) {
    this.rootView = rootView;
    this.dialogMapsList = dialogMapsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so attaching depends only on attachToParent below. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_maps_list;
      RecyclerView dialogMapsList = rootView.findViewById(R.id.dialog_maps_list);
      if (dialogMapsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogMapsBinding((LinearLayout) rootView, dialogMapsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
