/*
 * Holds typed references to the views of the jd_consult_appointment_fragment_forest_time layout,
 * so callers do not repeat lookups by id. Either inflate overload builds the view tree and passes
 * it to bind. A caller with a tree inflated elsewhere can call bind directly. bind resolves
 * fourteen child ids one after another and only then calls the private constructor. Any missing id
 * ends binding with a NullPointerException that names it, so an instance that exists never holds a
 * null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.appointment.forest.JDViewPagerScrollerConflictLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 预约咨询-时间选择布局
 */
public final class JdConsultAppointmentFragmentForestTimeBinding implements ViewBinding {
    /**
     * The root of the inflated tree. It is private and exposed only through getRoot, which returns
     * it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view found at this id has a different class, the assignment in bind fails with a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final JDViewPagerScrollerConflictLayout conflictLayout;

    @NonNull
    public final QMUILinearLayout layoutLists;

    @NonNull
    public final QSSkinLinearLayout layoutTimesDetail;

    /**
     * rvConsultTimes and the three rvTime lists below are separate RecyclerViews; nothing in this
     * binding gives any of them an adapter or a layout manager.
     */
    @NonNull
    public final RecyclerView rvConsultTimes;

    @NonNull
    public final RecyclerView rvTimeAm;

    @NonNull
    public final RecyclerView rvTimeNight;

    @NonNull
    public final RecyclerView rvTimePm;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final AppCompatTextView tvCanSelectTimeTitle;

    @NonNull
    public final AppCompatTextView tvConsultTimeTitle;

    @NonNull
    public final AppCompatTextView tvCoordinationTime;

    /**
     * tvFullTimeAm, tvFullTimeNight and tvFullTimePm share their suffixes with rvTimeAm,
     * rvTimeNight and rvTimePm, but the binding does not link them in any way.
     */
    @NonNull
    public final AppCompatTextView tvFullTimeAm;

    @NonNull
    public final AppCompatTextView tvFullTimeNight;

    @NonNull
    public final AppCompatTextView tvFullTimePm;

    /**
     * Only bind calls this, after every lookup has succeeded, so each final field gets a non-null
     * view exactly once.
     */
    private JdConsultAppointmentFragmentForestTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull JDViewPagerScrollerConflictLayout conflictLayout,
            @NonNull QMUILinearLayout layoutLists, @NonNull QSSkinLinearLayout layoutTimesDetail,
            @NonNull RecyclerView rvConsultTimes, @NonNull RecyclerView rvTimeAm,
            @NonNull RecyclerView rvTimeNight, @NonNull RecyclerView rvTimePm,
            @NonNull StatusView statusView, @NonNull AppCompatTextView tvCanSelectTimeTitle,
            @NonNull AppCompatTextView tvConsultTimeTitle,
            @NonNull AppCompatTextView tvCoordinationTime, @NonNull AppCompatTextView tvFullTimeAm,
            @NonNull AppCompatTextView tvFullTimeNight, @NonNull AppCompatTextView tvFullTimePm) {
        this.rootView = rootView;
        this.conflictLayout = conflictLayout;
        this.layoutLists = layoutLists;
        this.layoutTimesDetail = layoutTimesDetail;
        this.rvConsultTimes = rvConsultTimes;
        this.rvTimeAm = rvTimeAm;
        this.rvTimeNight = rvTimeNight;
        this.rvTimePm = rvTimePm;
        this.statusView = statusView;
        this.tvCanSelectTimeTitle = tvCanSelectTimeTitle;
        this.tvConsultTimeTitle = tvConsultTimeTitle;
        this.tvCoordinationTime = tvCoordinationTime;
        this.tvFullTimeAm = tvFullTimeAm;
        this.tvFullTimeNight = tvFullTimeNight;
        this.tvFullTimePm = tvFullTimePm;
    }

    /**
     * Returns the same root instance on every call; nothing is inflated again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Layout attributes on the XML root therefore produce no
     * LayoutParams, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static JdConsultAppointmentFragmentForestTimeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultAppointmentFragmentForestTimeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build LayoutParams.
        // The returned View is then the layout's own root rather than parent, which is what bind
        // and the root cast need.
        View root = inflater.inflate(R.layout.jd_consult_appointment_fragment_forest_time, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so its lookups behave the same whether or not the root has
        // been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root; any other class makes the cast in the
     * final return throw ClassCastException.
     */
    @NonNull
    public static JdConsultAppointmentFragmentForestTimeBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one is reported by its id.
        int id;
        // The labeled block lets each failed check jump past the return to the code that reports
        // the failure. Example: if rvTimeAm is absent, the four lookups before it have already
        // run, id holds R.id.rvTimeAm at the break, and the later ids are never tried.
        missingId: {
            id = R.id.conflictLayout;
            // Returns null when no view under rootView has this id; the generic result is cast to
            // the declared variable type.
            JDViewPagerScrollerConflictLayout conflictLayout = ViewBindings.findChildViewById(rootView, id);
            if (conflictLayout == null) {
                break missingId;
            }

            id = R.id.layoutLists;
            QMUILinearLayout layoutLists = ViewBindings.findChildViewById(rootView, id);
            if (layoutLists == null) {
                break missingId;
            }

            id = R.id.layoutTimesDetail;
            QSSkinLinearLayout layoutTimesDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimesDetail == null) {
                break missingId;
            }

            id = R.id.rvConsultTimes;
            RecyclerView rvConsultTimes = ViewBindings.findChildViewById(rootView, id);
            if (rvConsultTimes == null) {
                break missingId;
            }

            id = R.id.rvTimeAm;
            RecyclerView rvTimeAm = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeAm == null) {
                break missingId;
            }

            id = R.id.rvTimeNight;
            RecyclerView rvTimeNight = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeNight == null) {
                break missingId;
            }

            id = R.id.rvTimePm;
            RecyclerView rvTimePm = ViewBindings.findChildViewById(rootView, id);
            if (rvTimePm == null) {
                break missingId;
            }

            // This id comes from com.valneno.module.push.R, not this module's R. The layout
            // must use that same id or the lookup fails.
            id = com.valneno.module.push.R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tvCanSelectTimeTitle;
            AppCompatTextView tvCanSelectTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCanSelectTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvConsultTimeTitle;
            AppCompatTextView tvConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvCoordinationTime;
            AppCompatTextView tvCoordinationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCoordinationTime == null) {
                break missingId;
            }

            id = R.id.tvFullTimeAm;
            AppCompatTextView tvFullTimeAm = ViewBindings.findChildViewById(rootView, id);
            if (tvFullTimeAm == null) {
                break missingId;
            }

            id = R.id.tvFullTimeNight;
            AppCompatTextView tvFullTimeNight = ViewBindings.findChildViewById(rootView, id);
            if (tvFullTimeNight == null) {
                break missingId;
            }

            id = R.id.tvFullTimePm;
            AppCompatTextView tvFullTimePm = ViewBindings.findChildViewById(rootView, id);
            if (tvFullTimePm == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found; the root cast relies on rootView
            // being the layout's ConstraintLayout.
            return new JdConsultAppointmentFragmentForestTimeBinding((ConstraintLayout) rootView, conflictLayout,
                    layoutLists, layoutTimesDetail, rvConsultTimes, rvTimeAm, rvTimeNight, rvTimePm, statusView,
                    tvCanSelectTimeTitle, tvConsultTimeTitle, tvCoordinationTime, tvFullTimeAm, tvFullTimeNight,
                    tvFullTimePm);
        }
        // id still holds the value assigned just before the failed lookup; getResourceName turns
        // it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
