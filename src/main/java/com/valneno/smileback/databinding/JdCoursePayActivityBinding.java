/*
 * Binds the children of the jd_course_pay_activity layout to typed final fields, so callers reach
 * each view without their own id lookups. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order and calls the private
 * constructor only after all of them are found, so each field of a returned binding holds a
 * non-null view. A missing child stops bind with a NullPointerException naming the first absent
 * id. The binding keeps plain references: the views stay in the tree under getRoot(), and no field
 * changes after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.JDDashLineView;
import com.valneno.module.course.pay.view.JDCoursePayChannelView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class JdCoursePayActivityBinding implements ViewBinding {
    /**
     * Exposed through getRoot(). It is the very view bind received, cast to
     * QSSkinConstraintLayout, so it is the top of the inflated tree and not one of the looked-up
     * children.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view class under this id, but callers get only
     * View methods here without a cast.
     */
    @NonNull
    public final View bottomLine;

    /**
     * This field and each one below are assigned once in the constructor. bind rejects null for
     * every id before that call, so each stays non-null for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout couponDiscountLayout;

    /**
     * Typed as TextView, so any TextView subclass in the layout fits this id. A field with a
     * narrower type, such as a QSSkin one, needs exactly that class or a subclass, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final TextView couponPriceView;

    @NonNull
    public final QSSkinImageView couponSelectView;

    @NonNull
    public final ImageView couponTagView;

    @NonNull
    public final QSSkinTextView couponTitleView;

    /**
     * A custom view from the course pay module. The binding only hands out the instance the layout
     * inflated and calls nothing on it.
     */
    @NonNull
    public final JDCoursePayChannelView courseChannelView;

    /**
     * A custom view from the consult detail module; the class the layout uses for dashLine1 must
     * stay assignable to JDDashLineView.
     */
    @NonNull
    public final JDDashLineView dashLine1;

    @NonNull
    public final ConstraintLayout flashDiscountLayout;

    @NonNull
    public final QSSkinTextView flashDiscountPriceView;

    @NonNull
    public final QSSkinTextView flashDiscountTitleView;

    @NonNull
    public final QSSkinTextView fullReductionDiscountPriceView;

    @NonNull
    public final QSSkinImageView fullReductionDiscountSelectView;

    @NonNull
    public final QSSkinTextView fullReductionDiscountTitleView;

    @NonNull
    public final QSSkinImageView imgCheckProtocol;

    @NonNull
    public final QSSkinImageView imgCheckVipProtocol;

    /**
     * Declared as ImageView, while several sibling image fields use QSSkinImageView, so any
     * ImageView subclass satisfies this lookup.
     */
    @NonNull
    public final ImageView imgConsultSelectView;

    /**
     * AppCompatImageView, like imgOvalPay2. A plain ImageView under this id would pass the null
     * check but throw ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final AppCompatImageView imgOvalPay1;

    @NonNull
    public final AppCompatImageView imgOvalPay2;

    @NonNull
    public final ConstraintLayout layoutAllPrice;

    @NonNull
    public final QSSkinLinearLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutConsultDiscount;

    @NonNull
    public final QSSkinConstraintLayout layoutCount;

    /**
     * QMUILinearLayout from the QMUI library, unlike the QSSkin layouts around it; bind needs that
     * class or a subclass for layoutCouponSelect.
     */
    @NonNull
    public final QMUILinearLayout layoutCouponSelect;

    @NonNull
    public final QSSkinConstraintLayout layoutDeposit;

    @NonNull
    public final QSSkinLinearLayout layoutDepositProtocol;

    @NonNull
    public final ConstraintLayout layoutFullReductionDiscount;

    @NonNull
    public final QSSkinLinearLayout layoutVipProtocol;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineTop;

    /**
     * The binding sets no listeners, on this button or any other view, so click handling falls to
     * the code that holds the binding.
     */
    @NonNull
    public final QSSkinButtonView payView;

    @NonNull
    public final QSSkinConstraintLayout priceLayout;

    /**
     * Shows nothing until a caller gives it a LayoutManager and an adapter, and this binding sets
     * neither.
     */
    @NonNull
    public final RecyclerView productRecyclerView;

    /**
     * StatusView is this app's own class from its common view package; the layout must use it, or
     * a subclass, under status_view.
     */
    @NonNull
    public final StatusView statusView;

    @NonNull
    public final QSSkinTextView textAllPayPrice;

    @NonNull
    public final QSSkinTextView textAllPayPriceUni;

    @NonNull
    public final QSSkinTextView textAllPrice;

    @NonNull
    public final QSSkinTextView textAllPriceUni;

    @NonNull
    public final QSSkinTextView textAllUnit;

    @NonNull
    public final QSSkinTextView textCheckProtocol;

    @NonNull
    public final QSSkinTextView textConsultDiscountContent;

    @NonNull
    public final QSSkinTextView textConsultDiscountPriceView;

    @NonNull
    public final AppCompatTextView textPayBalancePayment;

    @NonNull
    public final AppCompatTextView textPayBalancePaymentTips;

    @NonNull
    public final AppCompatTextView textPayDeposit;

    @NonNull
    public final QSSkinTextView textPayDetail;

    @NonNull
    public final AppCompatTextView textVipProtocol1;

    @NonNull
    public final AppCompatTextView textVipProtocol2;

    /**
     * QMUILinkTextView, so the layout must declare that class or a subclass for tipView; a plain
     * TextView here fails bind.
     */
    @NonNull
    public final QMUILinkTextView tipView;

    @NonNull
    public final QSSkinTextView totalPriceView;

    @NonNull
    public final QSSkinTextView totalPriceViewUnit;

    @NonNull
    public final QSSkinTextView totalPriceViewUnit1;

    @NonNull
    public final TextView vipCardDesView;

    @NonNull
    public final TextView vipCardDiscountPriceView;

    @NonNull
    public final QSSkinTextView vipCardDiscountPriceViewUnit;

    @NonNull
    public final QSSkinTextView vipCardDiscountTipView;

    @NonNull
    public final ConstraintLayout vipDiscountLayout;

    @NonNull
    public final QSSkinTextView vipDiscountPriceView;

    @NonNull
    public final QSSkinImageView vipDiscountSelectView;

    @NonNull
    public final QSSkinTextView vipDiscountTitleView;

    @NonNull
    public final QSSkinConstraintLayout vipLayout;

    @NonNull
    public final AppCompatTextView vipOriginPriceView;

    @NonNull
    public final QSSkinButtonView vipPredictView;

    @NonNull
    public final QSSkinTextView vipPriceView;

    @NonNull
    public final AppCompatTextView vipRuleView;

    @NonNull
    public final QSSkinImageView vipSelectView;

    /**
     * Called only from bind, after every lookup has succeeded. The parameters follow the field
     * order, and the constructor checks nothing itself, so any new caller would have to uphold the
     * non-null guarantee on its own.
     */
    private JdCoursePayActivityBinding(@NonNull QSSkinConstraintLayout rootView,
        @NonNull View bottomLine, @NonNull ConstraintLayout couponDiscountLayout,
        @NonNull TextView couponPriceView, @NonNull QSSkinImageView couponSelectView,
        @NonNull ImageView couponTagView, @NonNull QSSkinTextView couponTitleView,
        @NonNull JDCoursePayChannelView courseChannelView, @NonNull JDDashLineView dashLine1,
        @NonNull ConstraintLayout flashDiscountLayout,
        @NonNull QSSkinTextView flashDiscountPriceView,
        @NonNull QSSkinTextView flashDiscountTitleView,
        @NonNull QSSkinTextView fullReductionDiscountPriceView,
        @NonNull QSSkinImageView fullReductionDiscountSelectView,
        @NonNull QSSkinTextView fullReductionDiscountTitleView,
        @NonNull QSSkinImageView imgCheckProtocol, @NonNull QSSkinImageView imgCheckVipProtocol,
        @NonNull ImageView imgConsultSelectView, @NonNull AppCompatImageView imgOvalPay1,
        @NonNull AppCompatImageView imgOvalPay2, @NonNull ConstraintLayout layoutAllPrice,
        @NonNull QSSkinLinearLayout layoutBottom, @NonNull ConstraintLayout layoutConsultDiscount,
        @NonNull QSSkinConstraintLayout layoutCount, @NonNull QMUILinearLayout layoutCouponSelect,
        @NonNull QSSkinConstraintLayout layoutDeposit,
        @NonNull QSSkinLinearLayout layoutDepositProtocol,
        @NonNull ConstraintLayout layoutFullReductionDiscount,
        @NonNull QSSkinLinearLayout layoutVipProtocol, @NonNull View lineBottom, @NonNull View lineTop,
        @NonNull QSSkinButtonView payView, @NonNull QSSkinConstraintLayout priceLayout,
        @NonNull RecyclerView productRecyclerView, @NonNull StatusView statusView,
        @NonNull QSSkinTextView textAllPayPrice, @NonNull QSSkinTextView textAllPayPriceUni,
        @NonNull QSSkinTextView textAllPrice, @NonNull QSSkinTextView textAllPriceUni,
        @NonNull QSSkinTextView textAllUnit, @NonNull QSSkinTextView textCheckProtocol,
        @NonNull QSSkinTextView textConsultDiscountContent,
        @NonNull QSSkinTextView textConsultDiscountPriceView,
        @NonNull AppCompatTextView textPayBalancePayment,
        @NonNull AppCompatTextView textPayBalancePaymentTips,
        @NonNull AppCompatTextView textPayDeposit, @NonNull QSSkinTextView textPayDetail,
        @NonNull AppCompatTextView textVipProtocol1, @NonNull AppCompatTextView textVipProtocol2,
        @NonNull QMUILinkTextView tipView, @NonNull QSSkinTextView totalPriceView,
        @NonNull QSSkinTextView totalPriceViewUnit, @NonNull QSSkinTextView totalPriceViewUnit1,
        @NonNull TextView vipCardDesView, @NonNull TextView vipCardDiscountPriceView,
        @NonNull QSSkinTextView vipCardDiscountPriceViewUnit,
        @NonNull QSSkinTextView vipCardDiscountTipView,
        @NonNull ConstraintLayout vipDiscountLayout,
        @NonNull QSSkinTextView vipDiscountPriceView, @NonNull QSSkinImageView vipDiscountSelectView,
        @NonNull QSSkinTextView vipDiscountTitleView, @NonNull QSSkinConstraintLayout vipLayout,
        @NonNull AppCompatTextView vipOriginPriceView, @NonNull QSSkinButtonView vipPredictView,
        @NonNull QSSkinTextView vipPriceView, @NonNull AppCompatTextView vipRuleView,
        @NonNull QSSkinImageView vipSelectView) {
        // Plain reference assignments. The binding shares these views with the tree rather than
        // copying them, so changes made through a field show in the displayed layout.
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.couponDiscountLayout = couponDiscountLayout;
        this.couponPriceView = couponPriceView;
        this.couponSelectView = couponSelectView;
        this.couponTagView = couponTagView;
        this.couponTitleView = couponTitleView;
        this.courseChannelView = courseChannelView;
        this.dashLine1 = dashLine1;
        this.flashDiscountLayout = flashDiscountLayout;
        this.flashDiscountPriceView = flashDiscountPriceView;
        this.flashDiscountTitleView = flashDiscountTitleView;
        this.fullReductionDiscountPriceView = fullReductionDiscountPriceView;
        this.fullReductionDiscountSelectView = fullReductionDiscountSelectView;
        this.fullReductionDiscountTitleView = fullReductionDiscountTitleView;
        this.imgCheckProtocol = imgCheckProtocol;
        this.imgCheckVipProtocol = imgCheckVipProtocol;
        this.imgConsultSelectView = imgConsultSelectView;
        this.imgOvalPay1 = imgOvalPay1;
        this.imgOvalPay2 = imgOvalPay2;
        this.layoutAllPrice = layoutAllPrice;
        this.layoutBottom = layoutBottom;
        this.layoutConsultDiscount = layoutConsultDiscount;
        this.layoutCount = layoutCount;
        this.layoutCouponSelect = layoutCouponSelect;
        this.layoutDeposit = layoutDeposit;
        this.layoutDepositProtocol = layoutDepositProtocol;
        this.layoutFullReductionDiscount = layoutFullReductionDiscount;
        this.layoutVipProtocol = layoutVipProtocol;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.payView = payView;
        this.priceLayout = priceLayout;
        this.productRecyclerView = productRecyclerView;
        this.statusView = statusView;
        this.textAllPayPrice = textAllPayPrice;
        this.textAllPayPriceUni = textAllPayPriceUni;
        this.textAllPrice = textAllPrice;
        this.textAllPriceUni = textAllPriceUni;
        this.textAllUnit = textAllUnit;
        this.textCheckProtocol = textCheckProtocol;
        this.textConsultDiscountContent = textConsultDiscountContent;
        this.textConsultDiscountPriceView = textConsultDiscountPriceView;
        this.textPayBalancePayment = textPayBalancePayment;
        this.textPayBalancePaymentTips = textPayBalancePaymentTips;
        this.textPayDeposit = textPayDeposit;
        this.textPayDetail = textPayDetail;
        this.textVipProtocol1 = textVipProtocol1;
        this.textVipProtocol2 = textVipProtocol2;
        this.tipView = tipView;
        this.totalPriceView = totalPriceView;
        this.totalPriceViewUnit = totalPriceViewUnit;
        this.totalPriceViewUnit1 = totalPriceViewUnit1;
        this.vipCardDesView = vipCardDesView;
        this.vipCardDiscountPriceView = vipCardDiscountPriceView;
        this.vipCardDiscountPriceViewUnit = vipCardDiscountPriceViewUnit;
        this.vipCardDiscountTipView = vipCardDiscountTipView;
        this.vipDiscountLayout = vipDiscountLayout;
        this.vipDiscountPriceView = vipDiscountPriceView;
        this.vipDiscountSelectView = vipDiscountSelectView;
        this.vipDiscountTitleView = vipDiscountTitleView;
        this.vipLayout = vipLayout;
        this.vipOriginPriceView = vipOriginPriceView;
        this.vipPredictView = vipPredictView;
        this.vipPriceView = vipPriceView;
        this.vipRuleView = vipRuleView;
        this.vipSelectView = vipSelectView;
    }

    /**
     * Implements ViewBinding.getRoot(). The return type is narrowed from View to
     * QSSkinConstraintLayout, which Java allows for overrides, so callers get the concrete root
     * type without casting.
     */
    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        // Returns the same instance on every call.
        return rootView;
    }

    /**
     * One-argument form for a root with no parent.
     */
    @NonNull
    public static JdCoursePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to generate layout params from, so the
        // root element's layout_ attributes are ignored. Passing false also means the attach
        // branch in the other overload never dereferences the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. When it is false, parent may be null and serves only for layout params.
     */
    @NonNull
    public static JdCoursePayActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when a parent is given. inflate with true would return
        // the parent instead of the layout's own root, and bind needs the root. The parent still
        // lets the root's layout_ attributes become layout params.
        View root = inflater.inflate(R.layout.jd_course_pay_activity, parent, false);
        if (attachToParent) {
            // addView(View) reuses the layout params the root already got from parent during
            // inflation, so the root is attached with the sizes its layout declares.
            parent.addView(root);
        }
        // bind runs after any attach. If a child id is missing, the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Searches the child views of rootView and their descendants, not rootView itself, for each
     * required id. rootView must be a QSSkinConstraintLayout, or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static JdCoursePayActivityBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported in the exception below.
        int id;
        // The return at the end of this block is the only exit that yields a binding. Leaving the
        // block early happens only through break, and it always ends in the throw.
        missingId: {
            // id is set before each lookup, not after, so on a break it already holds the id that
            // was not found. Example: if bottom_line is absent, id is still R.id.bottom_line when
            // the block exits.
            id = R.id.bottom_line;
            // findChildViewById returns null when nothing under rootView carries the id, and the
            // null check below turns that into the break.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first null, so later ids are never checked. If several are
            // absent, only the first in this order is reported, and the next one surfaces once
            // that is fixed.
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.coupon_discount_layout;
            // findChildViewById is generic, so its result is cast to this variable's type at the
            // assignment. A view found under this id but of an incompatible class throws
            // ClassCastException here instead of taking the missing-id path.
            ConstraintLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountLayout == null) {
                break missingId;
            }

            id = R.id.coupon_price_view;
            TextView couponPriceView = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceView == null) {
                break missingId;
            }

            id = R.id.coupon_select_view;
            QSSkinImageView couponSelectView = ViewBindings.findChildViewById(rootView, id);
            if (couponSelectView == null) {
                break missingId;
            }

            id = R.id.coupon_tag_view;
            ImageView couponTagView = ViewBindings.findChildViewById(rootView, id);
            if (couponTagView == null) {
                break missingId;
            }

            id = R.id.coupon_title_view;
            QSSkinTextView couponTitleView = ViewBindings.findChildViewById(rootView, id);
            if (couponTitleView == null) {
                break missingId;
            }

            id = R.id.courseChannelView;
            // The field's custom class is fixed here: the layout must inflate
            // JDCoursePayChannelView, or a subclass, under courseChannelView.
            JDCoursePayChannelView courseChannelView = ViewBindings.findChildViewById(rootView, id);
            if (courseChannelView == null) {
                break missingId;
            }

            id = R.id.dashLine1;
            JDDashLineView dashLine1 = ViewBindings.findChildViewById(rootView, id);
            if (dashLine1 == null) {
                break missingId;
            }

            id = R.id.flash_discount_layout;
            ConstraintLayout flashDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (flashDiscountLayout == null) {
                break missingId;
            }

            id = R.id.flash_discount_price_view;
            QSSkinTextView flashDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
            if (flashDiscountPriceView == null) {
                break missingId;
            }

            id = R.id.flash_discount_title_view;
            QSSkinTextView flashDiscountTitleView = ViewBindings.findChildViewById(rootView, id);
            if (flashDiscountTitleView == null) {
                break missingId;
            }

            id = R.id.full_reduction_discount_price_view;
            QSSkinTextView fullReductionDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
            if (fullReductionDiscountPriceView == null) {
                break missingId;
            }

            id = R.id.full_reduction_discount_select_view;
            QSSkinImageView fullReductionDiscountSelectView = ViewBindings.findChildViewById(rootView, id);
            if (fullReductionDiscountSelectView == null) {
                break missingId;
            }

            id = R.id.full_reduction_discount_title_view;
            QSSkinTextView fullReductionDiscountTitleView = ViewBindings.findChildViewById(rootView, id);
            if (fullReductionDiscountTitleView == null) {
                break missingId;
            }

            id = R.id.imgCheckProtocol;
            QSSkinImageView imgCheckProtocol = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckProtocol == null) {
                break missingId;
            }

            id = R.id.imgCheckVipProtocol;
            QSSkinImageView imgCheckVipProtocol = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckVipProtocol == null) {
                break missingId;
            }

            id = R.id.imgConsultSelectView;
            ImageView imgConsultSelectView = ViewBindings.findChildViewById(rootView, id);
            if (imgConsultSelectView == null) {
                break missingId;
            }

            id = R.id.imgOvalPay1;
            AppCompatImageView imgOvalPay1 = ViewBindings.findChildViewById(rootView, id);
            if (imgOvalPay1 == null) {
                break missingId;
            }

            id = R.id.imgOvalPay2;
            AppCompatImageView imgOvalPay2 = ViewBindings.findChildViewById(rootView, id);
            if (imgOvalPay2 == null) {
                break missingId;
            }

            id = R.id.layoutAllPrice;
            ConstraintLayout layoutAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllPrice == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutConsultDiscount;
            ConstraintLayout layoutConsultDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutConsultDiscount == null) {
                break missingId;
            }

            id = R.id.layoutCount;
            QSSkinConstraintLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount == null) {
                break missingId;
            }

            id = R.id.layoutCouponSelect;
            QMUILinearLayout layoutCouponSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponSelect == null) {
                break missingId;
            }

            id = R.id.layoutDeposit;
            QSSkinConstraintLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeposit == null) {
                break missingId;
            }

            id = R.id.layoutDepositProtocol;
            QSSkinLinearLayout layoutDepositProtocol = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepositProtocol == null) {
                break missingId;
            }

            id = R.id.layout_full_reduction_discount;
            ConstraintLayout layoutFullReductionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullReductionDiscount == null) {
                break missingId;
            }

            id = R.id.layoutVipProtocol;
            QSSkinLinearLayout layoutVipProtocol = ViewBindings.findChildViewById(rootView, id);
            if (layoutVipProtocol == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.lineTop;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.pay_view;
            QSSkinButtonView payView = ViewBindings.findChildViewById(rootView, id);
            if (payView == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            QSSkinConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.product_recycler_view;
            RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productRecyclerView == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.textAllPayPrice;
            QSSkinTextView textAllPayPrice = ViewBindings.findChildViewById(rootView, id);
            if (textAllPayPrice == null) {
                break missingId;
            }

            id = R.id.textAllPayPriceUni;
            QSSkinTextView textAllPayPriceUni = ViewBindings.findChildViewById(rootView, id);
            if (textAllPayPriceUni == null) {
                break missingId;
            }

            id = R.id.textAllPrice;
            QSSkinTextView textAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (textAllPrice == null) {
                break missingId;
            }

            id = R.id.textAllPriceUni;
            QSSkinTextView textAllPriceUni = ViewBindings.findChildViewById(rootView, id);
            if (textAllPriceUni == null) {
                break missingId;
            }

            id = R.id.textAllUnit;
            QSSkinTextView textAllUnit = ViewBindings.findChildViewById(rootView, id);
            if (textAllUnit == null) {
                break missingId;
            }

            id = R.id.textCheckProtocol;
            QSSkinTextView textCheckProtocol = ViewBindings.findChildViewById(rootView, id);
            if (textCheckProtocol == null) {
                break missingId;
            }

            id = R.id.textConsultDiscountContent;
            QSSkinTextView textConsultDiscountContent = ViewBindings.findChildViewById(rootView, id);
            if (textConsultDiscountContent == null) {
                break missingId;
            }

            id = R.id.textConsultDiscountPriceView;
            QSSkinTextView textConsultDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
            if (textConsultDiscountPriceView == null) {
                break missingId;
            }

            id = R.id.textPayBalancePayment;
            AppCompatTextView textPayBalancePayment = ViewBindings.findChildViewById(rootView, id);
            if (textPayBalancePayment == null) {
                break missingId;
            }

            id = R.id.textPayBalancePaymentTips;
            AppCompatTextView textPayBalancePaymentTips = ViewBindings.findChildViewById(rootView, id);
            if (textPayBalancePaymentTips == null) {
                break missingId;
            }

            id = R.id.textPayDeposit;
            AppCompatTextView textPayDeposit = ViewBindings.findChildViewById(rootView, id);
            if (textPayDeposit == null) {
                break missingId;
            }

            id = R.id.textPayDetail;
            QSSkinTextView textPayDetail = ViewBindings.findChildViewById(rootView, id);
            if (textPayDetail == null) {
                break missingId;
            }

            id = R.id.textVipProtocol1;
            AppCompatTextView textVipProtocol1 = ViewBindings.findChildViewById(rootView, id);
            if (textVipProtocol1 == null) {
                break missingId;
            }

            id = R.id.textVipProtocol2;
            AppCompatTextView textVipProtocol2 = ViewBindings.findChildViewById(rootView, id);
            if (textVipProtocol2 == null) {
                break missingId;
            }

            id = R.id.tipView;
            QMUILinkTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.totalPriceView;
            QSSkinTextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceView == null) {
                break missingId;
            }

            id = R.id.total_price_view_unit;
            QSSkinTextView totalPriceViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceViewUnit == null) {
                break missingId;
            }

            id = R.id.total_price_view_unit1;
            QSSkinTextView totalPriceViewUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceViewUnit1 == null) {
                break missingId;
            }

            id = R.id.vip_card_des_view;
            TextView vipCardDesView = ViewBindings.findChildViewById(rootView, id);
            if (vipCardDesView == null) {
                break missingId;
            }

            id = R.id.vip_card_discount_price_view;
            TextView vipCardDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
            if (vipCardDiscountPriceView == null) {
                break missingId;
            }

            id = R.id.vip_card_discount_price_view_unit;
            QSSkinTextView vipCardDiscountPriceViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (vipCardDiscountPriceViewUnit == null) {
                break missingId;
            }

            id = R.id.vip_card_discount_tip_view;
            QSSkinTextView vipCardDiscountTipView = ViewBindings.findChildViewById(rootView, id);
            if (vipCardDiscountTipView == null) {
                break missingId;
            }

            id = R.id.vip_discount_layout;
            ConstraintLayout vipDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountLayout == null) {
                break missingId;
            }

            id = R.id.vip_discount_price_view;
            QSSkinTextView vipDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountPriceView == null) {
                break missingId;
            }

            id = R.id.vip_discount_select_view;
            QSSkinImageView vipDiscountSelectView = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountSelectView == null) {
                break missingId;
            }

            id = R.id.vip_discount_title_view;
            QSSkinTextView vipDiscountTitleView = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountTitleView == null) {
                break missingId;
            }

            id = R.id.vip_layout;
            QSSkinConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.vip_origin_price_view;
            AppCompatTextView vipOriginPriceView = ViewBindings.findChildViewById(rootView, id);
            if (vipOriginPriceView == null) {
                break missingId;
            }

            id = R.id.vip_predict_view;
            QSSkinButtonView vipPredictView = ViewBindings.findChildViewById(rootView, id);
            if (vipPredictView == null) {
                break missingId;
            }

            id = R.id.vip_price_view;
            QSSkinTextView vipPriceView = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceView == null) {
                break missingId;
            }

            id = R.id.vip_rule_view;
            AppCompatTextView vipRuleView = ViewBindings.findChildViewById(rootView, id);
            if (vipRuleView == null) {
                break missingId;
            }

            id = R.id.vip_select_view;
            // This is the last lookup. Reaching the return below means every id above resolved to
            // a non-null view of a compatible class.
            QSSkinImageView vipSelectView = ViewBindings.findChildViewById(rootView, id);
            if (vipSelectView == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups. A wrong root class
            // therefore shows up as ClassCastException only when every child was found; with a
            // missing child, the NullPointerException below comes first.
            return new JdCoursePayActivityBinding((QSSkinConstraintLayout) rootView, bottomLine,
                couponDiscountLayout, couponPriceView, couponSelectView, couponTagView,
                couponTitleView, courseChannelView, dashLine1, flashDiscountLayout,
                flashDiscountPriceView, flashDiscountTitleView, fullReductionDiscountPriceView,
                fullReductionDiscountSelectView, fullReductionDiscountTitleView, imgCheckProtocol,
                imgCheckVipProtocol, imgConsultSelectView, imgOvalPay1, imgOvalPay2, layoutAllPrice,
                layoutBottom, layoutConsultDiscount, layoutCount, layoutCouponSelect, layoutDeposit,
                layoutDepositProtocol, layoutFullReductionDiscount, layoutVipProtocol, lineBottom,
                lineTop, payView, priceLayout, productRecyclerView, statusView, textAllPayPrice,
                textAllPayPriceUni, textAllPrice, textAllPriceUni, textAllUnit, textCheckProtocol,
                textConsultDiscountContent, textConsultDiscountPriceView, textPayBalancePayment,
                textPayBalancePaymentTips, textPayDeposit, textPayDetail, textVipProtocol1,
                textVipProtocol2, tipView, totalPriceView, totalPriceViewUnit, totalPriceViewUnit1,
                vipCardDesView, vipCardDiscountPriceView, vipCardDiscountPriceViewUnit,
                vipCardDiscountTipView, vipDiscountLayout, vipDiscountPriceView,
                vipDiscountSelectView, vipDiscountTitleView, vipLayout, vipOriginPriceView,
                vipPredictView, vipPriceView, vipRuleView, vipSelectView);
        }
        // getResourceName turns the int id back into its full package:type/entry name. For a
        // missing bottom_line, the message then ends in id/bottom_line instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause. The
        // message is the fixed prefix followed by the resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
