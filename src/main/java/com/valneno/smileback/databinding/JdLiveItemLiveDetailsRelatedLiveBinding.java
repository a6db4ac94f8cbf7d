/*
 * Binds the jd_live_item_live_details_related_live layout, a constraint-layout card, to eighteen
 * typed fields: three image views, five linear layouts and ten text views. inflate creates the
 * card and passes it to bind. bind looks up every child by id in field order and hands them all to
 * the private constructor. A single absent child stops the whole bind, so callers either get every
 * field populated or an exception naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * The root field is private and exposed only through getRoot, typed as QMUIConstraintLayout so
 * callers can use that class's own methods without a cast. Every other field is public and final.
 */
public final class JdLiveItemLiveDetailsRelatedLiveBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivLiveImage;

  @NonNull
  public final AppCompatImageView ivLivingImage;

  @NonNull
  public final QMUILinearLayout layoutOldPrice;

  @NonNull
  public final QMUILinearLayout layoutStatus;

  @NonNull
  public final QMUILinearLayout layoutStatusTag;

  @NonNull
  public final QMUILinearLayout layoutSubLive;

  @NonNull
  public final QMUILinearLayout layoutTop;

  @NonNull
  public final AppCompatTextView tvLivePrice;

  @NonNull
  public final AppCompatTextView tvLiveTime;

  @NonNull
  public final AppCompatTextView tvLiveTitle;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvSeeCountFinished;

  @NonNull
  public final AppCompatTextView tvSeeCountLiving;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusTag;

  @NonNull
  public final AppCompatTextView tvSubCount;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  @NonNull
  public final AppCompatImageView viewPlayIcon;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the
   * AppCompatTextView or QMUILinearLayout type, so swapping two of them would still compile but
   * would bind views to the wrong fields.
   */
  private JdLiveItemLiveDetailsRelatedLiveBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivLiveImage, @NonNull AppCompatImageView ivLivingImage,
      @NonNull QMUILinearLayout layoutOldPrice, @NonNull QMUILinearLayout layoutStatus,
      @NonNull QMUILinearLayout layoutStatusTag, @NonNull QMUILinearLayout layoutSubLive,
      @NonNull QMUILinearLayout layoutTop, @NonNull AppCompatTextView tvLivePrice,
      @NonNull AppCompatTextView tvLiveTime, @NonNull AppCompatTextView tvLiveTitle,
      @NonNull AppCompatTextView tvOldPrice, @NonNull AppCompatTextView tvSeeCountFinished,
      @NonNull AppCompatTextView tvSeeCountLiving, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusTag, @NonNull AppCompatTextView tvSubCount,
      @NonNull AppCompatTextView tvSubscribe, @NonNull AppCompatImageView viewPlayIcon) {
    // The assignments store references only, so the views stay part of the root's hierarchy.
    this.rootView = rootView;
    this.ivLiveImage = ivLiveImage;
    this.ivLivingImage = ivLivingImage;
    this.layoutOldPrice = layoutOldPrice;
    this.layoutStatus = layoutStatus;
    this.layoutStatusTag = layoutStatusTag;
    this.layoutSubLive = layoutSubLive;
    this.layoutTop = layoutTop;
    this.tvLivePrice = tvLivePrice;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvSeeCountFinished = tvSeeCountFinished;
    this.tvSeeCountLiving = tvSeeCountLiving;
    this.tvStatus = tvStatus;
    this.tvStatusTag = tvStatusTag;
    this.tvSubCount = tvSubCount;
    this.tvSubscribe = tvSubscribe;
    this.viewPlayIcon = viewPlayIcon;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemLiveDetailsRelatedLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent layout params, for callers that add it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemLiveDetailsRelatedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the card's layout attributes be read into matching layout params,
    // while attach false makes inflate return the card rather than the parent. Attachment, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_item_live_details_related_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemLiveDetailsRelatedLiveBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Eighteen lookups run in field order. A miss at the seventh, layout_top, skips the remaining
    // eleven, and id then holds R.id.layout_top, which the error message reports.
    missingId: {
      id = R.id.ivLiveImage;
      QMUIRadiusImageView2 ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.ivLivingImage;
      AppCompatImageView ivLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingImage == null) {
        break missingId;
      }

      id = R.id.layoutOldPrice;
      QMUILinearLayout layoutOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPrice == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      QMUILinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutStatusTag;
      QMUILinearLayout layoutStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusTag == null) {
        break missingId;
      }

      id = R.id.layoutSubLive;
      QMUILinearLayout layoutSubLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubLive == null) {
        break missingId;
      }

      // The id is looked up as layout_top even though the field is layoutTop, so a rename must
      // change this reference and the layout's id together.
      id = R.id.layout_top;
      QMUILinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvLivePrice;
      AppCompatTextView tvLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePrice == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      AppCompatTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      AppCompatTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSeeCountFinished;
      AppCompatTextView tvSeeCountFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCountFinished == null) {
        break missingId;
      }

      id = R.id.tvSeeCountLiving;
      AppCompatTextView tvSeeCountLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCountLiving == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTag;
      AppCompatTextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      id = R.id.tvSubCount;
      AppCompatTextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.viewPlayIcon;
      AppCompatImageView viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayIcon == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned non-null. The cast requires the card's root
      // element to be a QMUIConstraintLayout.
      return new JdLiveItemLiveDetailsRelatedLiveBinding((QMUIConstraintLayout) rootView,
          ivLiveImage, ivLivingImage, layoutOldPrice, layoutStatus, layoutStatusTag, layoutSubLive,
          layoutTop, tvLivePrice, tvLiveTime, tvLiveTitle, tvOldPrice, tvSeeCountFinished,
          tvSeeCountLiving, tvStatus, tvStatusTag, tvSubCount, tvSubscribe, viewPlayIcon);
    }
    // getResourceName yields the package:type/entry form, so in the example above the message ends
    // in id/layout_top. It throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
