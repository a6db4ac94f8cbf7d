/*
 * Gives typed access to the child views of the jd_course_shop_cart_pay_activity layout, so callers
 * can reach them without looking each one up again. A caller either uses one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * finds each child by id in a fixed order and casts it to its field's type. It builds an instance
 * only when every lookup succeeds, and otherwise throws naming the first id that came back null.
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * views found when it was built.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

/**
 * Implements the androidx ViewBinding interface, so code written against that interface can get
 * this layout's root through getRoot without knowing the concrete class. Instances cannot be
 * created directly: the constructor is private and bind is the only place that calls it, after
 * checking every child reference for null.
 */
public final class JdCourseShopCartPayActivityBinding implements ViewBinding {
    /**
     * Declared as plain View, so bind stores whatever view carries this id without a narrowing
     * cast, and any view class in the layout is accepted. The lookup uses the literal id
     * 2131362044, and the failure branch reports that same literal.
     */
    public final View bottomLine;
    /**
     * Found in the same combined condition as bottomLine in bind. When only this one is absent,
     * the shared failure branch re-tests bottomLine to report coupon_discount_layout rather than
     * the first id.
     */
    public final ConstraintLayout couponDiscountLayout;
    /**
     * Typed as plain TextView, so the cast in bind accepts any TextView subclass the layout
     * declares under the literal id 2131362443. The skin-typed fields around it accept only that
     * skin class or its subclasses.
     */
    public final TextView couponPriceView;
    public final QSSkinImageView couponSelectView;
    /**
     * Plain ImageView bound from the literal id 2131362445. As with couponPriceView, the loose
     * type means the layout may swap in any ImageView subclass without breaking bind.
     */
    public final ImageView couponTagView;
    public final QSSkinTextView couponTitleView;
    /**
     * Typed as the module's own JDCoursePayChannelView. The layout must declare that class or a
     * subclass under courseChannelView, or the cast in bind throws ClassCastException instead of
     * the missing-view error.
     */
    public final JDCoursePayChannelView courseChannelView;
    public final ConstraintLayout flashDiscountLayout;
    public final QSSkinTextView flashDiscountPriceView;
    public final QSSkinTextView flashDiscountTitleView;
    public final QSSkinTextView fullReductionDiscountPriceView;
    public final QSSkinImageView fullReductionDiscountSelectView;
    public final QSSkinTextView fullReductionDiscountTitleView;
    public final QSSkinImageView imgCheckVipProtocol;
    public final ConstraintLayout layoutAllPrice;
    public final QSSkinLinearLayout layoutBottom;
    public final QSSkinConstraintLayout layoutCount;
    /**
     * Typed as a QMUI library layout, unlike the skin layouts around it. The view under
     * layoutCouponSelect must be a QMUILinearLayout or subclass for the cast in bind to pass.
     */
    public final QMUILinearLayout layoutCouponSelect;
    public final ConstraintLayout layoutFullReductionDiscount;
    /**
     * Bound from the literal id 2131363894. A layout change that renames this view must also
     * update both places in bind that use the literal.
     */
    public final QSSkinLinearLayout layoutItemFold;
    public final ConstraintLayout layoutTop;
    public final QSSkinLinearLayout layoutVipProtocol;
    public final QSSkinButtonView payView;
    /**
     * Holds only the reference found under the literal id 2131364948. Nothing in this class sets
     * an adapter or layout manager, so the code that owns the binding has to configure the list
     * before it shows items.
     */
    public final RecyclerView productRecyclerView;
    /**
     * Private, unlike every child field, and exposed only through getRoot. It is the very view
     * passed to bind, not one found by id, so it is the only field bind does not null-check.
     */
    private final QSSkinConstraintLayout rootView;
    /**
     * Typed as the project's StatusView and bound from the literal id 2131365650. The layout must
     * use that class or a subclass for the cast in bind to pass.
     */
    public final StatusView statusView;
    public final QSSkinTextView textAllPayPrice;
    public final QSSkinTextView textAllPayPriceUni;
    public final QSSkinTextView textAllPrice;
    public final QSSkinTextView textAllPriceUni;
    public final QSSkinTextView textAllUnit;
    /**
     * Bound from the literal id 2131365862. Like the other literal-id fields, its lookup and its
     * failure branch must carry the same number.
     */
    public final QSSkinTextView textCouponTips;
    /**
     * Typed AppCompatTextView, which is stricter than the plain TextView fields. A plain TextView
     * declared under textFold would make the cast in bind throw, even though the view exists.
     */
    public final AppCompatTextView textFold;
    public final QSSkinTextView textPayDetail;
    public final AppCompatTextView textVipProtocol1;
    public final AppCompatTextView textVipProtocol2;
    /**
     * Typed as the QMUI link text view and bound from the literal id 2131366347. A plain text view
     * under that id would fail the cast in bind.
     */
    public final QMUILinkTextView tipView;
    /**
     * Bound from the literal id 2131366424. The two unit fields that follow each have their own
     * resource id, so all three views must exist in the layout.
     */
    public final QSSkinTextView totalPriceView;
    public final QSSkinTextView totalPriceViewUnit;
    /**
     * Separate from totalPriceViewUnit: bind looks up total_price_view_unit1 and
     * total_price_view_unit independently. A layout that drops either one makes bind throw naming
     * that id.
     */
    public final QSSkinTextView totalPriceViewUnit1;
    /**
     * This field and the next are plain TextView rather than a skin type, so bind's casts accept
     * any TextView subclass under vip_card_des_view and vip_card_discount_price_view.
     */
    public final TextView vipCardDesView;
    public final TextView vipCardDiscountPriceView;
    public final QSSkinTextView vipCardDiscountPriceViewUnit;
    public final QSSkinTextView vipCardDiscountTipView;
    public final ConstraintLayout vipDiscountLayout;
    public final QSSkinTextView vipDiscountPriceView;
    public final QSSkinImageView vipDiscountSelectView;
    public final QSSkinTextView vipDiscountTitleView;
    /**
     * Shares the root's class, QSSkinConstraintLayout, but is a separate child found under
     * vip_layout. It is not the root: getRoot returns rootView, not this field.
     */
    public final QSSkinConstraintLayout vipLayout;
    public final AppCompatTextView vipOriginPriceView;
    public final QSSkinButtonView vipPredictView;
    public final QSSkinTextView vipPriceView;
    public final AppCompatTextView vipRuleView;
    /**
     * Last in both field order and lookup order. The constructor call in bind is reached only
     * after this lookup also returns non-null.
     */
    public final QSSkinImageView vipSelectView;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument. The constructor itself checks nothing and only stores the references, so calling
     * it from elsewhere would bypass the missing-view check.
     */
    private JdCourseShopCartPayActivityBinding(QSSkinConstraintLayout rootView, View bottomLine, ConstraintLayout couponDiscountLayout, TextView couponPriceView, QSSkinImageView couponSelectView, ImageView couponTagView, QSSkinTextView couponTitleView, JDCoursePayChannelView courseChannelView, ConstraintLayout flashDiscountLayout, QSSkinTextView flashDiscountPriceView, QSSkinTextView flashDiscountTitleView, QSSkinTextView fullReductionDiscountPriceView, QSSkinImageView fullReductionDiscountSelectView, QSSkinTextView fullReductionDiscountTitleView, QSSkinImageView imgCheckVipProtocol, ConstraintLayout layoutAllPrice, QSSkinLinearLayout layoutBottom, QSSkinConstraintLayout layoutCount, QMUILinearLayout layoutCouponSelect, ConstraintLayout layoutFullReductionDiscount, QSSkinLinearLayout layoutItemFold, ConstraintLayout layoutTop, QSSkinLinearLayout layoutVipProtocol, QSSkinButtonView payView, RecyclerView productRecyclerView, StatusView statusView, QSSkinTextView textAllPayPrice, QSSkinTextView textAllPayPriceUni, QSSkinTextView textAllPrice, QSSkinTextView textAllPriceUni, QSSkinTextView textAllUnit, QSSkinTextView textCouponTips, AppCompatTextView textFold, QSSkinTextView textPayDetail, AppCompatTextView textVipProtocol1, AppCompatTextView textVipProtocol2, QMUILinkTextView tipView, QSSkinTextView totalPriceView, QSSkinTextView totalPriceViewUnit, QSSkinTextView totalPriceViewUnit1, TextView vipCardDesView, TextView vipCardDiscountPriceView, QSSkinTextView vipCardDiscountPriceViewUnit, QSSkinTextView vipCardDiscountTipView, ConstraintLayout vipDiscountLayout, QSSkinTextView vipDiscountPriceView, QSSkinImageView vipDiscountSelectView, QSSkinTextView vipDiscountTitleView, QSSkinConstraintLayout vipLayout, AppCompatTextView vipOriginPriceView, QSSkinButtonView vipPredictView, QSSkinTextView vipPriceView, AppCompatTextView vipRuleView, QSSkinImageView vipSelectView) {
        // The root is stored first, and the children follow in parameter order, which is
        // alphabetical by field name. The call in bind passes arguments in exactly this order.
        // Many neighbouring parameters share a type, so an argument inserted at a mismatched
        // position would compile and silently bind one view to another's field.
        this.rootView = rootView;
        // bottomLine comes right after the root, matching its place as the first lookup in bind.
        // That lookup also fixes the default id that bind holds before any check runs.
        this.bottomLine = bottomLine;
        this.couponDiscountLayout = couponDiscountLayout;
        this.couponPriceView = couponPriceView;
        this.couponSelectView = couponSelectView;
        this.couponTagView = couponTagView;
        this.couponTitleView = couponTitleView;
        this.courseChannelView = courseChannelView;
        this.flashDiscountLayout = flashDiscountLayout;
        this.flashDiscountPriceView = flashDiscountPriceView;
        this.flashDiscountTitleView = flashDiscountTitleView;
        this.fullReductionDiscountPriceView = fullReductionDiscountPriceView;
        this.fullReductionDiscountSelectView = fullReductionDiscountSelectView;
        this.fullReductionDiscountTitleView = fullReductionDiscountTitleView;
        this.imgCheckVipProtocol = imgCheckVipProtocol;
        this.layoutAllPrice = layoutAllPrice;
        this.layoutBottom = layoutBottom;
        this.layoutCount = layoutCount;
        this.layoutCouponSelect = layoutCouponSelect;
        this.layoutFullReductionDiscount = layoutFullReductionDiscount;
        this.layoutItemFold = layoutItemFold;
        this.layoutTop = layoutTop;
        this.layoutVipProtocol = layoutVipProtocol;
        this.payView = payView;
        // productRecyclerView and statusView are both bound from literal ids in bind. Here they
        // are stored like any other child, with no setup beyond the assignment.
        this.productRecyclerView = productRecyclerView;
        this.statusView = statusView;
        this.textAllPayPrice = textAllPayPrice;
        this.textAllPayPriceUni = textAllPayPriceUni;
        this.textAllPrice = textAllPrice;
        this.textAllPriceUni = textAllPriceUni;
        this.textAllUnit = textAllUnit;
        this.textCouponTips = textCouponTips;
        this.textFold = textFold;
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
        // After this last assignment every final field is set, and none can be reassigned.
        // Re-inflating the layout needs a new binding from inflate or bind, because this instance
        // cannot be pointed at new views.
        this.vipSelectView = vipSelectView;
    }

