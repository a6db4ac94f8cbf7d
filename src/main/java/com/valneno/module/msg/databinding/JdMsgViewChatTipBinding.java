/*
 * Gives typed access to six named views of the jd_msg_view_chat_tip layout plus its root. The
 * inflate methods inflate the layout and hand the root to bind. bind looks the views up by id one
 * after another and either builds the binding or throws, naming the first id that is missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgViewChatTipBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView jdMsgTextView;

    /**
     * Typed as plain View, so bind accepts any view type found under click_view.
     */
    public final View clickView;

    public final LinearLayout tipView;

    public final LinearLayout tipLayout;

    public final TextView tipTextView;

    public final AppCompatImageView tipImageView;

    /**
     * Only bind calls this, after confirming each argument is non-null, so all public fields hold
     * views.
     */
    private JdMsgViewChatTipBinding(LinearLayout rootView, TextView jdMsgTextView, View clickView, LinearLayout tipView, LinearLayout tipLayout, TextView tipTextView, AppCompatImageView tipImageView) {
        this.rootView = rootView;
        this.jdMsgTextView = jdMsgTextView;
        this.clickView = clickView;
        this.tipView = tipView;
        this.tipLayout = tipLayout;
        this.tipTextView = tipTextView;
        this.tipImageView = tipImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JdMsgViewChatTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating with attachToRoot false, so the returned root is the layout
     * root rather than parent. parent must be non-null when attachToParent is true.
     */
    public static JdMsgViewChatTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_msg_view_chat_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdMsgViewChatTipBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so the break leaves it naming the view that was not
        // found. Lookups stop at the first failure, so with both tip_view and tip_image_view
        // missing, only tip_view is reported.
        missingId: {
            id = R.id.jd_msg_text_view;
            TextView jdMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTextView == null) {
                break missingId;
            }

            id = R.id.click_view;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.tip_view;
            LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tip_text_view;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.tip_image_view;
            AppCompatImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
            if (tipImageView == null) {
                break missingId;
            }

            return new JdMsgViewChatTipBinding((LinearLayout) rootView, jdMsgTextView, clickView, tipView, tipLayout, tipTextView, tipImageView);
        }
        // Only reached through a break; the resource name replaces the raw integer id in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
