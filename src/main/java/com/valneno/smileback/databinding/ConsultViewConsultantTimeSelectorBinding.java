/*
 * Inflates or binds the consult_view_consultant_time_selector layout and exposes each required
 * child view as a typed public final field, with the layout's root kept privately behind getRoot.
 * Callers use one of the inflate overloads, which inflate the layout and hand the new root to
 * bind, or they call bind directly on a root they already inflated. bind looks up twenty-six child
 * views by ID in a fixed order, stops at the first one that is absent and throws an exception
 * naming its resource, and builds an instance only when every lookup succeeds. The private
 * constructor only stores references, so an instance holds no state beyond the views it was given.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewConsultantTimeSelectorBinding implements ViewBinding {
    public final QSSkinButtonView btnConfirmSelected;
    public final ConstraintLayout fullTimeAmLayout;
    public final ConstraintLayout fullTimeNightLayout;
    public final ConstraintLayout fullTimePmLayout;
    public final QSSkinImageView ivTypeFace;
    public final QSSkinImageView ivTypeVideo;
    public final FrameLayout layoutBtnBox;
    public final QMUILinearLayout layoutConsultType;
    public final QMUILinearLayout layoutTimesDetail;
    public final QSSkinLinearLayout layoutTypeFace;
    public final QSSkinLinearLayout layoutTypeVideo;
    /**
     * Kept as a plain View because bind stores the found view without any cast; its ID is the one
     * declared in com.valneno.module.msg.R rather than in this module's R.
     */
    public final View lineView;
    public final RecyclerView rvConsultTimes;
    public final RecyclerView rvTimeAm;
    public final RecyclerView rvTimeNight;
    public final RecyclerView rvTimePm;
    /**
     * Private; this is the same object bind received, cast to ConstraintLayout, so a layout whose
     * root is another type makes bind fail with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final QSSkinView spaceView;
    public final TextView tipView;
    public final QSSkinLinearLayout topDivider;
    public final QSSkinTextView tvConsultTimeTitle;
    public final AppCompatTextView tvConsultTypeHint;
    public final QSSkinTextView tvConsultTypeTitle;
    public final AppCompatTextView tvCoordinationTime;
    public final TextView tvDisableHint;
    public final QSSkinTextView tvTypeFace;
    public final QSSkinTextView tvTypeVideo;

    /**
     * Private so that instances only come from bind, which passes no null arguments. Several
     * parameters share a type: four ConstraintLayout counting the root, four RecyclerView, and
     * four QSSkinTextView. The argument order in the call at the end of bind must therefore match
     * this list exactly, because swapping two of the same type would still compile but would wire
     * fields to the wrong views.
     */
    private ConsultViewConsultantTimeSelectorBinding(ConstraintLayout rootView, QSSkinButtonView btnConfirmSelected, ConstraintLayout fullTimeAmLayout, ConstraintLayout fullTimeNightLayout, ConstraintLayout fullTimePmLayout, QSSkinImageView ivTypeFace, QSSkinImageView ivTypeVideo, FrameLayout layoutBtnBox, QMUILinearLayout layoutConsultType, QMUILinearLayout layoutTimesDetail, QSSkinLinearLayout layoutTypeFace, QSSkinLinearLayout layoutTypeVideo, View lineView, RecyclerView rvConsultTimes, RecyclerView rvTimeAm, RecyclerView rvTimeNight, RecyclerView rvTimePm, QSSkinView spaceView, TextView tipView, QSSkinLinearLayout topDivider, QSSkinTextView tvConsultTimeTitle, AppCompatTextView tvConsultTypeHint, QSSkinTextView tvConsultTypeTitle, AppCompatTextView tvCoordinationTime, TextView tvDisableHint, QSSkinTextView tvTypeFace, QSSkinTextView tvTypeVideo) {
        this.rootView = rootView;
        this.btnConfirmSelected = btnConfirmSelected;
        this.fullTimeAmLayout = fullTimeAmLayout;
        this.fullTimeNightLayout = fullTimeNightLayout;
        this.fullTimePmLayout = fullTimePmLayout;
        this.ivTypeFace = ivTypeFace;
        this.ivTypeVideo = ivTypeVideo;
        this.layoutBtnBox = layoutBtnBox;
        this.layoutConsultType = layoutConsultType;
        this.layoutTimesDetail = layoutTimesDetail;
        this.layoutTypeFace = layoutTypeFace;
        this.layoutTypeVideo = layoutTypeVideo;
        this.lineView = lineView;
        this.rvConsultTimes = rvConsultTimes;
        this.rvTimeAm = rvTimeAm;
        this.rvTimeNight = rvTimeNight;
        this.rvTimePm = rvTimePm;
        this.spaceView = spaceView;
        this.tipView = tipView;
        this.topDivider = topDivider;
        this.tvConsultTimeTitle = tvConsultTimeTitle;
        this.tvConsultTypeHint = tvConsultTypeHint;
        this.tvConsultTypeTitle = tvConsultTypeTitle;
        this.tvCoordinationTime = tvCoordinationTime;
        this.tvDisableHint = tvDisableHint;
        this.tvTypeFace = tvTypeFace;
        this.tvTypeVideo = tvTypeVideo;
    }

    /**
     * Returns the root bind received, typed as ConstraintLayout so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and attaches nothing. The root's layout_ attributes then have no
     * parent to resolve against, so the caller supplies layout params when adding getRoot() to a
     * hierarchy.
     */
    public static ConsultViewConsultantTimeSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so parent still supplies
     * layout params for the root's layout_ attributes, and then adds the root explicitly. parent
     * must be non-null whenever attachToParent is true, or addView throws NullPointerException.
     */
    public static ConsultViewConsultantTimeSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consult_view_consultant_time_selector, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent.
            parent.addView(root);
        }
        // Binding runs after any addView, so if a child is missing the exception is thrown while
        // root is already attached to parent.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView and sits inside the null check of the
     * previous one. The local id is reassigned just before every lookup, so when a check fails and
     * control falls out of the nesting, id still holds the ID that was not found. Each result is
     * cast to its field type, so a view with the expected ID but a different class throws
     * ClassCastException instead of the missing-view error.
     */
    public static ConsultViewConsultantTimeSelectorBinding bind(View rootView) {
        // Starting id at the first lookup covers the case where the very first child is absent: if
        // btnConfirmSelected is missing, no later assignment runs and the exception names
        // R.id.btnConfirmSelected.
        int id = R.id.btnConfirmSelected;
        QSSkinButtonView qSSkinButtonView = (QSSkinButtonView) ViewBindings.findChildViewById(rootView, R.id.btnConfirmSelected);
        if (qSSkinButtonView != null) {
            id = R.id.fullTimeAmLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fullTimeAmLayout);
            if (constraintLayout != null) {
                id = R.id.fullTimeNightLayout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fullTimeNightLayout);
                if (constraintLayout2 != null) {
                    id = R.id.fullTimePmLayout;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fullTimePmLayout);
                    if (constraintLayout3 != null) {
                        id = R.id.ivTypeFace;
                        QSSkinImageView qSSkinImageView = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.ivTypeFace);
                        if (qSSkinImageView != null) {
                            id = R.id.ivTypeVideo;
                            QSSkinImageView qSSkinImageView2 = (QSSkinImageView) ViewBindings.findChildViewById(rootView, R.id.ivTypeVideo);
                            if (qSSkinImageView2 != null) {
                                id = R.id.layoutBtnBox;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBtnBox);
                                if (frameLayout != null) {
                                    id = R.id.layoutConsultType;
                                    QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutConsultType);
                                    if (qMUILinearLayout != null) {
                                        id = R.id.layoutTimesDetail;
                                        QMUILinearLayout qMUILinearLayout2 = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTimesDetail);
                                        if (qMUILinearLayout2 != null) {
                                            id = R.id.layoutTypeFace;
                                            QSSkinLinearLayout qSSkinLinearLayout = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTypeFace);
                                            if (qSSkinLinearLayout != null) {
                                                id = R.id.layoutTypeVideo;
                                                QSSkinLinearLayout qSSkinLinearLayout2 = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTypeVideo);
                                                if (qSSkinLinearLayout2 != null) {
                                                    // The ID here comes from com.valneno.module.msg.R
                                                    // instead of this module's R. The result is used as
                                                    // a plain View with no cast, so any view class with
                                                    // this ID is accepted.
                                                    id = com.valneno.module.msg.R.id.lineView;
                                                    View findChildViewById = ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.lineView);
                                                    if (findChildViewById != null) {
                                                        id = R.id.rvConsultTimes;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvConsultTimes);
                                                        if (recyclerView != null) {
                                                            id = R.id.rvTimeAm;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTimeAm);
                                                            if (recyclerView2 != null) {
                                                                id = R.id.rvTimeNight;
                                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTimeNight);
                                                                if (recyclerView3 != null) {
                                                                    id = R.id.rvTimePm;
                                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTimePm);
                                                                    if (recyclerView4 != null) {
                                                                        id = R.id.spaceView;
                                                                        QSSkinView qSSkinView = (QSSkinView) ViewBindings.findChildViewById(rootView, R.id.spaceView);
                                                                        if (qSSkinView != null) {
                                                                            id = R.id.tipView;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tipView);
                                                                            if (textView != null) {
                                                                                id = R.id.topDivider;
                                                                                QSSkinLinearLayout qSSkinLinearLayout3 = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.topDivider);
                                                                                if (qSSkinLinearLayout3 != null) {
                                                                                    id = R.id.tvConsultTimeTitle;
                                                                                    QSSkinTextView qSSkinTextView = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.tvConsultTimeTitle);
                                                                                    if (qSSkinTextView != null) {
                                                                                        id = R.id.tvConsultTypeHint;
                                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvConsultTypeHint);
                                                                                        // Example: if tvConsultTypeHint is missing, id was
                                                                                        // just set to R.id.tvConsultTypeHint, this check
                                                                                        // fails, and every enclosing block is skipped. The
                                                                                        // exception then names tvConsultTypeHint, and
                                                                                        // tvConsultTypeTitle through tvTypeVideo are never
                                                                                        // looked up.
                                                                                        if (appCompatTextView != null) {
                                                                                            id = R.id.tvConsultTypeTitle;
                                                                                            QSSkinTextView qSSkinTextView2 = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.tvConsultTypeTitle);
                                                                                            if (qSSkinTextView2 != null) {
                                                                                                id = R.id.tvCoordinationTime;
                                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCoordinationTime);
                                                                                                if (appCompatTextView2 != null) {
                                                                                                    id = R.id.tvDisableHint;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDisableHint);
                                                                                                    if (textView2 != null) {
                                                                                                        id = R.id.tvTypeFace;
                                                                                                        QSSkinTextView qSSkinTextView3 = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.tvTypeFace);
                                                                                                        if (qSSkinTextView3 != null) {
                                                                                                            id = R.id.tvTypeVideo;
                                                                                                            QSSkinTextView qSSkinTextView4 = (QSSkinTextView) ViewBindings.findChildViewById(rootView, R.id.tvTypeVideo);
                                                                                                            if (qSSkinTextView4 != null) {
                                                                                                                // Reached only when all twenty-six lookups returned
                                                                                                                // non-null. rootView is cast to ConstraintLayout
                                                                                                                // only here, after the children were found, so a
                                                                                                                // root of another type fails at this point rather
                                                                                                                // than earlier.
                                                                                                                return new ConsultViewConsultantTimeSelectorBinding((ConstraintLayout) rootView, qSSkinButtonView, constraintLayout, constraintLayout2, constraintLayout3, qSSkinImageView, qSSkinImageView2, frameLayout, qMUILinearLayout, qMUILinearLayout2, qSSkinLinearLayout, qSSkinLinearLayout2, findChildViewById, recyclerView, recyclerView2, recyclerView3, recyclerView4, qSSkinView, textView, qSSkinLinearLayout3, qSSkinTextView, appCompatTextView, qSSkinTextView2, appCompatTextView2, textView2, qSSkinTextView3, qSSkinTextView4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name; for example, a missing tvDisableHint gives a name
        // ending in ":id/tvDisableHint".
        String missingId = rootView.getResources().getResourceName(id);
        // The layout not matching the fields is reported as a NullPointerException at bind time,
        // naming the first absent view instead of leaving a null field for later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
