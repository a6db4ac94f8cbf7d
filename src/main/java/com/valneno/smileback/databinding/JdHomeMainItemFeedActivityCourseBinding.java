/*
 * Binds a feed card layout whose QSSkinConstraintLayout root contains a JDHomeMainFeedHeadView, an
 * ImageView, a QSSkinLinearLayout and a TextView. inflate builds the tree from
 * R.layout.jd_home_main_item_feed_activity_course and passes the root to bind. bind looks up the
 * four children in the order headView, imageView, textLayout, textView and throws on the first
 * absent one. A returned binding therefore has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdHomeMainItemFeedActivityCourseBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinLinearLayout textLayout;

  @NonNull
  public final TextView textView;

  /**
   * Reachable only through bind, which has already checked every argument.
   */
  private JdHomeMainItemFeedActivityCourseBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView,
      @NonNull QSSkinLinearLayout textLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.headView = headView;
    this.imageView = imageView;
    this.textLayout = textLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens via addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityCourseBinding bind(@NonNull View rootView) {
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

      id = R.id.textLayout;
      QSSkinLinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout. Any other type fails with ClassCastException,
      // even when all four children were found.
      return new JdHomeMainItemFeedActivityCourseBinding((QSSkinConstraintLayout) rootView, headView,
          imageView, textLayout, textView);
    }
    // id still names the failed lookup, for example R.id.textLayout when the third search returned
    // null. getResourceName renders it as a package:id/textLayout string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
