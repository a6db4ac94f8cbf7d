/*
 * Wraps one inflated consult_item_health_expert_rmd_list layout, exposing five child views as
 * final fields: two QMUIRadiusImageView2 images, a nested QMUIConstraintLayout and two
 * QSSkinTextView texts, beside a private QMUIConstraintLayout root. Inflation always passes
 * through bind, which resolves each id in turn and constructs the binding only after all five were
 * found. A missing id ends the lookup with a NullPointerException naming that id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemHealthExpertRmdListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCorner;

  @NonNull
  public final QMUIRadiusImageView2 imgPhoto;

  @NonNull
  public final QMUIConstraintLayout space;

  @NonNull
  public final QSSkinTextView textIntro;

  @NonNull
  public final QSSkinTextView textName;

  private ConsultItemHealthExpertRmdListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCorner, @NonNull QMUIRadiusImageView2 imgPhoto,
      @NonNull QMUIConstraintLayout space, @NonNull QSSkinTextView textIntro,
      @NonNull QSSkinTextView textName) {
    this.rootView = rootView;
    this.imgCorner = imgCorner;
    this.imgPhoto = imgPhoto;
    this.space = space;
    this.textIntro = textIntro;
    this.textName = textName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemHealthExpertRmdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemHealthExpertRmdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns this layout's root, the view bind
    // expects; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.consult_item_health_expert_rmd_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemHealthExpertRmdListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imgCorner, imgPhoto, space, textIntro, textName; e.g. if imgPhoto
    // is missing, the break leaves id equal to R.id.imgPhoto and space, textIntro and textName are
    // never looked up.
    missingId: {
      id = R.id.imgCorner;
      QMUIRadiusImageView2 imgCorner = ViewBindings.findChildViewById(rootView, id);
      if (imgCorner == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      QMUIRadiusImageView2 imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.space;
      QMUIConstraintLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textIntro;
      QSSkinTextView textIntro = ViewBindings.findChildViewById(rootView, id);
      if (textIntro == null) {
        break missingId;
      }

      id = R.id.textName;
      QSSkinTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // A root of any other class than QMUIConstraintLayout makes this cast throw
      // ClassCastException.
      return new ConsultItemHealthExpertRmdListBinding((QMUIConstraintLayout) rootView, imgCorner,
          imgPhoto, space, textIntro, textName);
    }
    // The message carries the full resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
