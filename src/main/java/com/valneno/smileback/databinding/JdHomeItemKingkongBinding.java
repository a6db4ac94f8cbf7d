/*
 * Binds the three views of the jd_home_item_kingkong layout, an icon, a tag image and a name text,
 * under a ConstraintLayout root. inflate builds the layout, and bind looks the three ids up in
 * order. bind returns a new instance when all three exist and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

@SuppressWarnings("all")
public final class JdHomeItemKingkongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final TextView tvMenuName;

  private JdHomeItemKingkongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull AppCompatImageView ivTag, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivTag = ivTag;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.jd_home_item_kingkong, parent, false);
    // A true attachToParent needs a non-null parent, since it is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemKingkongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new JdHomeItemKingkongBinding((ConstraintLayout) rootView, ivMenu, ivTag, tvMenuName);
    }
    // If ivTag and tvMenuName were both absent, the break after ivTag fires first, so the message
    // names ivTag, as package:id/ivTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
