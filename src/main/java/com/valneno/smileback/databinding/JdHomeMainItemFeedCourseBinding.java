/*
 * Binds a feed item layout whose root is a skin constraint layout with two required children, a
 * head view and an image. inflate builds the view tree and hands its root to bind. bind resolves
 * both children by ID and throws if either is absent, so an instance never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedCourseBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView imageView;

  private JdHomeMainItemFeedCourseBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headView = headView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's LayoutParams even though it does not
    // attach. Attaching, when asked, happens just below.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.headView;
      JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new JdHomeMainItemFeedCourseBinding((QSSkinConstraintLayout) rootView, headView,
          imageView);
    }
    // Reached only through a break. For example, a found headView but no imageView leaves id at
    // R.id.imageView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
