/*
 * Binds the jd_member_equity_fragment_introduce layout, rooted at a QMUIConstraintLayout, to two
 * ImageViews and three TextViews. The inflate overloads produce the tree and pass it to bind. bind
 * resolves ids from two R classes, and the binding is created only if every lookup finds a view.
 * getRoot returns the typed root, so callers can use QMUIConstraintLayout methods without casting.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMemberEquityFragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView introduceImageView;

  @NonNull
  public final TextView introduceView;

  @NonNull
  public final TextView lookView;

  @NonNull
  public final TextView titleView;

  private JdMemberEquityFragmentIntroduceBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView introduceImageView,
      @NonNull TextView introduceView, @NonNull TextView lookView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.introduceImageView = introduceImageView;
    this.introduceView = introduceView;
    this.lookView = lookView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberEquityFragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root. Pass the intended parent
    // through the three-argument form when its layout_ attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberEquityFragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root's layout_ attributes take effect without
    // attaching. Whether to attach is decided by the next check.
    View root = inflater.inflate(R.layout.jd_member_equity_fragment_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberEquityFragmentIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // image_view and title_view resolve through com.valneno.module.R, while the other three
      // ids use the app R. The layout must match each.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // introduce_image_view and image_view are distinct ids, so both must be present even though
      // both are ImageViews.
      id = R.id.introduce_image_view;
      ImageView introduceImageView = ViewBindings.findChildViewById(rootView, id);
      if (introduceImageView == null) {
        break missingId;
      }

      id = R.id.introduce_view;
      TextView introduceView = ViewBindings.findChildViewById(rootView, id);
      if (introduceView == null) {
        break missingId;
      }

      id = R.id.look_view;
      TextView lookView = ViewBindings.findChildViewById(rootView, id);
      if (lookView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIConstraintLayout. A root of any other class
      // throws ClassCastException here.
      return new JdMemberEquityFragmentIntroduceBinding((QMUIConstraintLayout) rootView, imageView,
          introduceImageView, introduceView, lookView, titleView);
    }
    // If image_view is absent, the message names that module resource, since id was last set from
    // com.valneno.module.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
