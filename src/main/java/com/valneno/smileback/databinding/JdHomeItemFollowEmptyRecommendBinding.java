/*
 * Binds the views of the jd_home_item_follow_empty_recommend layout, whose root is a FrameLayout,
 * to ten typed fields. These include a RecyclerView and a follow control built from an image, a
 * text and a container. inflate builds the layout and passes the root to bind, which looks each
 * view up in turn and returns a new instance only if all ten are found. Otherwise bind throws a
 * NullPointerException naming the first missing id. The ids mix two naming styles and two R
 * classes, so a layout change must keep each id exactly as it is referenced here.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * The fields are public and final, so callers read the views directly but can never replace them
 * after bind.
 */
@SuppressWarnings("all")
public final class JdHomeItemFollowEmptyRecommendBinding implements ViewBinding {
  /**
   * The root FrameLayout returned by getRoot; every other field is found beneath it by
   * ViewBindings.findChildViewById.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout columnLayout;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  /**
   * Looked up by R.id.des_view, not by a camel-case id that matches the field name.
   */
  @NonNull
  public final AppCompatTextView desView;

  @NonNull
  public final QSSkinImageView followImageView;

  @NonNull
  public final QSSkinTextView followTextView;

  @NonNull
  public final QSSkinLinearLayout followView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  /**
   * Looked up by R.id.name_view; the field name and the id differ in style.
   */
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  private JdHomeItemFollowEmptyRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout columnLayout,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull AppCompatTextView desView,
      @NonNull QSSkinImageView followImageView, @NonNull QSSkinTextView followTextView,
      @NonNull QSSkinLinearLayout followView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull AppCompatTextView nameView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.columnLayout = columnLayout;
    this.contentLayout = contentLayout;
    this.desView = desView;
    this.followImageView = followImageView;
    this.followTextView = followTextView;
    this.followView = followView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemFollowEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemFollowEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through the addView
    // below, after inflation.
    View root = inflater.inflate(R.layout.jd_home_item_follow_empty_recommend, parent, false);
    // attachToParent true requires a non-null parent, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemFollowEmptyRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.columnLayout;
      ConstraintLayout columnLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnLayout == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.msg R class, not this module's. The layout
      // must use that same id, or the lookup returns null.
      id = com.valneno.module.msg.R.id.contentLayout;
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Snake case here (des_view), unlike most ids in this method; renaming the id in the layout
      // alone makes this lookup return null.
      id = R.id.des_view;
      AppCompatTextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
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

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new JdHomeItemFollowEmptyRecommendBinding((FrameLayout) rootView, bottomLayout,
          columnLayout, contentLayout, desView, followImageView, followTextView, followView,
          imageView, nameView, recyclerView);
    }
    // id is the first id that was not found, because each failure breaks out immediately.
    // getResourceName turns it into a package:id/entry name for the message, and it throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
