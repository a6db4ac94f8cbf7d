/*
 * Binds the fragment_consult_first_assess layout, whose root is a ConstraintLayout, to eleven
 * public final fields: a bottom button with its hint and text, four assessment card views, a
 * coupon image, a refresh layout, a scroll view and a status view. Both inflate overloads funnel
 * into the three-argument one. That overload inflates the layout detached, optionally adds it to
 * parent and passes the new root to bind. bind resolves every id in declaration order and either
 * returns a complete binding or throws for the first id it cannot find, so a returned binding
 * never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessGetView;
import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessHowView;
import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessWhoView;
import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessWhyView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultFirstAssessBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can hand back the concrete type; bind performs the
     * single cast that makes this hold.
     */
    private final ConstraintLayout rootView;

    public final QMUIConstraintLayout bottomBtn;

    public final AppCompatTextView bottomBtnHint;

    public final AppCompatTextView bottomBtnText;

    public final JDConsultFirstAssessGetView cardGet;

    public final JDConsultFirstAssessHowView cardHow;

    public final JDConsultFirstAssessWhoView cardWho;

    public final JDConsultFirstAssessWhyView cardWhy;

    public final ImageView couponView;

    public final SmartRefreshLayout refreshLayout;

    public final NestedScrollView scrollView;

    public final StatusView statusView;

    private FragmentConsultFirstAssessBinding(ConstraintLayout rootView, QMUIConstraintLayout bottomBtn,
                                              AppCompatTextView bottomBtnHint, AppCompatTextView bottomBtnText,
                                              JDConsultFirstAssessGetView cardGet,
                                              JDConsultFirstAssessHowView cardHow,
                                              JDConsultFirstAssessWhoView cardWho,
                                              JDConsultFirstAssessWhyView cardWhy, ImageView couponView,
                                              SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
                                              StatusView statusView) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.bottomBtnHint = bottomBtnHint;
        this.bottomBtnText = bottomBtnText;
        this.cardGet = cardGet;
        this.cardHow = cardHow;
        this.cardWho = cardWho;
        this.cardWhy = cardWhy;
        this.couponView = couponView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.statusView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentConsultFirstAssessBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached
        // anywhere, so the caller is left to place it, for example as a fragment's view.
        return inflate(inflater, null, false);
    }

    public static FragmentConsultFirstAssessBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing false still lets parent supply layout params, and it makes inflate return the
        // layout's own root rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_consult_first_assess, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConsultFirstAssessBinding bind(View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so control reaches the
        // throw only with id set to the view that was missing.
        missingId: {
            id = R.id.bottom_btn;
            // findChildViewById searches the children of rootView, so the root view itself is
            // never matched against these ids.
            QMUIConstraintLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.bottom_btn_hint;
            AppCompatTextView bottomBtnHint = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnHint == null) {
                break missingId;
            }

            id = R.id.bottom_btn_text;
            AppCompatTextView bottomBtnText = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnText == null) {
                break missingId;
            }

            id = R.id.card_get;
            JDConsultFirstAssessGetView cardGet = ViewBindings.findChildViewById(rootView, id);
            if (cardGet == null) {
                break missingId;
            }

            id = R.id.card_how;
            JDConsultFirstAssessHowView cardHow = ViewBindings.findChildViewById(rootView, id);
            if (cardHow == null) {
                break missingId;
            }

            id = R.id.card_who;
            JDConsultFirstAssessWhoView cardWho = ViewBindings.findChildViewById(rootView, id);
            if (cardWho == null) {
                break missingId;
            }

            id = R.id.card_why;
            JDConsultFirstAssessWhyView cardWhy = ViewBindings.findChildViewById(rootView, id);
            if (cardWhy == null) {
                break missingId;
            }

            id = R.id.couponView;
            ImageView couponView = ViewBindings.findChildViewById(rootView, id);
            if (couponView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed, so a root of another type shows
            // up as a ClassCastException rather than as a missing-view message.
            return new FragmentConsultFirstAssessBinding((ConstraintLayout) rootView, bottomBtn, bottomBtnHint,
                    bottomBtnText, cardGet, cardHow, cardWho, cardWhy, couponView, refreshLayout, scrollView,
                    statusView);
        }
        // For example, if card_how is absent, the three bottom views and card_get are found first;
        // id is then R.id.card_how, the message ends in id/card_how, and the lookups after it
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
