/*
 * Gives typed access to the three required children of the jd_media_downloaded_item layout: an
 * AppCompatTextView, a TextView and an ImageView under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind resolves each child by id in field order and throws with the
 * first unresolved id's resource name instead of returning a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMediaDownloadedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView jdMediaDownloadedItemSize;

  @NonNull
  public final TextView jdMediaDownloadedItemTitle;

  @NonNull
  public final ImageView jdMediaDownloadedItemTrash;

  private JdMediaDownloadedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView jdMediaDownloadedItemSize,
      @NonNull TextView jdMediaDownloadedItemTitle,
      @NonNull ImageView jdMediaDownloadedItemTrash) {
    this.rootView = rootView;
    this.jdMediaDownloadedItemSize = jdMediaDownloadedItemSize;
    this.jdMediaDownloadedItemTitle = jdMediaDownloadedItemTitle;
    this.jdMediaDownloadedItemTrash = jdMediaDownloadedItemTrash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_media_downloaded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If jd_media_downloaded_item_size is found but the title is missing, the break leaves id at
    // jd_media_downloaded_item_title, and the trash lookup is skipped.
    missingId: {
      id = R.id.jd_media_downloaded_item_size;
      AppCompatTextView jdMediaDownloadedItemSize = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedItemSize == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_item_title;
      TextView jdMediaDownloadedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedItemTitle == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_item_trash;
      ImageView jdMediaDownloadedItemTrash = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedItemTrash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JdMediaDownloadedItemBinding((ConstraintLayout) rootView, jdMediaDownloadedItemSize,
          jdMediaDownloadedItemTitle, jdMediaDownloadedItemTrash);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
