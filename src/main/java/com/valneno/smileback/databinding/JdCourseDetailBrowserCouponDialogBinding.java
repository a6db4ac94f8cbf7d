/*
 * Maps one inflated layout to typed fields: a QSSkinConstraintLayout root plus twelve public
 * children. Most children are skin-aware text and image views, along with a button view, a linear
 * layout and a nested constraint layout. Either inflate overload produces the root and passes it
 * to bind, which resolves each child id in turn and constructs the binding only when all twelve
 * were found. The first absent child ends the search with a NullPointerException naming it.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseDetailBrowserCouponDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as QSSkinConstraintLayout.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bottomCard;

  @NonNull
  public final QSSkinView bottomView;

  @NonNull
  public final QSSkinButtonView bt;

  @NonNull
  public final QSSkinImageView btnClose;

  @NonNull
  public final QSSkinTextView content;

  @NonNull
  public final QSSkinConstraintLayout layoutCoupon;

  @NonNull
  public final QSSkinTextView textCardContent;

  @NonNull
  public final QSSkinTextView textCardPrice;

  @NonNull
  public final QSSkinTextView textCardTime;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinImageView topBg;

  @NonNull
  public final QSSkinTextView unit;

  /**
   * Private, so bind is the only way to build one, and every argument it receives has already
   * passed a null check.
   */
  private JdCourseDetailBrowserCouponDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout bottomCard, @NonNull QSSkinView bottomView,
      @NonNull QSSkinButtonView bt, @NonNull QSSkinImageView btnClose,
      @NonNull QSSkinTextView content, @NonNull QSSkinConstraintLayout layoutCoupon,
      @NonNull QSSkinTextView textCardContent, @NonNull QSSkinTextView textCardPrice,
      @NonNull QSSkinTextView textCardTime, @NonNull QSSkinTextView title,
      @NonNull QSSkinImageView topBg, @NonNull QSSkinTextView unit) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.bottomView = bottomView;
    this.bt = bt;
    this.btnClose = btnClose;
    this.content = content;
    this.layoutCoupon = layoutCoupon;
    this.textCardContent = textCardContent;
    this.textCardPrice = textCardPrice;
    this.textCardTime = textCardTime;
    this.title = title;
    this.topBg = topBg;
    this.unit = unit;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailBrowserCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // add getRoot() to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailBrowserCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.jd_course_detail_browser_coupon_dialog, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailBrowserCouponDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow field order from bottomCard to unit. For example, if bottomCard, bottomView
    // and bt resolve but btnClose does not, id stays at R.id.btnClose and the remaining eight ids
    // are never searched.
    missingId: {
      id = R.id.bottomCard;
      QSSkinLinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.bottomView;
      QSSkinView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bt;
      QSSkinButtonView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.btnClose;
      QSSkinImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      QSSkinTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      QSSkinConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.textCardContent;
      QSSkinTextView textCardContent = ViewBindings.findChildViewById(rootView, id);
      if (textCardContent == null) {
        break missingId;
      }

      id = R.id.textCardPrice;
      QSSkinTextView textCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCardPrice == null) {
        break missingId;
      }

      id = R.id.textCardTime;
      QSSkinTextView textCardTime = ViewBindings.findChildViewById(rootView, id);
      if (textCardTime == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      QSSkinImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.unit;
      QSSkinTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive a QSSkinConstraintLayout, and a
      // root of another type throws ClassCastException.
      return new JdCourseDetailBrowserCouponDialogBinding((QSSkinConstraintLayout) rootView,
          bottomCard, bottomView, bt, btnClose, content, layoutCoupon, textCardContent,
          textCardPrice, textCardTime, title, topBg, unit);
    }
    // Only a break reaches here, so id always names a view that was looked up and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
