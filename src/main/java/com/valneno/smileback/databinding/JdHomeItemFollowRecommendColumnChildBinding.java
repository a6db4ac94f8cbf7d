/*
 * Binds the jd_home_item_follow_recommend_column_child layout to typed fields. Under a
 * ConstraintLayout root, the layout holds an image with a mask image and a top image, a name text,
 * a follow control made of an image, a text and a container, and a bottom container. inflate
 * builds the layout and passes it to bind, which resolves eight ids one by one and builds the
 * instance only when every one is found. The first absent id ends bind with a NullPointerException
 * carrying that id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * Every field is final and is set once in the private constructor, which only bind calls.
 */
@SuppressWarnings("all")
public final class JdHomeItemFollowRecommendColumnChildBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed QSSkinConstraintLayout here, while JdHomeItemFollowEmptyRecommendBinding reads the same
   * R.id.bottomLayout as a LinearLayout; each binding's type must match its own layout.
   */
  @NonNull
  public final QSSkinConstraintLayout bottomLayout;

  @NonNull
  public final QSSkinImageView followImageView;

  @NonNull
  public final QSSkinTextView followTextView;

  @NonNull
  public final QSSkinLinearLayout followView;

  @NonNull
  public final QSSkinImageView imageMaskView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  /**
   * Found by R.id.name_view, the same id and type that JdHomeItemFollowEmptyRecommendBinding uses.
   */
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final QSSkinImageView topImageView;

  private JdHomeItemFollowRecommendColumnChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout bottomLayout, @NonNull QSSkinImageView followImageView,
      @NonNull QSSkinTextView followTextView, @NonNull QSSkinLinearLayout followView,
      @NonNull QSSkinImageView imageMaskView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull AppCompatTextView nameView, @NonNull QSSkinImageView topImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.followImageView = followImageView;
    this.followTextView = followTextView;
    this.followView = followView;
    this.imageMaskView = imageMaskView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemFollowRecommendColumnChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemFollowRecommendColumnChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to parent at most once, by the
    // explicit addView.
    View root = inflater.inflate(R.layout.jd_home_item_follow_recommend_column_child, parent, false);
    // attachToParent true with a null parent fails here, so callers must pass a parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemFollowRecommendColumnChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      QSSkinConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.followImageView;
      QSSkinImageView followImageView = ViewBindings.findChildViewById(rootView, id);
      if (followImageView == null) {
        break missingId;
      }

      id = R.id.followTextView;
      QSSkinTextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      id = R.id.followView;
      QSSkinLinearLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.imageMaskView;
      QSSkinImageView imageMaskView = ViewBindings.findChildViewById(rootView, id);
      if (imageMaskView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Snake-case id shared with the empty-recommend layout; each lookup searches only this
      // rootView's children, so the same id in other layouts does not interfere.
      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      QSSkinImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new JdHomeItemFollowRecommendColumnChildBinding((ConstraintLayout) rootView, bottomLayout,
          followImageView, followTextView, followView, imageMaskView, imageView, nameView,
          topImageView);
    }
    // id is the first id not found. For example, if imageMaskView and topImageView were both
    // missing, the message would name imageMaskView as package:id/imageMaskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
