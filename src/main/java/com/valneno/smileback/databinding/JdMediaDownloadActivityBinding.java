/*
 * Holds the single ViewPager2 of the jd_media_download_activity layout, under a ConstraintLayout
 * root. Both inflate overloads reach bind. bind looks the pager up by id and returns the holder,
 * or throws a NullPointerException naming the id when the pager is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;

public final class JdMediaDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 jdMediaDownloadPager;

  private JdMediaDownloadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 jdMediaDownloadPager) {
    this.rootView = rootView;
    this.jdMediaDownloadPager = jdMediaDownloadPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; attaching happens in addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has a single break, and id always holds jd_media_download_pager
    // when the error path runs.
    missingId: {
      id = R.id.jd_media_download_pager;
      // The view under this id must be a ViewPager2, or the assignment throws ClassCastException.
      ViewPager2 jdMediaDownloadPager = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new JdMediaDownloadActivityBinding((ConstraintLayout) rootView, jdMediaDownloadPager);
    }
    // The resource name of the id is used so the message names the missing pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
