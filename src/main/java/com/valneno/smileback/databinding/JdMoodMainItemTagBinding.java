/*
 * Binds the main mood tag layout to typed references: a FrameLayout root holding a
 * QSSkinLinearLayout, an image and a text view. The inflate overloads load
 * R.layout.jd_mood_main_item_tag and pass the root to bind. bind checks bg_view, image_view and
 * textView in that order, and throws naming the first one that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMoodMainItemTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private JdMoodMainItemTagBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout bgView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodMainItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodMainItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mood_main_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodMainItemTagBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unlike in the calendar tag, bgView here is a child found by id, not the root. A layout
      // whose root itself carries bg_view would therefore fail this lookup.
      id = R.id.bg_view;
      QSSkinLinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Resolved through com.valneno.module.R; the other two ids come from this package's R.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. A mismatched root throws
      // ClassCastException only after all three lookups have passed.
      return new JdMoodMainItemTagBinding((FrameLayout) rootView, bgView, imageView, textView);
    }
    // Converts id to a package:id/entry name. If textView is missing while the other two are
    // present, the message ends in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
