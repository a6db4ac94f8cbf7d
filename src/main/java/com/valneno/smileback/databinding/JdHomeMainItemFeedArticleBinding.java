/*
 * Binds one feed item layout, keeping the skin constraint layout root and typed references to five
 * children: a head view, an image, a frame, a constraint layout for text and a text view. inflate
 * creates the view tree and bind resolves the children. bind can also run alone on a view already
 * inflated from the same layout. Lookups run in declaration order and stop at the first absent
 * view, which becomes an exception instead of a partly filled binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedArticleBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout textFrameLayout;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView textView;

  private JdHomeMainItemFeedArticleBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView,
      @NonNull FrameLayout textFrameLayout, @NonNull ConstraintLayout textLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.headView = headView;
    this.imageView = imageView;
    this.textFrameLayout = textFrameLayout;
    this.textLayout = textLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's XML
    // layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. It only decides the manual addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedArticleBinding bind(@NonNull View rootView) {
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

      id = R.id.textFrameLayout;
      FrameLayout textFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFrameLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      // The lookup is typed only by the assignment, so a view with this ID that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new JdHomeMainItemFeedArticleBinding((QSSkinConstraintLayout) rootView, headView,
          imageView, textFrameLayout, textLayout, textView);
    }
    // Example: when textFrameLayout is absent, the two earlier views were found, id is
    // R.id.textFrameLayout, and getResourceName turns it into its package:id/textFrameLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
