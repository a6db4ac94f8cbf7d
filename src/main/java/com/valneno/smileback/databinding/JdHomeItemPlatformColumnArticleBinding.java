/*
 * Holds the views of the article list item layout: a QMUIConstraintLayout root with a bottom-line
 * image and four text views. inflate builds the layout and, only if asked, adds it to a parent,
 * then calls bind. bind resolves all five children in a fixed order. It returns a fully filled
 * binding or throws, naming the first child it could not find. Later code reads the public final
 * fields directly, and these never change after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeItemPlatformColumnArticleBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomLine;

  @NonNull
  public final AppCompatTextView tvArticleDesc;

  @NonNull
  public final AppCompatTextView tvArticleTime;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvViewCount;

  private JdHomeItemPlatformColumnArticleBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView bottomLine, @NonNull AppCompatTextView tvArticleDesc,
      @NonNull AppCompatTextView tvArticleTime, @NonNull AppCompatTextView tvArticleTitle,
      @NonNull AppCompatTextView tvViewCount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvArticleDesc = tvArticleDesc;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemPlatformColumnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemPlatformColumnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; passing true would make
    // inflate return parent instead.
    View root = inflater.inflate(R.layout.jd_home_item_platform_column_article, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemPlatformColumnArticleBinding bind(@NonNull View rootView) {
    int id;
    // Order is bottomLine, tvArticleDesc, tvArticleTime, tvArticleTitle, tvViewCount. If both
    // tvArticleTime and tvViewCount were missing, id would be R.id.tvArticleTime at the break, so
    // only that one is reported.
    missingId: {
      id = R.id.bottomLine;
      // bottomLine must be an AppCompatImageView. A view with that id of another type throws
      // ClassCastException on assignment instead of taking the missing-view path.
      AppCompatImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvArticleDesc;
      AppCompatTextView tvArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.tvArticleTime;
      AppCompatTextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      AppCompatTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root passed to bind must be a QMUIConstraintLayout, or this cast throws
      // ClassCastException.
      return new JdHomeItemPlatformColumnArticleBinding((QMUIConstraintLayout) rootView, bottomLine,
          tvArticleDesc, tvArticleTime, tvArticleTitle, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
