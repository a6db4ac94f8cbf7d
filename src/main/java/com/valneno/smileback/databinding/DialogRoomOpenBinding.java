/*
 * Binds the dialog_room_open layout, exposing only its skinned content container lContent
 * alongside the ConstraintLayout root. inflate creates the tree and delegates to bind, which needs
 * that single child to exist. If it is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class DialogRoomOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a caller installs, with lContent somewhere beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout lContent;

  private DialogRoomOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout lContent) {
    this.rootView = rootView;
    this.lContent = lContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; adding to it is done just below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomOpenBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns the binding or falls through to the error
    // with id equal to l_content.
    missingId: {
      id = R.id.l_content;
      QSSkinLinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRoomOpenBinding((ConstraintLayout) rootView, lContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
