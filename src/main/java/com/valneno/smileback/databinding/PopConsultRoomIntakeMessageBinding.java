/*
 * Binds the pop_consult_room_intake_message layout, a LinearLayout root holding a QSSkinImageView
 * close and a QSSkinTextView message, to typed fields. inflate builds the tree and hands it to
 * bind, which finds close and then message by id and either constructs the binding or throws a
 * NullPointerException naming the missing id.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class PopConsultRoomIntakeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView close;

  @NonNull
  public final QSSkinTextView message;

  private PopConsultRoomIntakeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView close, @NonNull QSSkinTextView message) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConsultRoomIntakeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConsultRoomIntakeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the root stays detached and gets no parent
    // layout params.
    View root = inflater.inflate(R.layout.pop_consult_room_intake_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConsultRoomIntakeMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // close resolves through the com.valneno.module.msg R class, while message uses this
      // module's. Both must name views inside this layout.
      id = com.valneno.module.msg.R.id.close;
      QSSkinImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      QSSkinTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both children exist at this point; the cast assumes the layout's root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new PopConsultRoomIntakeMessageBinding((LinearLayout) rootView, close, message);
    }
    // id still holds whichever of the two ids failed, so the message names close if both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
