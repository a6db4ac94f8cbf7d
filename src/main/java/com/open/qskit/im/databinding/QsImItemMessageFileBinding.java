/*
 * Wraps the file-message item layout in one typed holder. inflate builds the tree from
 * qs_im_item_message_file and always hands it to bind, which finds the image view and the two
 * TextViews by id. The root LinearLayout is also stored as qsImFileView, so both fields point to
 * one object. bind throws on the first missing child, so a layout edit that drops or renames one
 * of these ids fails at the first bind, not later.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qsImFileView;

  @NonNull
  public final ImageView qsImImageView;

  @NonNull
  public final TextView qsImSizeView;

  @NonNull
  public final TextView qsImTitleView;

  private QsImItemMessageFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qsImFileView, @NonNull ImageView qsImImageView,
      @NonNull TextView qsImSizeView, @NonNull TextView qsImTitleView) {
    this.rootView = rootView;
    this.qsImFileView = qsImFileView;
    this.qsImImageView = qsImImageView;
    this.qsImSizeView = qsImSizeView;
    this.qsImTitleView = qsImTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // the root, while the add stays under the caller's control. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.qs_im_item_message_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout qsImFileView = (LinearLayout) rootView;

      id = R.id.qsImImageView;
      // Each lookup stores its id first, so after a break, id names the view that was not found.
      // For example, a layout without qsImSizeView gives a message ending in id/qsImSizeView.
      ImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.qsImSizeView;
      TextView qsImSizeView = ViewBindings.findChildViewById(rootView, id);
      if (qsImSizeView == null) {
        break missingId;
      }

      id = R.id.qsImTitleView;
      TextView qsImTitleView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTitleView == null) {
        break missingId;
      }

      return new QsImItemMessageFileBinding((LinearLayout) rootView, qsImFileView, qsImImageView,
          qsImSizeView, qsImTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
