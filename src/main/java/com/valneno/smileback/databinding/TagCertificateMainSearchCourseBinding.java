/*
 * Wraps a layout whose root is a single AppCompatImageView with no child views to find. bind
 * therefore only checks the root for null and casts it, while inflate loads the layout unattached,
 * adds it to the parent on request, and then calls bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class TagCertificateMainSearchCourseBinding implements ViewBinding {
  /**
   * The image view itself, and the only view this binding holds.
   */
  @NonNull
  private final AppCompatImageView rootView;

  private TagCertificateMainSearchCourseBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCertificateMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagCertificateMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the image view, not the parent.
    View root = inflater.inflate(R.layout.tag_certificate_main_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCertificateMainSearchCourseBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView before the cast.
    // A non-null view of another type fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TagCertificateMainSearchCourseBinding((AppCompatImageView) rootView);
  }
}
