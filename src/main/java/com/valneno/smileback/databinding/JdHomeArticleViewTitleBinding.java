/*
 * Wraps the jd_home_article_view_title layout, whose root is a LinearLayout, in one object with a
 * typed field per view. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up four child views by id and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Only bind creates instances, so all four view fields are always non-null.
 */
public final class JdHomeArticleViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and topBarHasFollowView share a type but come from distinct ids. They are separate
   * views.
   */
  @NonNull
  public final QSSkinButtonView topBarFollowView;

  @NonNull
  public final QSSkinButtonView topBarHasFollowView;

  @NonNull
  public final QMUIRadiusImageView2 topBarImageView;

  @NonNull
  public final TextView topBarNameView;

  private JdHomeArticleViewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView topBarFollowView,
      @NonNull QSSkinButtonView topBarHasFollowView, @NonNull QMUIRadiusImageView2 topBarImageView,
      @NonNull TextView topBarNameView) {
    this.rootView = rootView;
    this.topBarFollowView = topBarFollowView;
    this.topBarHasFollowView = topBarHasFollowView;
    this.topBarImageView = topBarImageView;
    this.topBarNameView = topBarNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeArticleViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeArticleViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent still supplies
    // layout params. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.jd_home_article_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the four lookups in field order. The labelled block leaves id on the failed lookup, so
   * the exception below names the first missing view.
   */
  @NonNull
  public static JdHomeArticleViewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.topBarFollowView;
      QSSkinButtonView topBarFollowView = ViewBindings.findChildViewById(rootView, id);
      if (topBarFollowView == null) {
        break missingId;
      }

      id = R.id.topBarHasFollowView;
      QSSkinButtonView topBarHasFollowView = ViewBindings.findChildViewById(rootView, id);
      if (topBarHasFollowView == null) {
        break missingId;
      }

      id = R.id.topBarImageView;
      QMUIRadiusImageView2 topBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (topBarImageView == null) {
        break missingId;
      }

      id = R.id.topBarNameView;
      TextView topBarNameView = ViewBindings.findChildViewById(rootView, id);
      if (topBarNameView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four views are found. A different root class
      // fails here with a ClassCastException.
      return new JdHomeArticleViewTitleBinding((LinearLayout) rootView, topBarFollowView,
          topBarHasFollowView, topBarImageView, topBarNameView);
    }
    // Reached only by a break. For example, if topBarImageView is absent, topBarNameView is never
    // searched and the message names R.id.topBarImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
