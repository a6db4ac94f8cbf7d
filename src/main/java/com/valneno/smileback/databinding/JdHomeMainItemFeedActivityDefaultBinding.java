/*
 * Wraps one inflated feed item layout and keeps typed references to its root and four children: a
 * head view, an image, a text layout and a text view. Either inflate overload inflates the layout
 * and passes the root to bind. bind can also be called on a view already inflated from that
 * layout. bind looks each child up in a fixed order and throws on the first one that is absent, so
 * every constructed instance holds all four views.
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

public final class JdHomeMainItemFeedActivityDefaultBinding implements ViewBinding {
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

  private JdHomeMainItemFeedActivityDefaultBinding(@NonNull QSSkinConstraintLayout rootView,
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
  public static JdHomeMainItemFeedActivityDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies the root's LayoutParams.
    // Attaching is done below by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_activity_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityDefaultBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if rootView is not a QSSkinConstraintLayout.
      return new JdHomeMainItemFeedActivityDefaultBinding((QSSkinConstraintLayout) rootView,
          headView, imageView, textLayout, textView);
    }
    // If headView and imageView are found but textLayout is not, id still holds R.id.textLayout,
    // so the message ends in its full name of the form package:id/textLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
