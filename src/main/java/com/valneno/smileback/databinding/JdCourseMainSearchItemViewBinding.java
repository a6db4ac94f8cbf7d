/*
 * Inflates or binds the jd_course_main_search_item_view layout, whose root must be a
 * QMUILinearLayout, and exposes four of its child views as final fields. inflate always ends in
 * bind, which finds each child by id and throws, naming the first one that is missing. The
 * constructor therefore only receives non-null views.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSMarqueeTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseMainSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QSSkinTextView allView;

  @NonNull
  public final QSMarqueeTextView marqueeTextView;

  @NonNull
  public final TextView searchDefaultView;

  @NonNull
  public final QSSkinLinearLayout searchLayout;

  private JdCourseMainSearchItemViewBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QSSkinTextView allView, @NonNull QSMarqueeTextView marqueeTextView,
      @NonNull TextView searchDefaultView, @NonNull QSSkinLinearLayout searchLayout) {
    this.rootView = rootView;
    this.allView = allView;
    this.marqueeTextView = marqueeTextView;
    this.searchDefaultView = searchDefaultView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_* attributes on the root are not applied until the view
   * is placed in a container.
   */
  @NonNull
  public static JdCourseMainSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout parameters. Attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_main_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainSearchItemViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view.
    // allView is checked first and searchLayout last.
    int id;
    missingId: {
      id = R.id.allView;
      QSSkinTextView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      QSMarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.searchDefaultView;
      TextView searchDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      QSSkinLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // QMUILinearLayout.
      return new JdCourseMainSearchItemViewBinding((QMUILinearLayout) rootView, allView,
          marqueeTextView, searchDefaultView, searchLayout);
    }
    // Reached only by a break. It converts the stored id to its resource name, so a missing
    // marqueeTextView, for example, is reported by its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
