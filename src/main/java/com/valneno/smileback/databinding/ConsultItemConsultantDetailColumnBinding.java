/*
 * Binds the seven views of the consult_item_consultant_detail_column layout to typed public
 * fields, after inflating that layout straight into a parent the caller supplies. inflate passes
 * the parent itself to bind, so rootView and getRoot give back that parent, not a root of the item
 * layout alone. bind looks up each view by id in a fixed order and stops at the first one absent,
 * so any binding object that exists holds all seven views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinImageView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultItemConsultantDetailColumnBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; reached through inflate, this is the parent group, so
   * getRoot returns a container that may hold other children as well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconColumnItemType;

  @NonNull
  public final AppCompatImageView ivColumnItemVideoCover;

  @NonNull
  public final QSSkinImageView ivColumnMediaEnterArrow;

  @NonNull
  public final QMUILinearLayout layoutColumnItem;

  @NonNull
  public final QMUIFrameLayout layoutColumnVideoCover;

  @NonNull
  public final AppCompatTextView tvColumnItemDuration;

  @NonNull
  public final AppCompatTextView tvColumnItemTitle;

  /**
   * Private so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private ConsultItemConsultantDetailColumnBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconColumnItemType,
      @NonNull AppCompatImageView ivColumnItemVideoCover,
      @NonNull QSSkinImageView ivColumnMediaEnterArrow,
      @NonNull QMUILinearLayout layoutColumnItem, @NonNull QMUIFrameLayout layoutColumnVideoCover,
      @NonNull AppCompatTextView tvColumnItemDuration,
      @NonNull AppCompatTextView tvColumnItemTitle) {
    this.rootView = rootView;
    this.iconColumnItemType = iconColumnItemType;
    this.ivColumnItemVideoCover = ivColumnItemVideoCover;
    this.ivColumnMediaEnterArrow = ivColumnMediaEnterArrow;
    this.layoutColumnItem = layoutColumnItem;
    this.layoutColumnVideoCover = layoutColumnVideoCover;
    this.tvColumnItemDuration = tvColumnItemDuration;
    this.tvColumnItemTitle = tvColumnItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantDetailColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating because this class offers only the attach-into-parent path, and
    // without a parent there is no view for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they become children of parent
    // and bind has to search parent for them.
    inflater.inflate(R.layout.consult_item_consultant_detail_column, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultItemConsultantDetailColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookup order decides which id is reported: if both layoutColumnItem and tvColumnItemTitle
    // are absent, the block is left at layoutColumnItem and the message names that view.
    missingId: {
      id = R.id.iconColumnItemType;
      AppCompatImageView iconColumnItemType = ViewBindings.findChildViewById(rootView, id);
      if (iconColumnItemType == null) {
        break missingId;
      }

      id = R.id.ivColumnItemVideoCover;
      AppCompatImageView ivColumnItemVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnItemVideoCover == null) {
        break missingId;
      }

      id = R.id.ivColumnMediaEnterArrow;
      QSSkinImageView ivColumnMediaEnterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnMediaEnterArrow == null) {
        break missingId;
      }

      id = R.id.layoutColumnItem;
      QMUILinearLayout layoutColumnItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnItem == null) {
        break missingId;
      }

      id = R.id.layoutColumnVideoCover;
      QMUIFrameLayout layoutColumnVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnVideoCover == null) {
        break missingId;
      }

      id = R.id.tvColumnItemDuration;
      AppCompatTextView tvColumnItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnItemDuration == null) {
        break missingId;
      }

      id = R.id.tvColumnItemTitle;
      AppCompatTextView tvColumnItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnItemTitle == null) {
        break missingId;
      }

      return new ConsultItemConsultantDetailColumnBinding(rootView, iconColumnItemType,
          ivColumnItemVideoCover, ivColumnMediaEnterArrow, layoutColumnItem, layoutColumnVideoCover,
          tvColumnItemDuration, tvColumnItemTitle);
    }
    // id still holds the value set just before the lookup that failed, and its resource name makes
    // the error say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
