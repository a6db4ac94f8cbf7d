/*
 * Binds the tag event item layout, whose root is itself exposed as bgView and must contain an
 * image child and a text child. inflate creates the layout and passes its root to bind. bind
 * checks the image id, then the text id, and throws an exception naming the first one it cannot
 * find.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMoodCalendarItemTagEventBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private JdMoodCalendarItemTagEventBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout bgView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarItemTagEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarItemTagEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_mood_calendar_item_tag_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarItemTagEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    QSSkinLinearLayout bgView = (QSSkinLinearLayout) rootView;

    int id;
    // On a break, id keeps the id of the lookup that failed; for example, it is R.id.textView when
    // only the image was found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children are non-null here, so every field of the new binding is set.
      return new JdMoodCalendarItemTagEventBinding((QSSkinLinearLayout) rootView, bgView, imageView,
          textView);
    }
    // This is built only on the failure path, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
