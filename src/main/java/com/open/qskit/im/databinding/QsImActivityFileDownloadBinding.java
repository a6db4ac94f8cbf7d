/*
 * Holds typed references to the views of layout qs_im_activity_file_download, whose root is a
 * LinearLayout. inflate always inflates detached and then adds the root to parent itself when
 * attachToParent is set. bind looks up the five children by id in a fixed order and builds the
 * object only when all of them are found. The first id not found makes bind throw a
 * NullPointerException naming that resource, so a layout change that drops or renames one of these
 * ids fails here, at inflation time.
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

public final class QsImActivityFileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qsImDownloadLayout;

  @NonNull
  public final TextView qsImDownloadView;

  @NonNull
  public final ImageView qsImImageView;

  @NonNull
  public final TextView qsImTextView;

  @NonNull
  public final TextView qsImTitleView;

  private QsImActivityFileDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qsImDownloadLayout, @NonNull TextView qsImDownloadView,
      @NonNull ImageView qsImImageView, @NonNull TextView qsImTextView,
      @NonNull TextView qsImTitleView) {
    this.rootView = rootView;
    this.qsImDownloadLayout = qsImDownloadLayout;
    this.qsImDownloadView = qsImDownloadView;
    this.qsImImageView = qsImImageView;
    this.qsImTextView = qsImTextView;
    this.qsImTitleView = qsImTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static QsImActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater give the root layout params
    // from parent.
    View root = inflater.inflate(R.layout.qs_im_activity_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImActivityFileDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; the success path
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.qsImDownloadLayout;
      LinearLayout qsImDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (qsImDownloadLayout == null) {
        break missingId;
      }

      id = R.id.qsImDownloadView;
      TextView qsImDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (qsImDownloadView == null) {
        break missingId;
      }

      id = R.id.qsImImageView;
      ImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.qsImTextView;
      TextView qsImTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTextView == null) {
        break missingId;
      }

      id = R.id.qsImTitleView;
      TextView qsImTitleView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTitleView == null) {
        break missingId;
      }

      return new QsImActivityFileDownloadBinding((LinearLayout) rootView, qsImDownloadLayout,
          qsImDownloadView, qsImImageView, qsImTextView, qsImTitleView);
    }
    // getResourceName gives the package:type/entry form; for example, a missing qsImTitleView is
    // reported as package:id/qsImTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
