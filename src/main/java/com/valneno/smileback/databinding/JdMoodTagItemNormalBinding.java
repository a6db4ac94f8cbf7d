/*
 * Binds a normal tag item layout, rooted at a FrameLayout, to typed references for its background
 * layout, two image views and a text view. inflate builds jd_mood_tag_item_normal and passes the
 * root to bind. bind finds the four children in order and throws a NullPointerException naming the
 * first absent id.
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

public final class JdMoodTagItemNormalBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot returns it as is.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView normalBgView;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind, once all four children have been found.
   */
  private JdMoodTagItemNormalBinding(@NonNull FrameLayout rootView, @NonNull QMUILinearLayout bgView,
      @NonNull ImageView imageView, @NonNull ImageView normalBgView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
    this.normalBgView = normalBgView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodTagItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's own root; a given parent still
    // provides layout params, and addView attaches only on request, which also requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.jd_mood_tag_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks to the throw, and id then holds that lookup's id; for
    // example, a missing normal_bg_view is the one reported even when textView is also absent.
    missingId: {
      id = R.id.bg_view;
      QMUILinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The image id comes from the com.valneno.module R class, so the item layout must use
      // that module's image_view id.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.normal_bg_view;
      ImageView normalBgView = ViewBindings.findChildViewById(rootView, id);
      if (normalBgView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast expects the item root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new JdMoodTagItemNormalBinding((FrameLayout) rootView, bgView, imageView, normalBgView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
