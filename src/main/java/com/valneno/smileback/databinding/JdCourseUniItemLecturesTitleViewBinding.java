/*
 * Binds a title row layout with a QSSkinImageView title and a moreView TextView under a
 * QSSkinConstraintLayout root. inflate builds the tree and passes its root to bind, which finds
 * both children and throws with the first missing one's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdCourseUniItemLecturesTitleViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final TextView moreView;

  private JdCourseUniItemLecturesTitleViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView itemTitle, @NonNull TextView moreView) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemLecturesTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemLecturesTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done below so bind gets
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.jd_course_uni_item_lectures_title_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemLecturesTitleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // Requires a QSSkinConstraintLayout root; another root type throws ClassCastException after
      // both lookups succeed.
      return new JdCourseUniItemLecturesTitleViewBinding((QSSkinConstraintLayout) rootView,
          itemTitle, moreView);
    }
    // If itemTitle is missing, moreView is never looked up and R.id.itemTitle is reported; only a
    // missing moreView alone yields its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
