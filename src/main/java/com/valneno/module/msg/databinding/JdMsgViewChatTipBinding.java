package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

/**
 * Binding for jd_msg_view_chat_tip: a LinearLayout root with one required TextView.
 */
public final class JdMsgViewChatTipBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView jdMsgTextView;

    private JdMsgViewChatTipBinding(LinearLayout rootView, TextView jdMsgTextView) {
        this.rootView = rootView;
        this.jdMsgTextView = jdMsgTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JdMsgViewChatTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdMsgViewChatTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached so parent only supplies layout params. attachToParent adds the view
        // afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_msg_view_chat_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdMsgViewChatTipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.jd_msg_text_view;
            TextView jdMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (jdMsgTextView == null) {
                break missingId;
            }

            return new JdMsgViewChatTipBinding((LinearLayout) rootView, jdMsgTextView);
        }
        // Reached only when jd_msg_text_view is absent. It is reported by resource name in a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
