/*
 * Binds the views of the consult_self_detail_activity_consultant layout to typed final fields, so
 * callers reach each one without their own id lookups. The inflate overloads build the view tree
 * from that layout resource and always hand its root to bind. bind looks up every required child
 * by id and then either builds the binding with all of them or throws naming the first id it could
 * not find. The constructor is private, so bind is the only way an instance is made, and getRoot
 * hands back the top-level ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.ConsultantColumnView;
import com.valneno.module.consult.detail.view.ConsultantGoodAtView;
import com.valneno.module.consult.detail.view.ConsultantIntroductionView;
import com.valneno.module.consult.detail.view.ConsultantNoticeView;
import com.valneno.module.consult.detail.view.ConsultantPriceSetView;
import com.valneno.module.consult.detail.view.ConsultantRmdView;
import com.valneno.module.consult.detail.view.ConsultantRoomView;
import com.valneno.module.consult.detail.view.ConsultantSendWWordView;
import com.valneno.module.consult.detail.view.ConsultantTimeView;
import com.valneno.module.consult.detail.view.ConsultantTypeView;
import com.valneno.module.consult.detail.view.ConsultantWorksView;
import com.valneno.module.consult.detail.view.JDConsultantDetailRmdRecyclerView;
import com.valneno.module.consult.selfdetail.view.ConsultantSelfProfessionalView;
import com.valneno.module.consult.selfdetail.view.header.JDConsultantSelfHeaderView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so a binding always
 * refers to the single view tree it was built from and cannot be pointed at another one.
 */
public final class ConsultSelfDetailActivityConsultantBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to ConstraintLayout in bind; it is private and exposed only
     * through getRoot, while the child views below are public.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view found under the R.id of the same name; bind guarantees none
     * is null when the object is created, which is what the NonNull annotations promise to
     * callers.
     */
    @NonNull
    public final QMUILinearLayout btnAppointment;

    @NonNull
    public final AppCompatTextView btnAppointmentHint;

    @NonNull
    public final AppCompatTextView btnAppointmentText;

    @NonNull
    public final AppCompatTextView btnConnectTa;

    @NonNull
    public final LinearLayout btnFollow;

    @NonNull
    public final LinearLayout btnService;

    @NonNull
    public final ConsultantColumnView columnView;

    @NonNull
    public final ConsultantGoodAtView goodAtView;

    @NonNull
    public final JDConsultantSelfHeaderView headInfoView;

    @NonNull
    public final ConsultantIntroductionView introductionView;

    @NonNull
    public final AppCompatImageView ivFollowBtn;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutBtns;

    @NonNull
    public final QMUIConstraintLayout layoutTabs;

    @NonNull
    public final ConsultantNoticeView noticeView;

    @NonNull
    public final ConsultantSelfProfessionalView professionalView;

    @NonNull
    public final ConsultantRmdView rmdView;

    @NonNull
    public final ConsultantRoomView roomView;

    @NonNull
    public final JDConsultantDetailRmdRecyclerView rvRmdConsultants;

    @NonNull
    public final ConsultantSendWWordView sendWordView;

    @NonNull
    public final ConsultantPriceSetView specialPriceView;

    @NonNull
    public final SmartRefreshLayout srlConsultantDetail;

    @NonNull
    public final StatusView statusConsultDetail;

    @NonNull
    public final NestedScrollView svConsultantDetail;

    /**
     * The four tab containers, their text views and their dividers are separate fields with
     * matching number suffixes; nothing here links them, so any pairing between them is kept by
     * the code that uses the binding.
     */
    @NonNull
    public final FrameLayout tab1;

    @NonNull
    public final FrameLayout tab2;

    @NonNull
    public final FrameLayout tab3;

    @NonNull
    public final FrameLayout tab4;

    @NonNull
    public final QMUIRadiusImageView2 tabDivider1;

    @NonNull
    public final QMUIRadiusImageView2 tabDivider2;

    @NonNull
    public final QMUIRadiusImageView2 tabDivider3;

    @NonNull
    public final QMUIRadiusImageView2 tabDivider4;

    @NonNull
    public final ConsultantTimeView timeView;

    @NonNull
    public final AppCompatTextView tvConsultantStatusHint;

    @NonNull
    public final AppCompatTextView tvFollowBtn;

    @NonNull
    public final AppCompatTextView tvTab1;

    @NonNull
    public final AppCompatTextView tvTab2;

    @NonNull
    public final AppCompatTextView tvTab3;

    @NonNull
    public final AppCompatTextView tvTab4;

    @NonNull
    public final ConsultantTypeView typeView;

    @NonNull
    public final ConsultantWorksView worksView;

    /**
     * Private so only bind can call it, and it performs no checks of its own: it trusts bind to
     * have found every argument, and the parameter order must match the argument order in bind's
     * return statement exactly, since many neighbouring parameters share a type and a swap would
     * still compile.
     */
    private ConsultSelfDetailActivityConsultantBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUILinearLayout btnAppointment, @NonNull AppCompatTextView btnAppointmentHint,
            @NonNull AppCompatTextView btnAppointmentText, @NonNull AppCompatTextView btnConnectTa,
            @NonNull LinearLayout btnFollow, @NonNull LinearLayout btnService,
            @NonNull ConsultantColumnView columnView, @NonNull ConsultantGoodAtView goodAtView,
            @NonNull JDConsultantSelfHeaderView headInfoView, @NonNull ConsultantIntroductionView introductionView,
            @NonNull AppCompatImageView ivFollowBtn, @NonNull ConstraintLayout layoutBottom,
            @NonNull LinearLayout layoutBtns, @NonNull QMUIConstraintLayout layoutTabs,
            @NonNull ConsultantNoticeView noticeView, @NonNull ConsultantSelfProfessionalView professionalView,
            @NonNull ConsultantRmdView rmdView, @NonNull ConsultantRoomView roomView,
            @NonNull JDConsultantDetailRmdRecyclerView rvRmdConsultants,
            @NonNull ConsultantSendWWordView sendWordView, @NonNull ConsultantPriceSetView specialPriceView,
            @NonNull SmartRefreshLayout srlConsultantDetail, @NonNull StatusView statusConsultDetail,
            @NonNull NestedScrollView svConsultantDetail, @NonNull FrameLayout tab1, @NonNull FrameLayout tab2,
            @NonNull FrameLayout tab3, @NonNull FrameLayout tab4, @NonNull QMUIRadiusImageView2 tabDivider1,
            @NonNull QMUIRadiusImageView2 tabDivider2, @NonNull QMUIRadiusImageView2 tabDivider3,
            @NonNull QMUIRadiusImageView2 tabDivider4, @NonNull ConsultantTimeView timeView,
            @NonNull AppCompatTextView tvConsultantStatusHint, @NonNull AppCompatTextView tvFollowBtn,
            @NonNull AppCompatTextView tvTab1, @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTab3,
            @NonNull AppCompatTextView tvTab4, @NonNull ConsultantTypeView typeView,
            @NonNull ConsultantWorksView worksView) {
        // Plain assignments in field order; nothing is copied or wrapped, so each field is the
        // same view object that bind located.
        this.rootView = rootView;
        this.btnAppointment = btnAppointment;
        this.btnAppointmentHint = btnAppointmentHint;
        this.btnAppointmentText = btnAppointmentText;
        this.btnConnectTa = btnConnectTa;
        this.btnFollow = btnFollow;
        this.btnService = btnService;
        this.columnView = columnView;
        this.goodAtView = goodAtView;
        this.headInfoView = headInfoView;
        this.introductionView = introductionView;
        this.ivFollowBtn = ivFollowBtn;
        this.layoutBottom = layoutBottom;
        this.layoutBtns = layoutBtns;
        this.layoutTabs = layoutTabs;
        this.noticeView = noticeView;
        this.professionalView = professionalView;
        this.rmdView = rmdView;
        this.roomView = roomView;
        this.rvRmdConsultants = rvRmdConsultants;
        this.sendWordView = sendWordView;
        this.specialPriceView = specialPriceView;
        this.srlConsultantDetail = srlConsultantDetail;
        this.statusConsultDetail = statusConsultDetail;
        this.svConsultantDetail = svConsultantDetail;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabDivider1 = tabDivider1;
        this.tabDivider2 = tabDivider2;
        this.tabDivider3 = tabDivider3;
        this.tabDivider4 = tabDivider4;
        this.timeView = timeView;
        this.tvConsultantStatusHint = tvConsultantStatusHint;
        this.tvFollowBtn = tvFollowBtn;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.typeView = typeView;
        this.worksView = worksView;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent: the inflater then has no parent to build the root's
     * layout params from, so the root's own layout attributes from the XML are not turned into
     * LayoutParams until it is added somewhere.
     */
    @NonNull
    public static ConsultSelfDetailActivityConsultantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise the addView call below
     * throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ConsultSelfDetailActivityConsultantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, yet it still receives parent so it can create
        // layout params matching that parent; attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.consult_self_detail_activity_consultant, parent, false);
        if (attachToParent) {
            // Adding by hand, instead of letting the inflater attach, keeps root as the inflated
            // layout root rather than the parent, which is what bind needs to find the children
            // under it.
            parent.addView(root);
        }
        // Every inflated tree goes through bind, so a layout missing a required id fails here with
        // the exception built at the end of bind.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout whose descendants include all 41 ids below; a
     * root of another type passes every lookup and only fails with ClassCastException at the final
     * constructor call.
     */
    @NonNull
    public static ConsultSelfDetailActivityConsultantBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup failed, which the error path turns into a resource name.
        int id;
        // Labeled block used as a single exit for failure: each break skips the return and falls
        // through to the throw, so the lookups stop at the first missing view.
        missingId: {
            id = R.id.btnAppointment;
            // The generic result type is inferred from the local variable, so a view that has this
            // id but a different class throws ClassCastException here instead of taking the
            // missing-id path.
            QMUILinearLayout btnAppointment = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointment == null) {
                break missingId;
            }

            id = R.id.btnAppointmentHint;
            AppCompatTextView btnAppointmentHint = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointmentHint == null) {
                break missingId;
            }

            id = R.id.btnAppointmentText;
            AppCompatTextView btnAppointmentText = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointmentText == null) {
                break missingId;
            }

            id = R.id.btnConnectTa;
            AppCompatTextView btnConnectTa = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectTa == null) {
                break missingId;
            }

            id = R.id.btnFollow;
            LinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btnService;
            LinearLayout btnService = ViewBindings.findChildViewById(rootView, id);
            if (btnService == null) {
                break missingId;
            }

            id = R.id.columnView;
            ConsultantColumnView columnView = ViewBindings.findChildViewById(rootView, id);
            if (columnView == null) {
                break missingId;
            }

            id = R.id.goodAtView;
            ConsultantGoodAtView goodAtView = ViewBindings.findChildViewById(rootView, id);
            if (goodAtView == null) {
                break missingId;
            }

            // Lookups run in the order of the fields, so when several ids are absent the message
            // names the earliest one, for example headInfoView rather than worksView if both are
            // missing.
            id = R.id.headInfoView;
            JDConsultantSelfHeaderView headInfoView = ViewBindings.findChildViewById(rootView, id);
            if (headInfoView == null) {
                break missingId;
            }

            id = R.id.introductionView;
            ConsultantIntroductionView introductionView = ViewBindings.findChildViewById(rootView, id);
            if (introductionView == null) {
                break missingId;
            }

            id = R.id.ivFollowBtn;
            AppCompatImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowBtn == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutBtns;
            LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtns == null) {
                break missingId;
            }

            id = R.id.layoutTabs;
            QMUIConstraintLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }

            id = R.id.noticeView;
            ConsultantNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = R.id.professionalView;
            ConsultantSelfProfessionalView professionalView = ViewBindings.findChildViewById(rootView, id);
            if (professionalView == null) {
                break missingId;
            }

            id = R.id.rmdView;
            ConsultantRmdView rmdView = ViewBindings.findChildViewById(rootView, id);
            if (rmdView == null) {
                break missingId;
            }

            id = R.id.roomView;
            ConsultantRoomView roomView = ViewBindings.findChildViewById(rootView, id);
            if (roomView == null) {
                break missingId;
            }

            id = R.id.rvRmdConsultants;
            JDConsultantDetailRmdRecyclerView rvRmdConsultants = ViewBindings.findChildViewById(rootView, id);
            if (rvRmdConsultants == null) {
                break missingId;
            }

            id = R.id.sendWordView;
            ConsultantSendWWordView sendWordView = ViewBindings.findChildViewById(rootView, id);
            if (sendWordView == null) {
                break missingId;
            }

            id = R.id.specialPriceView;
            ConsultantPriceSetView specialPriceView = ViewBindings.findChildViewById(rootView, id);
            if (specialPriceView == null) {
                break missingId;
            }

            // Lookup searches the root's descendants, so this view is found even when it sits deep
            // inside other containers; the binding itself records nothing about nesting.
            id = R.id.srlConsultantDetail;
            SmartRefreshLayout srlConsultantDetail = ViewBindings.findChildViewById(rootView, id);
            if (srlConsultantDetail == null) {
                break missingId;
            }

            id = R.id.statusConsultDetail;
            StatusView statusConsultDetail = ViewBindings.findChildViewById(rootView, id);
            if (statusConsultDetail == null) {
                break missingId;
            }

            id = R.id.svConsultantDetail;
            NestedScrollView svConsultantDetail = ViewBindings.findChildViewById(rootView, id);
            if (svConsultantDetail == null) {
                break missingId;
            }

            // Every tab container is required; a layout variant that drops any one of them makes
            // bind throw for that id rather than leaving the field null.
            id = R.id.tab1;
            FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            FrameLayout tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            // Divider lookups follow the same fail-fast rule as the tab containers; the four are
            // not checked against the tabs in any way.
            id = R.id.tabDivider1;
            QMUIRadiusImageView2 tabDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider1 == null) {
                break missingId;
            }

            id = R.id.tabDivider2;
            QMUIRadiusImageView2 tabDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider2 == null) {
                break missingId;
            }

            id = R.id.tabDivider3;
            QMUIRadiusImageView2 tabDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider3 == null) {
                break missingId;
            }

            id = R.id.tabDivider4;
            QMUIRadiusImageView2 tabDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider4 == null) {
                break missingId;
            }

            id = R.id.timeView;
            ConsultantTimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tvConsultantStatusHint;
            AppCompatTextView tvConsultantStatusHint = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultantStatusHint == null) {
                break missingId;
            }

            id = R.id.tvFollowBtn;
            AppCompatTextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowBtn == null) {
                break missingId;
            }

            // Tab labels are looked up separately from their containers, so the binding does not
            // verify that tvTab1 actually sits inside tab1.
            id = R.id.tvTab1;
            AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tvTab2;
            AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tvTab3;
            AppCompatTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.tvTab4;
            AppCompatTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab4 == null) {
                break missingId;
            }

            id = R.id.typeView;
            ConsultantTypeView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 41 ids resolved to non-null views
            // of the expected classes.
            id = R.id.worksView;
            ConsultantWorksView worksView = ViewBindings.findChildViewById(rootView, id);
            if (worksView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the cast of rootView is the
            // only unchecked step and is where a non-ConstraintLayout root fails.
            return new ConsultSelfDetailActivityConsultantBinding((ConstraintLayout) rootView, btnAppointment,
                    btnAppointmentHint, btnAppointmentText, btnConnectTa, btnFollow, btnService, columnView,
                    goodAtView, headInfoView, introductionView, ivFollowBtn, layoutBottom, layoutBtns, layoutTabs,
                    noticeView, professionalView, rmdView, roomView, rvRmdConsultants, sendWordView, specialPriceView,
                    srlConsultantDetail, statusConsultDetail, svConsultantDetail, tab1, tab2, tab3, tab4, tabDivider1,
                    tabDivider2, tabDivider3, tabDivider4, timeView, tvConsultantStatusHint, tvFollowBtn, tvTab1,
                    tvTab2, tvTab3, tvTab4, typeView, worksView);
        }
        // Reached only by a break, with id holding the failed lookup; getResourceName returns the
        // package:type/entry form, so a missing tab3 yields a name ending in id/tab3, and an id
        // unknown to these resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing NullPointerException, never by returning null, so
        // callers of bind and of both inflate overloads receive either a complete binding or this
        // exception carrying the missing id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
