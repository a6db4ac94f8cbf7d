/*
 * Binds the video item layout to typed references for its root and six child views. The inflate
 * overloads load R.layout.jd_mine_collect_item_video and delegate to bind. bind looks up the
 * count, date, image, name, time and title views in that order and builds the instance only when
 * all six exist; otherwise it throws, naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Each public field is final and filled from a lookup that bind has already checked, so none is
 * null on a constructed instance.
 */
public final class JdMineCollectItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AppCompatTextView titleView;

  private JdMineCollectItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countView, @NonNull TextView dateView,
      @NonNull QMUIRadiusImageView imageView, @NonNull AppCompatTextView nameView,
      @NonNull TextView timeView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineCollectItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineCollectItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root is returned for bind. Parent,
    // if given, supplies layout params, and it must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.jd_mine_collect_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineCollectItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null breaks out with id left at its
      // value, so only that view is reported even if later ones are also absent.
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // image_view and title_view come from com.valneno.module.R. The other ids come from
      // this package's R.
      id = com.valneno.module.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. If bind is called on a view of
      // another type, it fails here with ClassCastException after all lookups have succeeded.
      return new JdMineCollectItemVideoBinding((ConstraintLayout) rootView, countView, dateView,
          imageView, nameView, timeView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
