/*
 * Binds the jd_course_class_room_msg_activity layout: a QMUIConstraintLayout root with seven
 * required children, among them a SmartRefreshLayout, a RecyclerView, a StatusView and title-bar
 * views. The only way to build an instance is bind, called directly or through either inflate
 * overload, and it returns only after every child lookup succeeds. The fields are final and set
 * once, so a binding keeps referring to the tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseClassRoomMsgActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its concrete type.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackPage;

    @NonNull
    public final QSStatusBar ivNavBarBag;

    @NonNull
    public final QMUIFrameLayout layoutTitleBar;

    @NonNull
    public final RecyclerView rvMsgList;

    @NonNull
    public final SmartRefreshLayout srlMsg;

    @NonNull
    public final StatusView statusMsg;

    @NonNull
    public final AppCompatTextView textCenterTitleBar;

    /**
     * Stores the found views as given. Nothing outside this class can call it, so the null checks
     * in bind cover it.
     */
    private JdCourseClassRoomMsgActivityBinding(@NonNull QMUIConstraintLayout rootView,
                                                @NonNull AppCompatImageView ivBackPage,
                                                @NonNull QSStatusBar ivNavBarBag,
                                                @NonNull QMUIFrameLayout layoutTitleBar,
                                                @NonNull RecyclerView rvMsgList,
                                                @NonNull SmartRefreshLayout srlMsg,
                                                @NonNull StatusView statusMsg,
                                                @NonNull AppCompatTextView textCenterTitleBar) {
        this.rootView = rootView;
        this.ivBackPage = ivBackPage;
        this.ivNavBarBag = ivNavBarBag;
        this.layoutTitleBar = layoutTitleBar;
        this.rvMsgList = rvMsgList;
        this.srlMsg = srlMsg;
        this.statusMsg = statusMsg;
        this.textCenterTitleBar = textCenterTitleBar;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the tree is created detached, and the root's
        // layout params from the XML are not applied against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and false stops the inflater from attaching. The
        // addView below attaches instead when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_course_class_room_msg_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomMsgActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // A break from any check leaves the block with id set to the view just looked up; the
        // block cannot fall through, because it ends in a return.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first failure. For example, with
            // rvMsgList and srlMsg both absent, the lookups of ivBackPage, ivNavBarBag and
            // layoutTitleBar succeed, the rvMsgList lookup returns null, and the error names
            // rvMsgList.
            id = R.id.ivBackPage;
            AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPage == null) {
                break missingId;
            }

            id = R.id.ivNavBarBag;
            QSStatusBar ivNavBarBag = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBarBag == null) {
                break missingId;
            }

            id = R.id.layoutTitleBar;
            QMUIFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.rvMsgList;
            RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
            if (rvMsgList == null) {
                break missingId;
            }

            id = R.id.srlMsg;
            SmartRefreshLayout srlMsg = ViewBindings.findChildViewById(rootView, id);
            if (srlMsg == null) {
                break missingId;
            }

            id = R.id.statusMsg;
            StatusView statusMsg = ViewBindings.findChildViewById(rootView, id);
            if (statusMsg == null) {
                break missingId;
            }

            id = R.id.textCenterTitleBar;
            AppCompatTextView textCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (textCenterTitleBar == null) {
                break missingId;
            }

            // The root cast comes last, after all seven children were found.
            return new JdCourseClassRoomMsgActivityBinding((QMUIConstraintLayout) rootView, ivBackPage,
                    ivNavBarBag, layoutTitleBar, rvMsgList, srlMsg, statusMsg, textCenterTitleBar);
        }
        // Converts the numeric id of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
