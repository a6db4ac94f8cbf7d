/*
 * Binds the root of the jd_msg_view_chat_title layout and four views found by id inside it. Either
 * inflate method inflates the layout and passes its root to bind, and bind can also be called on
 * an already inflated tree. Lookups run in a fixed order, and the first one that returns null ends
 * the search with an exception naming that id.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgViewChatTitleBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so the layout root must be
     * one.
     */
    private final LinearLayout rootView;

    public final ImageView jdMsgTipOpenImgView;

    public final LinearLayout jdMsgTipOpenLayout;

    public final TextView jdMsgTipOpenView;

    public final TextView jdMsgTitleView;

    private JdMsgViewChatTitleBinding(LinearLayout rootView, ImageView jdMsgTipOpenImgView,
                                      LinearLayout jdMsgTipOpenLayout, TextView jdMsgTipOpenView, TextView jdMsgTitleView) {
        this.rootView = rootView;
        this.jdMsgTipOpenImgView = jdMsgTipOpenImgView;
        this.jdMsgTipOpenLayout = jdMsgTipOpenLayout;
        this.jdMsgTipOpenView = jdMsgTipOpenView;
        this.jdMsgTitleView = jdMsgTitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JdMsgViewChatTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent if asked, which keeps the return value the
     * layout root that bind requires. A null parent with attachToParent true throws at addView.
     */
    public static JdMsgViewChatTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_msg_view_chat_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdMsgViewChatTitleBinding bind(View rootView) {
        int id;
        // Assigning id ahead of each lookup lets the code after the block report which id failed
        // without tracking it separately.
        missingId: {
            id = R.id.jd_msg_tip_open_img_view;
            ImageView jdMsgTipOpenImgView = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTipOpenImgView == null) {
                break missingId;
            }

            id = R.id.jd_msg_tip_open_layout;
            LinearLayout jdMsgTipOpenLayout = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTipOpenLayout == null) {
                break missingId;
            }

            id = R.id.jd_msg_tip_open_view;
            TextView jdMsgTipOpenView = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTipOpenView == null) {
                break missingId;
            }

            id = R.id.jd_msg_title_view;
            TextView jdMsgTitleView = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTitleView == null) {
                break missingId;
            }

            return new JdMsgViewChatTitleBinding((LinearLayout) rootView, jdMsgTipOpenImgView,
                    jdMsgTipOpenLayout, jdMsgTipOpenView, jdMsgTitleView);
        }
        // The block's normal path always returns, so execution gets here only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
