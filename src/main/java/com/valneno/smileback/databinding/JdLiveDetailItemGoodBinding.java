/*
 * Binds the jd_live_detail_item_good layout, a ConstraintLayout holding two text views, two
 * QSSkinButtonView views, an image view and a QSSkinFrameLayout. inflate builds the view tree and
 * forwards its root to bind. bind resolves all six children in field order and throws naming the
 * first absent one. The resulting instance exposes each child as a public final field.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdLiveDetailItemGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the snake_case id des_view, with the field named in camelCase. The same mapping holds
   * for image_layout, image_view, index_view and title_view, while ejectView keeps its id
   * unchanged.
   */
  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinButtonView ejectView;

  @NonNull
  public final QSSkinFrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinButtonView indexView;

  @NonNull
  public final TextView titleView;

  private JdLiveDetailItemGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desView, @NonNull QSSkinButtonView ejectView,
      @NonNull QSSkinFrameLayout imageLayout, @NonNull ImageView imageView,
      @NonNull QSSkinButtonView indexView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.desView = desView;
    this.ejectView = ejectView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.indexView = indexView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_live_detail_item_good, parent, false);
    // Adding the view here, rather than through inflate, keeps root as the layout's own root for
    // bind. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailItemGoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView desView = ViewBindings.findChildViewById(rootView, R.id.des_view);
      if (desView == null) {
        id = R.id.des_view;
        break missingId;
      }
      QSSkinButtonView ejectView = ViewBindings.findChildViewById(rootView, R.id.ejectView);
      if (ejectView == null) {
        id = R.id.ejectView;
        break missingId;
      }
      QSSkinFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.image_layout);
      if (imageLayout == null) {
        id = R.id.image_layout;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }
      QSSkinButtonView indexView = ViewBindings.findChildViewById(rootView, R.id.index_view);
      if (indexView == null) {
        id = R.id.index_view;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        id = R.id.title_view;
        break missingId;
      }
      // The ConstraintLayout cast is the only assumption about the root's type; every child passed
      // here has already been null-checked.
      return new JdLiveDetailItemGoodBinding((ConstraintLayout) rootView, desView, ejectView,
          imageLayout, imageView, indexView, titleView);
    }
    // A missing id is reported by its resource name, for example one ending in :id/image_view,
    // rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
