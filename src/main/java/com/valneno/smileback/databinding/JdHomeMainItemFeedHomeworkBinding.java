/*
 * Binds a feed item layout under a skin constraint layout root with four required children: a head
 * view, an image held as placeholderView, a constraint layout for text and a
 * JDHomeHomeworkTextView. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind is also the entry point for views inflated elsewhere. bind checks the children in
 * that order and stops at the first one missing, reporting it by resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeHomeworkTextView;
import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedHomeworkBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView placeholderView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final JDHomeHomeworkTextView textView;

  private JdHomeMainItemFeedHomeworkBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView placeholderView,
      @NonNull ConstraintLayout textLayout, @NonNull JDHomeHomeworkTextView textView) {
    this.rootView = rootView;
    this.headView = headView;
    this.placeholderView = placeholderView;
    this.textLayout = textLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted into LayoutParams, so the
    // caller attaches it later with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below keeps the return value as the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedHomeworkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.headView;
      JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      ImageView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // The variable type drives the cast inside findChildViewById, so a plain TextView under this
      // ID would throw ClassCastException, not the missing-view exception.
      JDHomeHomeworkTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new JdHomeMainItemFeedHomeworkBinding((QSSkinConstraintLayout) rootView, headView,
          placeholderView, textLayout, textView);
    }
    // Example: if headView and placeholderView exist but textLayout does not, the message reads
    // "Missing required view with ID: " followed by the package:id/textLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
