/*
 * Binds a lectures section (a title image, a RecyclerView and a "more" text) under a
 * QSSkinConstraintLayout root. The inflate overloads create the tree from
 * R.layout.jd_course_uni_item_lectures_view and pass it to bind, which returns a complete binding
 * or throws on the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniItemLecturesViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final RecyclerView rvLectures;

  @NonNull
  public final QSSkinTextView textPublicMore;

  private JdCourseUniItemLecturesViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView itemTitle, @NonNull RecyclerView rvLectures,
      @NonNull QSSkinTextView textPublicMore) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.rvLectures = rvLectures;
    this.textPublicMore = textPublicMore;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemLecturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemLecturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; the view is added to it by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_uni_item_lectures_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemLecturesViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The checks run in the order itemTitle, rvLectures, textPublicMore. If only textPublicMore is
    // absent, the error names R.id.textPublicMore after the first two lookups have succeeded.
    missingId: {
      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rvLectures;
      RecyclerView rvLectures = ViewBindings.findChildViewById(rootView, id);
      if (rvLectures == null) {
        break missingId;
      }

      id = R.id.textPublicMore;
      QSSkinTextView textPublicMore = ViewBindings.findChildViewById(rootView, id);
      if (textPublicMore == null) {
        break missingId;
      }

      // The root given to bind must be a QSSkinConstraintLayout, or this cast throws a
      // ClassCastException even though all three children were found.
      return new JdCourseUniItemLecturesViewBinding((QSSkinConstraintLayout) rootView, itemTitle,
          rvLectures, textPublicMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
