/*
 * Binds the jd_media_downloaded_section layout, whose root is a FrameLayout, to four required
 * children: a QMUIRadiusImageView, an ImageView, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which can also be called on an existing root. bind fails with a
 * NullPointerException carrying the first missing id's name rather than leaving any field null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMediaDownloadedSectionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final ImageView jdMediaDownloadedSectionArrow;

  /**
   * The binding only holds this reference; setting an adapter or layout manager on the list is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView jdMediaDownloadedSectionList;

  @NonNull
  public final TextView jdMediaDownloadedSectionTitle;

  private JdMediaDownloadedSectionBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull ImageView jdMediaDownloadedSectionArrow,
      @NonNull RecyclerView jdMediaDownloadedSectionList,
      @NonNull TextView jdMediaDownloadedSectionTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.jdMediaDownloadedSectionArrow = jdMediaDownloadedSectionArrow;
    this.jdMediaDownloadedSectionList = jdMediaDownloadedSectionList;
    this.jdMediaDownloadedSectionTitle = jdMediaDownloadedSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand if asked, so the view passed
    // to bind is the section root, never parent. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.jd_media_downloaded_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadedSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is imageView, arrow, list, then title. A missing view ends the block with id
    // naming it; for example, a layout lacking only the list reports
    // jd_media_downloaded_section_list.
    missingId: {
      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_section_arrow;
      ImageView jdMediaDownloadedSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedSectionArrow == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_section_list;
      RecyclerView jdMediaDownloadedSectionList = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedSectionList == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_section_title;
      TextView jdMediaDownloadedSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedSectionTitle == null) {
        break missingId;
      }

      return new JdMediaDownloadedSectionBinding((FrameLayout) rootView, imageView,
          jdMediaDownloadedSectionArrow, jdMediaDownloadedSectionList, jdMediaDownloadedSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
