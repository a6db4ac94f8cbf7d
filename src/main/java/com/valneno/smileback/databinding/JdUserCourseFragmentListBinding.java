/*
 * Binds the jd_user_course_fragment_list layout, whose QMUIConstraintLayout root holds two image
 * views, two linear layouts, two text views, a filter panel, a SmartRefreshLayout, a RecyclerView,
 * a status view and a divider. Both inflate overloads inflate unattached, optionally add the root
 * to parent, and call bind. bind resolves eleven ids in turn and builds the holder only if none is
 * missing. A missing id ends in a NullPointerException naming it, so a returned holder has no null
 * field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdUserCourseFragmentListBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDateType;

    @NonNull
    public final AppCompatImageView ivTypeArrow;

    @NonNull
    public final LinearLayout layoutDateType;

    @NonNull
    public final LinearLayout layoutStudyType;

    /**
     * Typed as plain View, so the layout may declare any view class under the line id.
     */
    @NonNull
    public final View line;

    /**
     * The field is camelCase, but the layout id it is looked up by is pop_layout_filter.
     */
    @NonNull
    public final QMUIConstraintLayout popLayoutFilter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMyCourse;

    @NonNull
    public final StatusView statusMyCourse;

    @NonNull
    public final AppCompatTextView tvDateType;

    @NonNull
    public final AppCompatTextView tvStudyType;

    /**
     * Private; only bind calls it, once all eleven views are found.
     */
    private JdUserCourseFragmentListBinding(@NonNull QMUIConstraintLayout rootView,
                                            @NonNull AppCompatImageView ivDateType,
                                            @NonNull AppCompatImageView ivTypeArrow,
                                            @NonNull LinearLayout layoutDateType,
                                            @NonNull LinearLayout layoutStudyType,
                                            @NonNull View line,
                                            @NonNull QMUIConstraintLayout popLayoutFilter, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyCourse, @NonNull StatusView statusMyCourse, @NonNull AppCompatTextView tvDateType, @NonNull AppCompatTextView tvStudyType) {
        this.rootView = rootView;
        this.ivDateType = ivDateType;
        this.ivTypeArrow = ivTypeArrow;
        this.layoutDateType = layoutDateType;
        this.layoutStudyType = layoutStudyType;
        this.line = line;
        this.popLayoutFilter = popLayoutFilter;
        this.refreshLayout = refreshLayout;
        this.rvMyCourse = rvMyCourse;
        this.statusMyCourse = statusMyCourse;
        this.tvDateType = tvDateType;
        this.tvStudyType = tvStudyType;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdUserCourseFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root get no LayoutParams until the
        // caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdUserCourseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached even when attachToParent is true, because attaching here would make
        // inflate return parent, and bind would then receive parent instead of the layout root.
        View root = inflater.inflate(R.layout.jd_user_course_fragment_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdUserCourseFragmentListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is assigned before each lookup so that the throw after the block can report
            // whichever id broke out first.
            id = R.id.ivDateType;
            AppCompatImageView ivDateType = ViewBindings.findChildViewById(rootView, id);
            if (ivDateType == null) {
                break missingId;
            }

            id = R.id.ivTypeArrow;
            AppCompatImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeArrow == null) {
                break missingId;
            }

            id = R.id.layoutDateType;
            // A view under this id of a class other than LinearLayout throws ClassCastException
            // here rather than reaching the missing-view message.
            LinearLayout layoutDateType = ViewBindings.findChildViewById(rootView, id);
            if (layoutDateType == null) {
                break missingId;
            }

            id = R.id.layoutStudyType;
            LinearLayout layoutStudyType = ViewBindings.findChildViewById(rootView, id);
            if (layoutStudyType == null) {
                break missingId;
            }

            // The line id is taken from com.valneno.module.R rather than this package's R, so
            // the layout must reference that module's id.
            id = com.valneno.module.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.pop_layout_filter;
            QMUIConstraintLayout popLayoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (popLayoutFilter == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvMyCourse;
            RecyclerView rvMyCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvMyCourse == null) {
                break missingId;
            }

            id = R.id.statusMyCourse;
            StatusView statusMyCourse = ViewBindings.findChildViewById(rootView, id);
            if (statusMyCourse == null) {
                break missingId;
            }

            id = R.id.tvDateType;
            AppCompatTextView tvDateType = ViewBindings.findChildViewById(rootView, id);
            if (tvDateType == null) {
                break missingId;
            }

            // Last of the eleven checks; if several views are absent, the message names only the
            // earliest in this order, e.g. ivDateType before tvStudyType.
            id = R.id.tvStudyType;
            AppCompatTextView tvStudyType = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyType == null) {
                break missingId;
            }

            // The cast requires the layout root to be a QMUIConstraintLayout, else
            // ClassCastException.
            return new JdUserCourseFragmentListBinding((QMUIConstraintLayout) rootView, ivDateType,
                    ivTypeArrow, layoutDateType, layoutStudyType, line, popLayoutFilter,
                    refreshLayout, rvMyCourse, statusMyCourse, tvDateType, tvStudyType);
        }
        // getResourceName yields package:id/name for the failing id; an id unknown to these
        // Resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
