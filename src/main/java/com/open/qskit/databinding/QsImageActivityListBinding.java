/*
 * Holds the views of the qs_image_activity_list layout: an album row with its title text, a
 * preview text and a RecyclerView, under a LinearLayout root. inflate creates the layout and hands
 * its root to bind. bind finds each view by id and constructs the binding only when none is
 * missing; otherwise it throws an exception carrying the missing id's resource name.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;

/**
 * Binding of layout qs_image_activity_list.
 */
public final class QsImageActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qsImageListAlbum;

  @NonNull
  public final AppCompatTextView qsImageListAlbumTitle;

  @NonNull
  public final AppCompatTextView qsImageListPreview;

  @NonNull
  public final RecyclerView qsImageListView;

  /**
   * Private constructor; bind is the only caller, after all four lookups have returned non-null
   * views.
   */
  private QsImageActivityListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qsImageListAlbum, @NonNull AppCompatTextView qsImageListAlbumTitle, @NonNull AppCompatTextView qsImageListPreview, @NonNull RecyclerView qsImageListView) {
    this.rootView = rootView;
    this.qsImageListAlbum = qsImageListAlbum;
    this.qsImageListAlbumTitle = qsImageListAlbumTitle;
    this.qsImageListPreview = qsImageListPreview;
    this.qsImageListView = qsImageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImageActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImageActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the root is attached only by the explicit addView
    // below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.qs_image_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImageActivityListBinding bind(@NonNull View rootView) {
    // The lookups run in the order album, album title, preview, list view. When several views are
    // missing, the exception names only the first of them in that order.
    int id;
    missingId: {
      id = R.id.qs_image_list_album;
      LinearLayout qsImageListAlbum = ViewBindings.findChildViewById(rootView, id);
      if (qsImageListAlbum == null) {
        break missingId;
      }

      id = R.id.qs_image_list_album_title;
      AppCompatTextView qsImageListAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (qsImageListAlbumTitle == null) {
        break missingId;
      }

      id = R.id.qs_image_list_preview;
      AppCompatTextView qsImageListPreview = ViewBindings.findChildViewById(rootView, id);
      if (qsImageListPreview == null) {
        break missingId;
      }

      id = R.id.qs_image_list_view;
      RecyclerView qsImageListView = ViewBindings.findChildViewById(rootView, id);
      if (qsImageListView == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new QsImageActivityListBinding((LinearLayout) rootView, qsImageListAlbum, qsImageListAlbumTitle, qsImageListPreview, qsImageListView);
    }
    // getResourceName gives the package-qualified name, e.g. a name ending in
    // id/qs_image_list_view when only the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
