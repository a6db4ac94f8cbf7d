/*
 * Holds typed references to the views of the jd_msg_video_dialog_feedback layout so callers can
 * skip repeated id lookups. Callers get an instance through one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view tree they
 * already have. bind finds every required child by id in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. Once built, the instance only stores
 * the references and does not touch the views again.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMsgVideoDialogFeedbackBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final QSSkinImageView badImageView;

    public final QSSkinTextView badTextView;

    public final QSSkinLinearLayout badView;

    public final QSSkinTextView countView;

    public final QSSkinEditText editView;

    public final QSSkinImageView goodImageView;

    public final QSSkinTextView goodTextView;

    public final QSSkinLinearLayout goodView;

    public final TextView maxCountView;

    public final QSSkinConstraintLayout moreEditLayout;

    public final TextView moreTitleView;

    public final RecyclerView recyclerView;

    public final ConstraintLayout tagLayout;

    /**
     * Private so that bind is the only way to build an instance. Because bind checks each lookup
     * for null first, every public view field is non-null.
     */
    private JdMsgVideoDialogFeedbackBinding(LinearLayout rootView, QSSkinImageView badImageView,
                                            QSSkinTextView badTextView, QSSkinLinearLayout badView, QSSkinTextView countView,
                                            QSSkinEditText editView, QSSkinImageView goodImageView, QSSkinTextView goodTextView,
                                            QSSkinLinearLayout goodView, TextView maxCountView,
                                            QSSkinConstraintLayout moreEditLayout, TextView moreTitleView, RecyclerView recyclerView,
                                            ConstraintLayout tagLayout) {
        this.rootView = rootView;
        this.badImageView = badImageView;
        this.badTextView = badTextView;
        this.badView = badView;
        this.countView = countView;
        this.editView = editView;
        this.goodImageView = goodImageView;
        this.goodTextView = goodTextView;
        this.goodView = goodView;
        this.maxCountView = maxCountView;
        this.moreEditLayout = moreEditLayout;
        this.moreTitleView = moreTitleView;
        this.recyclerView = recyclerView;
        this.tagLayout = tagLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: the layout gets no layout params from a parent and
     * is not attached anywhere.
     */
    public static JdMsgVideoDialogFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot forced to false and attaches by hand afterwards. Inflating with
     * attach set would return the parent instead of the layout root, and bind needs the layout
     * root. Passing parent still lets the inflater build matching layout params. When
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static JdMsgVideoDialogFeedbackBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_msg_video_dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdMsgVideoDialogFeedbackBinding bind(View rootView) {
        int id;
        // Each step stores the id before looking it up, so when a lookup returns null the break
        // leaves id holding the failing one. Only the first missing view in this order is
        // reported; for example, a layout lacking both editView and tagLayout reports editView.
        missingId: {
            id = R.id.badImageView;
            QSSkinImageView badImageView = ViewBindings.findChildViewById(rootView, id);
            if (badImageView == null) {
                break missingId;
            }

            id = R.id.badTextView;
            QSSkinTextView badTextView = ViewBindings.findChildViewById(rootView, id);
            if (badTextView == null) {
                break missingId;
            }

            id = R.id.badView;
            QSSkinLinearLayout badView = ViewBindings.findChildViewById(rootView, id);
            if (badView == null) {
                break missingId;
            }

            id = R.id.countView;
            QSSkinTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.editView;
            QSSkinEditText editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.goodImageView;
            QSSkinImageView goodImageView = ViewBindings.findChildViewById(rootView, id);
            if (goodImageView == null) {
                break missingId;
            }

            id = R.id.goodTextView;
            QSSkinTextView goodTextView = ViewBindings.findChildViewById(rootView, id);
            if (goodTextView == null) {
                break missingId;
            }

            id = R.id.goodView;
            QSSkinLinearLayout goodView = ViewBindings.findChildViewById(rootView, id);
            if (goodView == null) {
                break missingId;
            }

            id = R.id.maxCountView;
            TextView maxCountView = ViewBindings.findChildViewById(rootView, id);
            if (maxCountView == null) {
                break missingId;
            }

            id = R.id.moreEditLayout;
            QSSkinConstraintLayout moreEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreEditLayout == null) {
                break missingId;
            }

            id = R.id.moreTitleView;
            TextView moreTitleView = ViewBindings.findChildViewById(rootView, id);
            if (moreTitleView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new JdMsgVideoDialogFeedbackBinding((LinearLayout) rootView, badImageView,
                    badTextView, badView, countView, editView, goodImageView, goodTextView, goodView,
                    maxCountView, moreEditLayout, moreTitleView, recyclerView, tagLayout);
        }
        // Turns the numeric id into its full resource name (package:type/entry) so the error
        // message is readable. Execution reaches this line only through a break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
