/*
 * Binds the controls of the jd_msg_view_video_consult_control layout: nine
 * JDVideoConsultControlBtn views and one ConstraintLayout, each found by id. inflate attaches the
 * layout straight into the given parent and then binds parent itself. As a result, getRoot returns
 * that parent rather than a view created from the layout. bind looks up each id in order and
 * throws, naming the first one it cannot find. It can also be called on any view tree that already
 * holds these ids.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.videoConsult.view.controler.JDVideoConsultControlBtn;

public final class JdMsgViewVideoConsultControlBinding implements ViewBinding {

    /**
     * Typed as View with no cast in bind, because the root here is whatever container was passed
     * to inflate or bind, not a fixed layout type.
     */
    private final View rootView;

    public final JDVideoConsultControlBtn layoutFinish;

    public final JDVideoConsultControlBtn layoutLeaveBottom;

    public final JDVideoConsultControlBtn layoutLeaveTop;

    public final JDVideoConsultControlBtn layoutMore;

    public final ConstraintLayout layoutMoreBox;

    public final JDVideoConsultControlBtn layoutMsgBottom;

    public final JDVideoConsultControlBtn layoutMsgTop;

    public final JDVideoConsultControlBtn layoutMute;

    public final JDVideoConsultControlBtn layoutVideo;

    public final JDVideoConsultControlBtn layoutBeautyFace;

    /**
     * Private; bind calls it only after every lookup returned a view, so none of the public fields
     * is null.
     */
    private JdMsgViewVideoConsultControlBinding(View rootView,
                                                JDVideoConsultControlBtn layoutFinish,
                                                JDVideoConsultControlBtn layoutLeaveBottom,
                                                JDVideoConsultControlBtn layoutLeaveTop,
                                                JDVideoConsultControlBtn layoutMore,
                                                ConstraintLayout layoutMoreBox,
                                                JDVideoConsultControlBtn layoutMsgBottom,
                                                JDVideoConsultControlBtn layoutMsgTop,
                                                JDVideoConsultControlBtn layoutMute,
                                                JDVideoConsultControlBtn layoutVideo, JDVideoConsultControlBtn layoutBeautyFace) {
        this.rootView = rootView;
        this.layoutFinish = layoutFinish;
        this.layoutLeaveBottom = layoutLeaveBottom;
        this.layoutLeaveTop = layoutLeaveTop;
        this.layoutMore = layoutMore;
        this.layoutMoreBox = layoutMoreBox;
        this.layoutMsgBottom = layoutMsgBottom;
        this.layoutMsgTop = layoutMsgTop;
        this.layoutMute = layoutMute;
        this.layoutVideo = layoutVideo;
        this.layoutBeautyFace = layoutBeautyFace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the two-argument inflate attaches the inflated views to parent
     * when it is non-null, and parent then serves as the binding's root. The explicit null check
     * fails with the message "parent" before any inflating happens.
     */
    public static JdMsgViewVideoConsultControlBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_msg_view_video_consult_control, parent);
        // Binding parent rather than a layout root means the lookups cover every descendant of
        // parent, including views that were there before this call.
        return bind(parent);
    }

    public static JdMsgViewVideoConsultControlBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that, on a break, it still holds the id that came back
        // null. For instance, a tree without layoutMute stops there and never looks up layoutVideo
        // or layoutBeautyFace.
        missingId: {
            id = R.id.layoutFinish;
            JDVideoConsultControlBtn layoutFinish = ViewBindings.findChildViewById(rootView, id);
            if (layoutFinish == null) {
                break missingId;
            }

            id = R.id.layoutLeaveBottom;
            JDVideoConsultControlBtn layoutLeaveBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveBottom == null) {
                break missingId;
            }

            id = R.id.layoutLeaveTop;
            JDVideoConsultControlBtn layoutLeaveTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveTop == null) {
                break missingId;
            }

            id = R.id.layoutMore;
            JDVideoConsultControlBtn layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            id = R.id.layoutMoreBox;
            ConstraintLayout layoutMoreBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreBox == null) {
                break missingId;
            }

            id = R.id.layoutMsgBottom;
            JDVideoConsultControlBtn layoutMsgBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgBottom == null) {
                break missingId;
            }

            id = R.id.layoutMsgTop;
            JDVideoConsultControlBtn layoutMsgTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgTop == null) {
                break missingId;
            }

            id = R.id.layoutMute;
            JDVideoConsultControlBtn layoutMute = ViewBindings.findChildViewById(rootView, id);
            if (layoutMute == null) {
                break missingId;
            }

            id = R.id.layoutVideo;
            JDVideoConsultControlBtn layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.layoutBeautyFace;
            JDVideoConsultControlBtn layoutBeautyFace = ViewBindings.findChildViewById(rootView, id);
            if (layoutBeautyFace == null) {
                break missingId;
            }

            return new JdMsgViewVideoConsultControlBinding(rootView, layoutFinish, layoutLeaveBottom,
                    layoutLeaveTop, layoutMore, layoutMoreBox, layoutMsgBottom, layoutMsgTop,
                    layoutMute, layoutVideo, layoutBeautyFace);
        }
        // Resolves the failing id to its resource name for the message; this line runs only after
        // a break from the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
