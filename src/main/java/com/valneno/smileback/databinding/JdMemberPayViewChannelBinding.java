/*
 * Binds a picker layout under a LinearLayout root: a balance layout with its check box, a residue
 * amount text, an other-channel text and a RecyclerView. inflate produces the root and passes it
 * to bind, which resolves all five children before the private constructor stores them. Only
 * lookups happen here; filling the RecyclerView and reacting to the check box are left to whoever
 * holds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMemberPayViewChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox balanceCheckView;

    @NonNull
    public final QMUILinearLayout balanceLayout;

    @NonNull
    public final TextView otherChannelView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView residueAmountView;

    private JdMemberPayViewChannelBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox balanceCheckView, @NonNull QMUILinearLayout balanceLayout,
            @NonNull TextView otherChannelView, @NonNull RecyclerView recyclerView,
            @NonNull TextView residueAmountView) {
        this.rootView = rootView;
        this.balanceCheckView = balanceCheckView;
        this.balanceLayout = balanceLayout;
        this.otherChannelView = otherChannelView;
        this.recyclerView = recyclerView;
        this.residueAmountView = residueAmountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMemberPayViewChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the LinearLayout root gets no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMemberPayViewChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root stays the inflated LinearLayout, which bind casts; adding
        // to parent, when asked, happens on the next lines.
        View root = inflater.inflate(R.layout.jd_member_pay_view_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMemberPayViewChannelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order the fields are declared, and one null result skips the rest, so
        // only the first missing id is ever reported even when several are absent.
        missingId: {
            id = R.id.balance_check_view;
            CheckBox balanceCheckView = ViewBindings.findChildViewById(rootView, id);
            if (balanceCheckView == null) {
                break missingId;
            }

            id = R.id.balance_layout;
            QMUILinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.other_channel_view;
            TextView otherChannelView = ViewBindings.findChildViewById(rootView, id);
            if (otherChannelView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // recycler_view is also used by JdMineCollectFragmentBinding; the search stays inside
            // this rootView, so that layout's list is never returned here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.residue_amount_view;
            TextView residueAmountView = ViewBindings.findChildViewById(rootView, id);
            if (residueAmountView == null) {
                break missingId;
            }

            // No adapter or layout manager is set on recyclerView here; the binding only stores
            // the views it found.
            return new JdMemberPayViewChannelBinding((LinearLayout) rootView, balanceCheckView,
                    balanceLayout, otherChannelView, recyclerView, residueAmountView);
        }
        // Example: with balance_layout missing, the first lookup succeeds, id holds
        // R.id.balance_layout, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