    /**
     * Narrows the interface's View return type to QSSkinConstraintLayout through a covariant
     * return. Callers holding this class get the skin layout without casting, while callers
     * holding ViewBinding still get a View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public QSSkinConstraintLayout getRoot() {
        // Returns the object that was passed to bind. After inflate it is the root inflated from
        // the layout, whether or not inflate also added it to a parent.
        return this.rootView;
    }

    /**
     * Inflates without a parent. The inflater then has no parent to build LayoutParams from, so
     * the root's layout_ attributes from the XML are not applied until whoever adds the root
     * supplies params.
     */
    public static JdCourseShopCartPayActivityBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The false keeps this path away
        // from parent.addView, which would be called on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, the method calls addView on
     * parent, and a null parent there throws NullPointerException before bind runs.
     */
    public static JdCourseShopCartPayActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. The inflater then returns the layout's
        // own root rather than parent, while a non-null parent still lets it turn the root's
        // layout_ attributes into LayoutParams.
        View root = inflater.inflate(R.layout.jd_course_shop_cart_pay_activity, parent, false);
        // Attaching by hand here, instead of through the inflater, keeps root as the value handed
        // to bind. bind casts its argument to QSSkinConstraintLayout, and passing parent would
        // look up views from the wrong starting point.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A failed lookup therefore throws while the new root is
        // already a child of parent, and the caller's exception handling has to deal with that
        // attached view.
        return bind(root);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static JdCourseShopCartPayActivityBinding bind(View rootView) {
        // Declared before the first check because it is assigned inside the combined condition two
        // lines down. The constructor call at the end of the chain then reads it.
        ConstraintLayout couponDiscountLayout;
        // id holds the resource id to report if a lookup fails. Each failure branch below sets it
        // before it is read, and the success path returns before the read. The value it starts
        // with is therefore what the first branch would report anyway.
        int id = 2131362044;
        // Stored as View with no cast. findChildViewById returns null when no view under rootView
        // carries this id, and that null sends control to the final else branch.
        View bottomLine = ViewBindings.findChildViewById(rootView, 2131362044);
        // The && short-circuits, so coupon_discount_layout is looked up only after bottomLine is
        // found. If either fails, control reaches the single else at the bottom, which re-tests
        // bottomLine to tell the two cases apart.
        if (bottomLine != null && (couponDiscountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coupon_discount_layout)) != null) {
            // From here on each lookup has its own if, and the else paired with that if sets id to
            // that view's id. A cast applied to null succeeds in Java, so a missing view always
            // reaches the null check. A view of the wrong class throws ClassCastException here
            // instead.
            TextView couponPriceView = (TextView) ViewBindings.findChildViewById(rootView, 2131362443);
            if (couponPriceView != null) {
                QSSkinImageView couponSelectView = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.coupon_select_view);
                if (couponSelectView != null) {
                    ImageView couponTagView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362445);
                    if (couponTagView != null) {
                        QSSkinTextView couponTitleView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.coupon_title_view);
                        if (couponTitleView != null) {
                            // The cast to the module's channel view class is the narrowest in the
                            // chain. A layout that puts another view under courseChannelView fails
                            // at this line with ClassCastException, so the missing-view message
                            // never appears for it.
                            JDCoursePayChannelView courseChannelView = (JDCoursePayChannelView) ViewBindings.findChildViewById(rootView, R.id.courseChannelView);
                            if (courseChannelView != null) {
                                ConstraintLayout flashDiscountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.flash_discount_layout);
                                if (flashDiscountLayout != null) {
                                    QSSkinTextView flashDiscountPriceView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.flash_discount_price_view);
                                    if (flashDiscountPriceView != null) {
                                        QSSkinTextView flashDiscountTitleView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.flash_discount_title_view);
                                        if (flashDiscountTitleView != null) {
                                            QSSkinTextView fullReductionDiscountPriceView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.full_reduction_discount_price_view);
                                            if (fullReductionDiscountPriceView != null) {
                                                QSSkinImageView fullReductionDiscountSelectView = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.full_reduction_discount_select_view);
                                                if (fullReductionDiscountSelectView != null) {
                                                    QSSkinTextView fullReductionDiscountTitleView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.full_reduction_discount_title_view);
                                                    if (fullReductionDiscountTitleView != null) {
                                                        // The lookups from here through layoutVipProtocol
                                                        // run in the same alphabetical order as the fields.
                                                        // That order sets which id is reported when several
                                                        // views are missing at once.
                                                        QSSkinImageView imgCheckVipProtocol = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.imgCheckVipProtocol);
                                                        if (imgCheckVipProtocol != null) {
                                                            ConstraintLayout layoutAllPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAllPrice);
                                                            if (layoutAllPrice != null) {
                                                                QSSkinLinearLayout layoutBottom = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
                                                                if (layoutBottom != null) {
                                                                    QSSkinConstraintLayout layoutCount = (QSSkinConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCount);
                                                                    if (layoutCount != null) {
                                                                        // The only QMUI layout class among the lookups. Its
                                                                        // cast must agree with the field type and the
                                                                        // constructor parameter, or the code does not
                                                                        // compile.
                                                                        QMUILinearLayout layoutCouponSelect = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCouponSelect);
                                                                        if (layoutCouponSelect != null) {
                                                                            ConstraintLayout layoutFullReductionDiscount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_full_reduction_discount);
                                                                            if (layoutFullReductionDiscount != null) {
                                                                                // Uses the literal id 2131363894, not a named
                                                                                // constant. The matching else branch uses the same
                                                                                // literal, so the two must change together or the
                                                                                // error message would name a different view than the
                                                                                // one looked up.
                                                                                QSSkinLinearLayout layoutItemFold = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, 2131363894);
                                                                                if (layoutItemFold != null) {
                                                                                    ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTop);
                                                                                    if (layoutTop != null) {
                                                                                        QSSkinLinearLayout layoutVipProtocol = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutVipProtocol);
                                                                                        if (layoutVipProtocol != null) {
                                                                                            QSSkinButtonView payView = (QSSkinButtonView) ViewBindings.findChildViewById(rootView, R.id.pay_view);
                                                                                            if (payView != null) {
                                                                                                // Another literal-id lookup, 2131364948. The binding
                                                                                                // only finds the list view here; configuring it is
                                                                                                // left to the caller.
                                                                                                RecyclerView productRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364948);
                                                                                                if (productRecyclerView != null) {
                                                                                                    // The literal 2131365650 appears here and again in
                                                                                                    // its failure branch, so both must change together.
                                                                                                    StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, 2131365650);
                                                                                                    if (statusView != null) {
                                                                                                        // The four price-text lookups that follow use named
                                                                                                        // ids and the skin text view type. A plain TextView
                                                                                                        // under any of them would fail the cast, not the
                                                                                                        // null check.
                                                                                                        QSSkinTextView textAllPayPrice = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textAllPayPrice);
                                                                                                        if (textAllPayPrice != null) {
                                                                                                            QSSkinTextView textAllPayPriceUni = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textAllPayPriceUni);
                                                                                                            if (textAllPayPriceUni != null) {
                                                                                                                QSSkinTextView textAllPrice = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textAllPrice);
                                                                                                                if (textAllPrice != null) {
                                                                                                                    QSSkinTextView textAllPriceUni = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textAllPriceUni);
                                                                                                                    if (textAllPriceUni != null) {
                                                                                                                        QSSkinTextView textAllUnit = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textAllUnit);
                                                                                                                        if (textAllUnit != null) {
                                                                                                                            QSSkinTextView textCouponTips = (QSSkinTextView) ViewBindings.findChildViewById(rootView, 2131365862);
                                                                                                                            if (textCouponTips != null) {
                                                                                                                                // Casts to AppCompatTextView, which rejects a plain
                                                                                                                                // TextView. The same holds for the two protocol text
                                                                                                                                // lookups below.
                                                                                                                                AppCompatTextView textFold = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textFold);
                                                                                                                                if (textFold != null) {
                                                                                                                                    QSSkinTextView textPayDetail = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.textPayDetail);
                                                                                                                                    if (textPayDetail != null) {
                                                                                                                                        AppCompatTextView textVipProtocol1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textVipProtocol1);
                                                                                                                                        if (textVipProtocol1 != null) {
                                                                                                                                            AppCompatTextView textVipProtocol2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textVipProtocol2);
                                                                                                                                            if (textVipProtocol2 != null) {
                                                                                                                                                // Literal id 2131366347, cast to the QMUI link text
                                                                                                                                                // view. The cast fails if the layout declares a
                                                                                                                                                // plain text view under that id.
                                                                                                                                                QMUILinkTextView tipView = (QMUILinkTextView) ViewBindings.findChildViewById(rootView, 2131366347);
                                                                                                                                                if (tipView != null) {
                                                                                                                                                    // Literal id 2131366424, followed by two unit
                                                                                                                                                    // lookups with their own named ids. All three must
                                                                                                                                                    // be present for the chain to continue.
                                                                                                                                                    QSSkinTextView totalPriceView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, 2131366424);
                                                                                                                                                    if (totalPriceView != null) {
                                                                                                                                                        QSSkinTextView totalPriceViewUnit = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.total_price_view_unit);
                                                                                                                                                        if (totalPriceViewUnit != null) {
                                                                                                                                                            QSSkinTextView totalPriceViewUnit1 = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.total_price_view_unit1);
                                                                                                                                                            if (totalPriceViewUnit1 != null) {
                                                                                                                                                                // Plain TextView casts for this lookup and the next.
                                                                                                                                                                // They are looser than the skin-typed lookups that
                                                                                                                                                                // follow.
                                                                                                                                                                TextView vipCardDesView = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_card_des_view);
                                                                                                                                                                if (vipCardDesView != null) {
                                                                                                                                                                    TextView vipCardDiscountPriceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_card_discount_price_view);
                                                                                                                                                                    if (vipCardDiscountPriceView != null) {
                                                                                                                                                                        QSSkinTextView vipCardDiscountPriceViewUnit = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.vip_card_discount_price_view_unit);
                                                                                                                                                                        if (vipCardDiscountPriceViewUnit != null) {
                                                                                                                                                                            QSSkinTextView vipCardDiscountTipView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.vip_card_discount_tip_view);
                                                                                                                                                                            if (vipCardDiscountTipView != null) {
                                                                                                                                                                                ConstraintLayout vipDiscountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vip_discount_layout);
                                                                                                                                                                                if (vipDiscountLayout != null) {
                                                                                                                                                                                    QSSkinTextView vipDiscountPriceView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.vip_discount_price_view);
                                                                                                                                                                                    if (vipDiscountPriceView != null) {
                                                                                                                                                                                        QSSkinImageView vipDiscountSelectView = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.vip_discount_select_view);
                                                                                                                                                                                        if (vipDiscountSelectView != null) {
                                                                                                                                                                                            QSSkinTextView vipDiscountTitleView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.vip_discount_title_view);
                                                                                                                                                                                            if (vipDiscountTitleView != null) {
                                                                                                                                                                                                // vip_layout is cast to the same skin class as the
                                                                                                                                                                                                // root, but it is looked up as a child. It is found
                                                                                                                                                                                                // under rootView rather than being rootView itself.
                                                                                                                                                                                                QSSkinConstraintLayout vipLayout = (QSSkinConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vip_layout);
                                                                                                                                                                                                if (vipLayout != null) {
                                                                                                                                                                                                    AppCompatTextView vipOriginPriceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vip_origin_price_view);
                                                                                                                                                                                                    if (vipOriginPriceView != null) {
                                                                                                                                                                                                        QSSkinButtonView vipPredictView = (QSSkinButtonView) ViewBindings.findChildViewById(rootView, R.id.vip_predict_view);
                                                                                                                                                                                                        if (vipPredictView != null) {
                                                                                                                                                                                                            QSSkinTextView vipPriceView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.vip_price_view);
                                                                                                                                                                                                            if (vipPriceView != null) {
                                                                                                                                                                                                                AppCompatTextView vipRuleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vip_rule_view);
                                                                                                                                                                                                                if (vipRuleView != null) {
                                                                                                                                                                                                                    // The 53rd and last child lookup. Its non-null
                                                                                                                                                                                                                    // result is the only way to reach the constructor
                                                                                                                                                                                                                    // call below.
                                                                                                                                                                                                                    QSSkinImageView vipSelectView = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.vip_select_view);
                                                                                                                                                                                                                    if (vipSelectView != null) {
                                                                                                                                                                                                                        // Reached only when all 53 lookups have returned
                                                                                                                                                                                                                        // non-null. Only at this point is rootView cast to
                                                                                                                                                                                                                        // QSSkinConstraintLayout. A root of another class
                                                                                                                                                                                                                        // would pass every child lookup and then throw
                                                                                                                                                                                                                        // ClassCastException here rather than a missing-view
                                                                                                                                                                                                                        // error.
                                                                                                                                                                                                                        return new JdCourseShopCartPayActivityBinding((QSSkinConstraintLayout) rootView, bottomLine, couponDiscountLayout, couponPriceView, couponSelectView, couponTagView, couponTitleView, courseChannelView, flashDiscountLayout, flashDiscountPriceView, flashDiscountTitleView, fullReductionDiscountPriceView, fullReductionDiscountSelectView, fullReductionDiscountTitleView, imgCheckVipProtocol, layoutAllPrice, layoutBottom, layoutCount, layoutCouponSelect, layoutFullReductionDiscount, layoutItemFold, layoutTop, layoutVipProtocol, payView, productRecyclerView, statusView, textAllPayPrice, textAllPayPriceUni, textAllPrice, textAllPriceUni, textAllUnit, textCouponTips, textFold, textPayDetail, textVipProtocol1, textVipProtocol2, tipView, totalPriceView, totalPriceViewUnit, totalPriceViewUnit1, vipCardDesView, vipCardDiscountPriceView, vipCardDiscountPriceViewUnit, vipCardDiscountTipView, vipDiscountLayout, vipDiscountPriceView, vipDiscountSelectView, vipDiscountTitleView, vipLayout, vipOriginPriceView, vipPredictView, vipPriceView, vipRuleView, vipSelectView);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    // Plain statement rather than an else: the if above
                                                                                                                                                                                                                    // returns on success, so falling through to this
                                                                                                                                                                                                                    // line means only that vipSelectView's lookup
                                                                                                                                                                                                                    // returned null.
                                                                                                                                                                                                                    id = R.id.vip_select_view;
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // Each else from here outward pairs with the if one
                                                                                                                                                                                                                    // level in. For example, a null vipRuleView skips
                                                                                                                                                                                                                    // its inner if, lands here, and leads to a message
                                                                                                                                                                                                                    // naming vip_rule_view.
                                                                                                                                                                                                                    id = R.id.vip_rule_view;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                id = R.id.vip_price_view;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.vip_predict_view;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.vip_origin_price_view;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.vip_layout;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = R.id.vip_discount_title_view;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.vip_discount_select_view;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.vip_discount_price_view;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.vip_discount_layout;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = R.id.vip_card_discount_tip_view;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.vip_card_discount_price_view_unit;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.vip_card_discount_price_view;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.vip_card_des_view;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.total_price_view_unit1;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.total_price_view_unit;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Same literal as the totalPriceView lookup. If one
                                                                                                                                                        // number is changed without the other, a missing
                                                                                                                                                        // view there would be reported under the wrong name.
                                                                                                                                                        id = 2131366424;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Mirrors the literal in the tipView lookup. The two
                                                                                                                                                    // values must stay equal so that the report matches
                                                                                                                                                    // the failed lookup.
                                                                                                                                                    id = 2131366347;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.textVipProtocol2;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.textVipProtocol1;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.textPayDetail;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.textFold;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Mirrors the literal in the textCouponTips lookup.
                                                                                                                                // Both numbers must stay equal for the message to
                                                                                                                                // name the view that was actually missing.
                                                                                                                                id = 2131365862;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.textAllUnit;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.textAllPriceUni;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.textAllPrice;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.textAllPayPriceUni;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.textAllPayPrice;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Mirrors the statusView lookup's literal. It is
                                                                                                        // reported when that lookup returns null even though
                                                                                                        // the views before it were found.
                                                                                                        id = 2131365650;
                                                                                                    }
                                                                                                } else {
                                                                                                    // Mirrors the productRecyclerView lookup's literal.
                                                                                                    // The failure message for that view depends on the
                                                                                                    // two numbers matching.
                                                                                                    id = 2131364948;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.pay_view;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.layoutVipProtocol;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.layoutTop;
                                                                                    }
                                                                                } else {
                                                                                    // Mirrors the layoutItemFold lookup's literal.
                                                                                    // Changing the id in one place only would misreport
                                                                                    // which view is absent.
                                                                                    id = 2131363894;
                                                                                }
                                                                            } else {
                                                                                id = R.id.layout_full_reduction_discount;
                                                                            }
                                                                        } else {
                                                                            id = R.id.layoutCouponSelect;
                                                                        }
                                                                    } else {
                                                                        id = R.id.layoutCount;
                                                                    }
                                                                } else {
                                                                    id = R.id.layoutBottom;
                                                                }
                                                            } else {
                                                                id = R.id.layoutAllPrice;
                                                            }
                                                        } else {
                                                            id = R.id.imgCheckVipProtocol;
                                                        }
                                                    } else {
                                                        id = R.id.full_reduction_discount_title_view;
                                                    }
                                                } else {
                                                    id = R.id.full_reduction_discount_select_view;
                                                }
                                            } else {
                                                id = R.id.full_reduction_discount_price_view;
                                            }
                                        } else {
                                            id = R.id.flash_discount_title_view;
                                        }
                                    } else {
                                        id = R.id.flash_discount_price_view;
                                    }
                                } else {
                                    id = R.id.flash_discount_layout;
                                }
                            } else {
                                id = R.id.courseChannelView;
                            }
                        } else {
                            id = R.id.coupon_title_view;
                        }
                    } else {
                        // Mirrors the couponTagView lookup's literal. This branch is taken only
                        // after bottomLine through couponSelectView were all found.
                        id = 2131362445;
                    }
                } else {
                    id = R.id.coupon_select_view;
                }
            } else {
                // Mirrors the couponPriceView lookup's literal. It is the first branch that needs
                // no re-test, because this lookup sits in its own if.
                id = 2131362443;
            }
        } else {
            // The only branch that has to re-test, because two lookups shared one condition. A
            // null bottomLine means the first lookup failed. Otherwise bottomLine was found and
            // the coupon_discount_layout lookup returned null.
            id = bottomLine == null ? 2131362044 : R.id.coupon_discount_layout;
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example an
        // entry vip_rule_view under type id. If rootView's resources do not know the id, it throws
        // Resources.NotFoundException instead of returning a name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a layout missing a required view fails at bind time
        // rather than at a later field access. Only the first missing view in lookup order is
        // named. For example, with both couponTagView and vipSelectView absent, the message names
        // only couponTagView's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
