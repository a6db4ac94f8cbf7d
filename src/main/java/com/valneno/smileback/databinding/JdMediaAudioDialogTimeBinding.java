/*
 * Gives typed access to the jd_media_audio_dialog_time layout: a LinearLayout root holding a close
 * button and a RecyclerView. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and only then creates the holder. Callers reach the views
 * through the public final fields and getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdMediaAudioDialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  private JdMediaAudioDialogTimeBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaAudioDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params and the explicit
    // addView below does the attaching; attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_audio_dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioDialogTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.closeView;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JdMediaAudioDialogTimeBinding((LinearLayout) rootView, closeView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
