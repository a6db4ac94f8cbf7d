/*
 * Wraps the root of the jd_msg_view_chat_status_no_open layout, which exposes no child views, so
 * bind only checks and casts the root. The two inflate methods inflate the layout and pass the
 * result to bind.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.msg.R;

public final class JdMsgViewChatStatusNoOpenBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private JdMsgViewChatStatusNoOpenBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static JdMsgViewChatStatusNoOpenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdMsgViewChatStatusNoOpenBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_msg_view_chat_status_no_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdMsgViewChatStatusNoOpenBinding bind(View rootView) {
        // With no child lookups that could fail, this null check is the only guard before the
        // cast, which throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JdMsgViewChatStatusNoOpenBinding((ConstraintLayout) rootView);
    }
}
