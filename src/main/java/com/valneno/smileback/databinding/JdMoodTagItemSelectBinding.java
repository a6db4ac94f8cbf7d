/*
 * Binds the selected tag item layout, rooted at a FrameLayout, to a background layout, an image
 * view and a text view. inflate builds jd_mood_tag_item_select and hands the root to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first id it
 * cannot find. It has the same shape as the normal tag item binding, without that binding's extra
 * background image.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMoodTagItemSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, passing three views it has already checked for null.
   */
  private JdMoodTagItemSelectBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout bgView, @NonNull ImageView imageView, @NonNull TextView textView) {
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
  public static JdMoodTagItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item's own root is returned; parent, if given,
    // supplies layout params, and attachToParent true needs it to be non-null for addView.
    View root = inflater.inflate(R.layout.jd_mood_tag_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id still set to the view that was missing;
    // bg_view is checked first and textView last.
    missingId: {
      id = R.id.bg_view;
      QMUILinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The image id is taken from the com.valneno.module R class, not this package's R.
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

      // The cast requires the item root to be a FrameLayout, or ClassCastException is thrown.
      return new JdMoodTagItemSelectBinding((FrameLayout) rootView, bgView, imageView, textView);
    }
    // getResourceName converts the numeric id to a readable name, so a missing textView yields a
    // message ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
