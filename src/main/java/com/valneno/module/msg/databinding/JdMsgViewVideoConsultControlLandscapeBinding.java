/*
 * Binds the controls of the jd_msg_view_video_consult_control_landscape layout: fourteen views of
 * several types, from JDVideoConsultControlBtn buttons to plain layouts, an image view and a text
 * view. inflate adds the layout's views straight into the given parent and then binds parent, so
 * the binding's root is the caller's container. bind finds each id in a fixed order and returns a
 * binding only when all fourteen are found. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.videoConsult.view.controler.JDVideoConsultControlBtn;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMsgViewVideoConsultControlLandscapeBinding implements ViewBinding {

    /**
     * Whatever view was passed to bind, kept without a cast; after inflate it is the parent
     * container.
     */
    private final View rootView;

    public final JDVideoConsultControlBtn landAudio;

    public final ConstraintLayout landBottom;

    public final JDVideoConsultControlBtn landFinish;

    public final JDVideoConsultControlBtn landLeave;

    public final JDVideoConsultControlBtn landMore;

    public final QSSkinLinearLayout landMoreBox;

    public final JDVideoConsultControlBtn landMsg;

    public final LinearLayout landSmallLeave;

    public final LinearLayout landSmallMsg;

    public final JDVideoConsultControlBtn landVideo;

    /**
     * Declared as plain View, so the lookup in bind accepts any view type with this id.
     */
    public final View landSmallLeaveDivider;

    public final LinearLayout landSmallBeauty;

    public final AppCompatImageView ivBeautyStatus;

    public final TextView tvBeautyStatus;

    /**
     * Only bind constructs this, after every lookup has returned a non-null view, so all fourteen
     * public fields are set.
     */
    private JdMsgViewVideoConsultControlLandscapeBinding(View rootView,
                                                         JDVideoConsultControlBtn landAudio, ConstraintLayout landBottom,
                                                         JDVideoConsultControlBtn landFinish, JDVideoConsultControlBtn landLeave,
                                                         JDVideoConsultControlBtn landMore, QSSkinLinearLayout landMoreBox,
                                                         JDVideoConsultControlBtn landMsg, LinearLayout landSmallLeave,
                                                         LinearLayout landSmallMsg, JDVideoConsultControlBtn landVideo, View landSmallLeaveDivider, LinearLayout landSmallBeauty, AppCompatImageView ivBeautyStatus, TextView tvBeautyStatus) {
        this.rootView = rootView;
        this.landAudio = landAudio;
        this.landBottom = landBottom;
        this.landFinish = landFinish;
        this.landLeave = landLeave;
        this.landMore = landMore;
        this.landMoreBox = landMoreBox;
        this.landMsg = landMsg;
        this.landSmallLeave = landSmallLeave;
        this.landSmallMsg = landSmallMsg;
        this.landVideo = landVideo;
        this.landSmallLeaveDivider = landSmallLeaveDivider;
        this.landSmallBeauty = landSmallBeauty;
        this.ivBeautyStatus = ivBeautyStatus;
        this.tvBeautyStatus = tvBeautyStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent cannot be null: the two-argument inflate attaches to it, and it becomes the root
     * passed to bind. The check throws with the message "parent" before anything is inflated.
     */
    public static JdMsgViewVideoConsultControlLandscapeBinding inflate(LayoutInflater inflater,
                                                                       ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate call attaches the new views to parent, so its
        // return value is not needed.
        inflater.inflate(R.layout.jd_msg_view_video_consult_control_landscape, parent);
        // bind searches the whole of parent, not only the views this call added.
        return bind(parent);
    }

    public static JdMsgViewVideoConsultControlLandscapeBinding bind(View rootView) {
        int id;
        // Each id is written before its lookup, so a break leaves id naming the view that was
        // missing. With land_msg absent, for example, the search stops there and land_small_leave
        // and every id after it are never looked up.
        missingId: {
            id = R.id.land_audio;
            JDVideoConsultControlBtn landAudio = ViewBindings.findChildViewById(rootView, id);
            if (landAudio == null) {
                break missingId;
            }

            id = R.id.land_bottom;
            ConstraintLayout landBottom = ViewBindings.findChildViewById(rootView, id);
            if (landBottom == null) {
                break missingId;
            }

            id = R.id.land_finish;
            JDVideoConsultControlBtn landFinish = ViewBindings.findChildViewById(rootView, id);
            if (landFinish == null) {
                break missingId;
            }

            id = R.id.land_leave;
            JDVideoConsultControlBtn landLeave = ViewBindings.findChildViewById(rootView, id);
            if (landLeave == null) {
                break missingId;
            }

            id = R.id.land_more;
            JDVideoConsultControlBtn landMore = ViewBindings.findChildViewById(rootView, id);
            if (landMore == null) {
                break missingId;
            }

            id = R.id.land_more_box;
            QSSkinLinearLayout landMoreBox = ViewBindings.findChildViewById(rootView, id);
            if (landMoreBox == null) {
                break missingId;
            }

            id = R.id.land_msg;
            JDVideoConsultControlBtn landMsg = ViewBindings.findChildViewById(rootView, id);
            if (landMsg == null) {
                break missingId;
            }

            id = R.id.land_small_leave;
            LinearLayout landSmallLeave = ViewBindings.findChildViewById(rootView, id);
            if (landSmallLeave == null) {
                break missingId;
            }

            id = R.id.land_small_msg;
            LinearLayout landSmallMsg = ViewBindings.findChildViewById(rootView, id);
            if (landSmallMsg == null) {
                break missingId;
            }

            id = R.id.land_video;
            JDVideoConsultControlBtn landVideo = ViewBindings.findChildViewById(rootView, id);
            if (landVideo == null) {
                break missingId;
            }

            id = R.id.land_small_leave_divider;
            View landSmallLeaveDivider = ViewBindings.findChildViewById(rootView, id);
            if (landSmallLeaveDivider == null) {
                break missingId;
            }

            id = R.id.land_small_beauty;
            LinearLayout landSmallBeauty = ViewBindings.findChildViewById(rootView, id);
            if (landSmallBeauty == null) {
                break missingId;
            }

            id = R.id.iv_beauty_status;
            AppCompatImageView ivBeautyStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyStatus == null) {
                break missingId;
            }

            id = R.id.tv_beauty_status;
            TextView tvBeautyStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBeautyStatus == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the arguments go to the
            // constructor in the same order as the fields.
            return new JdMsgViewVideoConsultControlLandscapeBinding(rootView, landAudio, landBottom,
                    landFinish, landLeave, landMore, landMoreBox, landMsg, landSmallLeave, landSmallMsg,
                    landVideo, landSmallLeaveDivider, landSmallBeauty, ivBeautyStatus, tvBeautyStatus);
        }
        // Runs only after a break; getResourceName gives the full name of the failing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
