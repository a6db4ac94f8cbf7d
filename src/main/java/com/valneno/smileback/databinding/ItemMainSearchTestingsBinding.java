/*
 * Gives typed access to the four views of the item_main_search_testings layout: an image, a text
 * container and two text views. Each inflate overload inflates the layout and delegates to bind.
 * bind looks the views up one by one and throws on the first that is missing; otherwise it
 * constructs the binding around the ConstraintLayout root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchTestingsBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivMainSearchTestingsImage;

  @NonNull
  public final LinearLayout layoutMainSearchTestingsText;

  @NonNull
  public final AppCompatTextView tvMainSearchTestingsDesc;

  @NonNull
  public final AppCompatTextView tvMainSearchTestingsTitle;

  /**
   * The constructor only stores references; all checking happens in bind.
   */
  private ItemMainSearchTestingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivMainSearchTestingsImage,
      @NonNull LinearLayout layoutMainSearchTestingsText,
      @NonNull AppCompatTextView tvMainSearchTestingsDesc,
      @NonNull AppCompatTextView tvMainSearchTestingsTitle) {
    this.rootView = rootView;
    this.ivMainSearchTestingsImage = ivMainSearchTestingsImage;
    this.layoutMainSearchTestingsText = layoutMainSearchTestingsText;
    this.tvMainSearchTestingsDesc = tvMainSearchTestingsDesc;
    this.tvMainSearchTestingsTitle = tvMainSearchTestingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchTestingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchTestingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and returns the layout root for bind.
    View root = inflater.inflate(R.layout.item_main_search_testings, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchTestingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // The order of lookup decides what is reported: if the image and the title are both missing,
    // iv_main_search_testings_image is tried first and named.
    missingId: {
      id = R.id.iv_main_search_testings_image;
      QMUIRadiusImageView2 ivMainSearchTestingsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchTestingsImage == null) {
        break missingId;
      }

      id = R.id.layoutMainSearchTestingsText;
      LinearLayout layoutMainSearchTestingsText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainSearchTestingsText == null) {
        break missingId;
      }

      id = R.id.tv_main_search_testings_desc;
      AppCompatTextView tvMainSearchTestingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchTestingsDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_search_testings_title;
      AppCompatTextView tvMainSearchTestingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchTestingsTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemMainSearchTestingsBinding((ConstraintLayout) rootView,
          ivMainSearchTestingsImage, layoutMainSearchTestingsText, tvMainSearchTestingsDesc,
          tvMainSearchTestingsTitle);
    }
    // id here is the one whose lookup failed, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
