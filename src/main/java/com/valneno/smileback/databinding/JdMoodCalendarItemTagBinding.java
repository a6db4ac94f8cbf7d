/*
 * Binds the calendar tag layout, whose root is a QMUIFrameLayout, to typed references. bind reuses
 * the root as bgView, so rootView and bgView point to the same object. It looks up only textView,
 * and throws with that resource name if textView is missing.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdMoodCalendarItemTagBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final QMUIFrameLayout bgView;

  @NonNull
  public final TextView textView;

  private JdMoodCalendarItemTagBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout bgView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.jd_mood_calendar_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarItemTagBinding bind(@NonNull View rootView) {
    // The root view itself serves as the background view.
    QMUIFrameLayout bgView = (QMUIFrameLayout) rootView;

    // Holds the id being looked up so the error path below can name it. With a single lookup, it
    // can only be R.id.textView.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // bgView is the cast root rather than a found child, because findChildViewById searches only
      // beneath the root and could never return the root itself.
      return new JdMoodCalendarItemTagBinding((QMUIFrameLayout) rootView, bgView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
