/*
 * Binds the coupon sheet layout to typed fields. inflate loads the layout without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up thirteen child
 * views by id in a fixed order inside the labelled block missingId. The first lookup that returns
 * null leaves the block and ends in a NullPointerException naming that id, so a returned binding
 * has every field set. The binding holds no other state, and bind can also wrap a view that was
 * inflated elsewhere.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class SheetConsultRoomGetCouponBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to QSSkinConstraintLayout
   * only after all lookups succeed, so a root of another type fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView button;

  @NonNull
  public final QSSkinTextView gotHint;

  @NonNull
  public final AppCompatImageView gotStatus;

  @NonNull
  public final ConstraintLayout layoutCouponBottom;

  @NonNull
  public final QSSkinConstraintLayout layoutCouponTop;

  @NonNull
  public final AppCompatTextView marqueeView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvPrice;

  @NonNull
  public final QSSkinTextView tvPriceB;

  @NonNull
  public final QSSkinTextView tvSubTitle;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each child argument
   * against null.
   */
  private SheetConsultRoomGetCouponBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView button, @NonNull QSSkinTextView gotHint,
      @NonNull AppCompatImageView gotStatus, @NonNull ConstraintLayout layoutCouponBottom,
      @NonNull QSSkinConstraintLayout layoutCouponTop, @NonNull AppCompatTextView marqueeView,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvPrice,
      @NonNull QSSkinTextView tvPriceB, @NonNull QSSkinTextView tvSubTitle,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.gotHint = gotHint;
    this.gotStatus = gotStatus;
    this.layoutCouponBottom = layoutCouponBottom;
    this.layoutCouponTop = layoutCouponTop;
    this.marqueeView = marqueeView;
    this.title = title;
    this.topDivider = topDivider;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvPriceB = tvPriceB;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static SheetConsultRoomGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetConsultRoomGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind expects; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.sheet_consult_room_get_coupon, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetConsultRoomGetCouponBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it still names the view that could not
    // be found.
    int id;
    // Each lookup breaks out of this block on null; the success path returns from inside it, so
    // code after the block runs only on a failed lookup.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches the root's descendants
      // rather than the root itself.
      id = R.id.button;
      QSSkinButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.got_hint;
      QSSkinTextView gotHint = ViewBindings.findChildViewById(rootView, id);
      if (gotHint == null) {
        break missingId;
      }

      id = R.id.got_status;
      AppCompatImageView gotStatus = ViewBindings.findChildViewById(rootView, id);
      if (gotStatus == null) {
        break missingId;
      }

      id = R.id.layout_coupon_bottom;
      ConstraintLayout layoutCouponBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponBottom == null) {
        break missingId;
      }

      id = R.id.layout_coupon_top;
      QSSkinConstraintLayout layoutCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTop == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      AppCompatTextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      QSSkinTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_b;
      QSSkinTextView tvPriceB = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceB == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      QSSkinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found their views.
      return new SheetConsultRoomGetCouponBinding((QSSkinConstraintLayout) rootView, button,
          gotHint, gotStatus, layoutCouponBottom, layoutCouponTop, marqueeView, title, topDivider,
          tvDesc, tvPrice, tvPriceB, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // which view the layout lacks, for example the entry tv_price_b under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
