/*
 * Binds the channel entry layout, whose root is a QSSkinLinearLayout holding seven named views.
 * The inflate methods create the layout and pass its root to bind. bind finds each view by id in a
 * fixed order and builds the binding only when all seven are present; otherwise it throws with the
 * name of the first absent id. The views are exposed as final fields and the root through getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCoursePayChannelSelectChildBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChannelIcon;

    @NonNull
    public final QSSkinImageView ivChannelStatus;

    @NonNull
    public final QSSkinLinearLayout layoutHuaBei;

    @NonNull
    public final RecyclerView rvHuaBei;

    @NonNull
    public final QSSkinTextView textHuaBei;

    @NonNull
    public final QSSkinTextView tvChannelContent;

    @NonNull
    public final QSSkinTextView tvChannelName;

    /**
     * Private so instances come only from bind after every lookup has succeeded.
     */
    private JdCoursePayChannelSelectChildBinding(@NonNull QSSkinLinearLayout rootView,
            @NonNull AppCompatImageView ivChannelIcon, @NonNull QSSkinImageView ivChannelStatus,
            @NonNull QSSkinLinearLayout layoutHuaBei, @NonNull RecyclerView rvHuaBei,
            @NonNull QSSkinTextView textHuaBei, @NonNull QSSkinTextView tvChannelContent,
            @NonNull QSSkinTextView tvChannelName) {
        this.rootView = rootView;
        this.ivChannelIcon = ivChannelIcon;
        this.ivChannelStatus = ivChannelStatus;
        this.layoutHuaBei = layoutHuaBei;
        this.rvHuaBei = rvHuaBei;
        this.textHuaBei = textHuaBei;
        this.tvChannelContent = tvChannelContent;
        this.tvChannelName = tvChannelName;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCoursePayChannelSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCoursePayChannelSelectChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but a real parent lets the inflater build the root's layout
        // params for that parent's type; attaching is done separately below.
        View root = inflater.inflate(R.layout.jd_course_pay_channel_select_child, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCoursePayChannelSelectChildBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // If rootView is not a ViewGroup every lookup returns null, so the error names
        // iv_channel_icon.
        missingId: {
            id = R.id.iv_channel_icon;
            AppCompatImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon == null) {
                break missingId;
            }

            id = R.id.iv_channel_status;
            QSSkinImageView ivChannelStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelStatus == null) {
                break missingId;
            }

            id = R.id.layoutHuaBei;
            QSSkinLinearLayout layoutHuaBei = ViewBindings.findChildViewById(rootView, id);
            if (layoutHuaBei == null) {
                break missingId;
            }

            id = R.id.rvHuaBei;
            RecyclerView rvHuaBei = ViewBindings.findChildViewById(rootView, id);
            if (rvHuaBei == null) {
                break missingId;
            }

            id = R.id.textHuaBei;
            QSSkinTextView textHuaBei = ViewBindings.findChildViewById(rootView, id);
            if (textHuaBei == null) {
                break missingId;
            }

            id = R.id.tv_channel_content;
            QSSkinTextView tvChannelContent = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelContent == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            QSSkinTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast then throws
            // ClassCastException if rootView is not a QSSkinLinearLayout, so another root type
            // fails here even with every child present.
            return new JdCoursePayChannelSelectChildBinding((QSSkinLinearLayout) rootView,
                    ivChannelIcon, ivChannelStatus, layoutHuaBei, rvHuaBei, textHuaBei,
                    tvChannelContent, tvChannelName);
        }
        // getResourceName gives the id's package:type/entry form for the message; an id unknown to
        // these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
