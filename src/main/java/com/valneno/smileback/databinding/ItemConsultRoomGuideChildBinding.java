/*
 * Binds a guide item consisting of one AppCompatTextView inside a QSSkinLinearLayout root. inflate
 * builds the view and delegates to bind, which succeeds only if that text view is present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemConsultRoomGuideChildBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final AppCompatTextView guideText;

  private ItemConsultRoomGuideChildBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomGuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching happens below and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_consult_room_guide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomGuideChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guide_text is searched for under the root; the root itself is obtained by the cast below,
      // not by this lookup.
      id = R.id.guide_text;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // A root of any type other than QSSkinLinearLayout makes this cast throw ClassCastException.
      return new ItemConsultRoomGuideChildBinding((QSSkinLinearLayout) rootView, guideText);
    }
    // The missing id is converted to a name like "package:id/guide_text" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
