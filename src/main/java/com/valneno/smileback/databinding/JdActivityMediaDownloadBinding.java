/*
 * Binds the media download screen layout: a ConstraintLayout root holding one ViewPager2. inflate
 * creates the layout and delegates to bind. bind finds the pager by id and wraps both views, or
 * throws with the pager's resource name when it is absent.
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

public final class JdActivityMediaDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 jdMediaDownloadPager;

  private JdActivityMediaDownloadBinding(@NonNull ConstraintLayout rootView,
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
  public static JdActivityMediaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdActivityMediaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added by hand, so parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.jd_activity_media_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdActivityMediaDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.jd_media_download_pager;
      ViewPager2 jdMediaDownloadPager = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadPager == null) {
        break missingId;
      }

      // Only the pager is checked before this cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-id error.
      return new JdActivityMediaDownloadBinding((ConstraintLayout) rootView, jdMediaDownloadPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
