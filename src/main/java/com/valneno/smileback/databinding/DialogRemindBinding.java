/*
 * Wraps the dialog_remind layout, a LinearLayout root holding one RecyclerView, and exposes that
 * list as dialogRemindList. inflate builds the tree and hands its root to bind. bind resolves the
 * list by id and returns a binding, or throws a NullPointerException with the id's resource name
 * when it is not found.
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

public final class DialogRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRemindList;

  private DialogRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogRemindList) {
    this.rootView = rootView;
    this.dialogRemindList = dialogRemindList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that only attachToParent decides attaching. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_remind_list;
      RecyclerView dialogRemindList = rootView.findViewById(R.id.dialog_remind_list);
      if (dialogRemindList == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; a root of any other type throws a
      // ClassCastException here.
      return new DialogRemindBinding((LinearLayout) rootView, dialogRemindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
