/*
 * Binds the jd_home_main_view_good_course layout. Its ConstraintLayout root holds a radius image
 * banner, a text view, a RecyclerView and a skin image view, each exposed as a final field.
 * inflate produces the tree and hands its root to bind. bind verifies all four children before the
 * private constructor runs, so a binding never holds a null child. A missing child aborts with a
 * NullPointerException carrying that child's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeMainViewGoodCourseBinding implements ViewBinding {
  /**
   * Private root, returned as a ConstraintLayout by getRoot; it is the view bind was given, after
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView bannerView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinImageView titleView;

  /**
   * Private so that instances are made only by bind once all four lookups have succeeded.
   */
  private JdHomeMainViewGoodCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView bannerView, @NonNull TextView moreView,
      @NonNull RecyclerView recyclerView, @NonNull QSSkinImageView titleView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainViewGoodCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached root without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainViewGoodCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.jd_home_main_view_good_course, parent, false);
    // A null parent combined with true would throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainViewGoodCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Checked in the order bannerView, moreView, recyclerView, titleView. If both bannerView and
    // titleView are missing, the message names bannerView, because the block breaks on the first
    // failure.
    missingId: {
      id = R.id.bannerView;
      QSSkinRadiusImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new JdHomeMainViewGoodCourseBinding((ConstraintLayout) rootView, bannerView, moreView,
          recyclerView, titleView);
    }
    // Only reached after a break; id holds the missing child's id, which is turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
