/*
 * Wraps the jd_mood_tag_item_mood layout, whose root is a single QSSkinButtonView with no children
 * to look up. Because there is no child lookup, bind cannot fail on a missing child; it only casts
 * the root. The binding exposes that same object both through getRoot and as textView.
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

public final class JdMoodTagItemMoodBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  @NonNull
  public final QSSkinButtonView textView;

  private JdMoodTagItemMoodBinding(@NonNull QSSkinButtonView rootView,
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
  public static JdMoodTagItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mood_tag_item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagItemMoodBinding bind(@NonNull View rootView) {
    // An explicit null guard stands in for the child-lookup checks that the other bindings use;
    // its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView are the same object, so any change made through one shows through the
    // other.
    QSSkinButtonView textView = (QSSkinButtonView) rootView;

    return new JdMoodTagItemMoodBinding((QSSkinButtonView) rootView, textView);
  }
}
