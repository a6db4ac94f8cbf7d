/*
 * Binds the member layout to typed references for its root, two nested ConstraintLayouts and seven
 * other child views. The inflate overloads load R.layout.jd_mine_view_member and hand the root to
 * bind. bind resolves each id in turn and builds the instance only if all nine lookups succeed.
 * The image and title ids are resolved through another module's R class, so the layout must use
 * those shared ids.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMineViewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lookView;

  @NonNull
  public final ConstraintLayout memberOpenedLayout;

  @NonNull
  public final ConstraintLayout memberUnopenedLayout;

  @NonNull
  public final ImageView openTagView;

  @NonNull
  public final TextView openView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView titleView;

  /**
   * Several parameters share a type, so the compiler cannot catch a swapped argument. The call at
   * the end of bind must list the views in exactly this order.
   */
  private JdMineViewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView imageView, @NonNull TextView lookView,
      @NonNull ConstraintLayout memberOpenedLayout,
      @NonNull ConstraintLayout memberUnopenedLayout, @NonNull ImageView openTagView,
      @NonNull TextView openView, @NonNull TextView saveView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.lookView = lookView;
    this.memberOpenedLayout = memberOpenedLayout;
    this.memberUnopenedLayout = memberUnopenedLayout;
    this.openTagView = openTagView;
    this.openView = openView;
    this.saveView = saveView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineViewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineViewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not parent, comes back for bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_mine_view_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineViewMemberBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Resolved through com.valneno.module.R, as is title_view. Both must keep those names
      // in that module.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lookView;
      TextView lookView = ViewBindings.findChildViewById(rootView, id);
      if (lookView == null) {
        break missingId;
      }

      id = R.id.memberOpenedLayout;
      // Both the opened and the unopened layouts are required lookups, so the layout must contain
      // both of them, not just one.
      ConstraintLayout memberOpenedLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberOpenedLayout == null) {
        break missingId;
      }

      id = R.id.memberUnopenedLayout;
      ConstraintLayout memberUnopenedLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberUnopenedLayout == null) {
        break missingId;
      }

      id = R.id.open_tag_view;
      ImageView openTagView = ViewBindings.findChildViewById(rootView, id);
      if (openTagView == null) {
        break missingId;
      }

      id = R.id.openView;
      TextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.saveView;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The root is cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here.
      return new JdMineViewMemberBinding((ConstraintLayout) rootView, descriptionView, imageView,
          lookView, memberOpenedLayout, memberUnopenedLayout, openTagView, openView, saveView,
          titleView);
    }
    // getResourceName gives a package:id/entry string. For example, if lookView is absent while
    // descriptionView and image_view exist, the message ends in id/lookView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
