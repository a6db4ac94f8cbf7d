/*
 * Binds the jd_mood_tag_item_text layout, a QSSkinLinearLayout root holding the delView image and
 * the textView text, to two typed fields. Inflation and external roots both pass through bind,
 * which resolves both ids before construction.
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

public final class JdMoodTagItemTextBinding implements ViewBinding {
  /**
   * Typed as QSSkinLinearLayout, so getRoot returns the skin layout without a cast.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ImageView delView;

  @NonNull
  public final TextView textView;

  private JdMoodTagItemTextBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ImageView delView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.delView = delView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodTagItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root itself; addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.jd_mood_tag_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // delView is looked up before textView, so when both are absent the exception names delView.
      id = R.id.delView;
      ImageView delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children were found; the root must be a QSSkinLinearLayout or the cast throws
      // ClassCastException.
      return new JdMoodTagItemTextBinding((QSSkinLinearLayout) rootView, delView, textView);
    }
    // The stored id of the failed lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
