/*
 * Wraps the tag mood item layout, whose single view is both the root and the textView field, so
 * binding needs no child lookups. inflate passes the inflated view to bind, which only checks it
 * for null and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdMoodCalendarItemTagMoodBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  @NonNull
  public final QSSkinButtonView textView;

  private JdMoodCalendarItemTagMoodBinding(@NonNull QSSkinButtonView rootView,
      @NonNull QSSkinButtonView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarItemTagMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarItemTagMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mood_calendar_item_tag_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarItemTagMoodBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding whose fields are all
    // null. The check makes a null argument fail here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a QSSkinButtonView throws ClassCastException here. After the cast,
    // rootView and textView refer to the same object.
    QSSkinButtonView textView = (QSSkinButtonView) rootView;

    return new JdMoodCalendarItemTagMoodBinding((QSSkinButtonView) rootView, textView);
  }
}
