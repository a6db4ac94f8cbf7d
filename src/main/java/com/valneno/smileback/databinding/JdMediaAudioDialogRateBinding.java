/*
 * Binds the jd_media_audio_dialog_rate layout, whose root is a LinearLayout, to a QSSkinButtonView
 * and a RecyclerView. inflate creates the view and passes it to bind, which checks closeView and
 * then recyclerView. It returns a binding only when both are present and of the declared classes.
 * The binding sets no adapter or listener, so the RecyclerView is left as the layout defines it.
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

public final class JdMediaAudioDialogRateBinding implements ViewBinding {
  /**
   * Differs from the other bindings in that the root is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  /**
   * recyclerView is bound as it is found; giving it an adapter and layout manager falls to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private JdMediaAudioDialogRateBinding(@NonNull LinearLayout rootView,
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
  public static JdMediaAudioDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the code calls parent.addView itself
    // after inflating.
    View root = inflater.inflate(R.layout.jd_media_audio_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioDialogRateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found; any other root class throws
      // ClassCastException here.
      return new JdMediaAudioDialogRateBinding((LinearLayout) rootView, closeView, recyclerView);
    }
    // The int id is resolved to its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
