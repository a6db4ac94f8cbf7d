/*
 * Binds jd_course_detail_homework_tab_text_item, whose whole layout is one QSSkinTextView, so the
 * root and textItem are the same view and bind does no id lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDetailHomeworkTabTextItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinTextView rootView;

  @NonNull
  public final QSSkinTextView textItem;

  private JdCourseDetailHomeworkTabTextItemBinding(@NonNull QSSkinTextView rootView,
      @NonNull QSSkinTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public QSSkinTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailHomeworkTabTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the text view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailHomeworkTabTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the text view itself. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_detail_homework_tab_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailHomeworkTabTextItemBinding bind(@NonNull View rootView) {
    // With no child lookups, null is the only failure checked explicitly. A root that is not a
    // QSSkinTextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QSSkinTextView textItem = (QSSkinTextView) rootView;

    // Both fields end up holding the same object, so changes made through textItem also show on
    // getRoot().
    return new JdCourseDetailHomeworkTabTextItemBinding((QSSkinTextView) rootView, textItem);
  }
}
