/*
 * Binds the qs_image_fragment_preview layout: a PhotoView for the image and a ProgressBar for
 * loading, inside a FrameLayout root. Inflation and lookup follow one path, inflate then bind, and
 * bind refuses to build a binding unless both views exist.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;
import com.open.qskit.R;

/**
 * Binding of layout qs_image_fragment_preview.
 */
public final class QsImageFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView qsImagePreview;

  @NonNull
  public final ProgressBar qsImagePreviewLoading;

  /**
   * Reached only from bind, once both views are known to be present.
   */
  private QsImageFragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView qsImagePreview, @NonNull ProgressBar qsImagePreviewLoading) {
    this.rootView = rootView;
    this.qsImagePreview = qsImagePreview;
    this.qsImagePreviewLoading = qsImagePreviewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImageFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImageFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; adding to parent is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qs_image_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImageFragmentPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If qs_image_preview_loading is missing, id is that
    // value when the block is left, and it becomes the name in the exception.
    int id;
    missingId: {
      id = R.id.qs_image_preview;
      PhotoView qsImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (qsImagePreview == null) {
        break missingId;
      }

      id = R.id.qs_image_preview_loading;
      ProgressBar qsImagePreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (qsImagePreviewLoading == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type passes both lookups and
      // then throws here.
      return new QsImageFragmentPreviewBinding((FrameLayout) rootView, qsImagePreview, qsImagePreviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
