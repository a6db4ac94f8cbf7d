/*
 * Binds the jd_home_follow_item_column_article layout, a LinearLayout root with a rounded skin
 * image view and a text view, to typed final fields. inflate delegates to bind, which requires
 * both child IDs to be present and throws naming the first one that is missing.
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
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeFollowItemColumnArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView dotView;

  @NonNull
  public final TextView textView;

  private JdHomeFollowItemColumnArticleBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinRadiusImageView dotView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeFollowItemColumnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeFollowItemColumnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a non-null parent only provides layout params. The root is attached afterward
    // when attachToParent asks for it, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_home_follow_item_column_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeFollowItemColumnArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dotView;
      QSSkinRadiusImageView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // The field textView is backed by the ID text_view, so the layout must define exactly that
      // ID.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed; the cast requires the layout root to
      // be a LinearLayout.
      return new JdHomeFollowItemColumnArticleBinding((LinearLayout) rootView, dotView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
