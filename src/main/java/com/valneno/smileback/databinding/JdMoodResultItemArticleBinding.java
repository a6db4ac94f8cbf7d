/*
 * Binds one article item layout: a ConstraintLayout root holding a rounded image view, a line view
 * and two text views. inflate builds the view tree and passes it to bind, which finds the four
 * children by id and stops at the first one missing. The private constructor stores them with the
 * root in final fields for the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdMoodResultItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUIRadiusImageView2, so a plain ImageView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  private JdMoodResultItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull View lineView, @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodResultItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodResultItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the item root; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_mood_result_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodResultItemArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // R.id.imageView is also used by other bindings in this package; findChildViewById searches
      // only below rootView, so it picks this layout's view.
      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the com.valneno.module.msg R class rather
      // than this package's R. Keep it in step with that module's lineView id.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // textView and titleView are both TextViews, so swapping their ids in the layout would still
      // bind without error.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the item's root is not a ConstraintLayout.
      return new JdMoodResultItemArticleBinding((ConstraintLayout) rootView, imageView, lineView,
          textView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
