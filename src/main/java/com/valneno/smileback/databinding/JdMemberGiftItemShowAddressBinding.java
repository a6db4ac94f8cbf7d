/*
 * Holds typed references to the children of one address-display item layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id and only then calls the private
 * constructor; it can also be called directly on a tree inflated elsewhere. The fields are final
 * and set once, so a binding always describes the tree it came from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberGiftItemShowAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressDetailView;

    @NonNull
    public final TextView addressTipView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final View spaceView;

    private JdMemberGiftItemShowAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressDetailView, @NonNull TextView addressTipView,
            @NonNull TextView addressView, @NonNull TextView dateView, @NonNull TextView nameView,
            @NonNull TextView phoneView, @NonNull View spaceView) {
        this.rootView = rootView;
        this.addressDetailView = addressDetailView;
        this.addressTipView = addressTipView;
        this.addressView = addressView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMemberGiftItemShowAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMemberGiftItemShowAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater uses parent only to build LayoutParams for the
        // root; attaching is done by hand below, which keeps root the inflated view rather than
        // parent.
        View root = inflater.inflate(R.layout.jd_member_gift_item_show_address, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent because addView is called on it directly; the
            // add happens before bind, so a missing child throws after the view is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMemberGiftItemShowAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block sends any failed lookup to the shared error path with id still naming
        // the view that failed. findChildViewById searches beneath rootView's children at any
        // depth, but never matches rootView itself.
        missingId: {
            id = R.id.address_detail_view;
            TextView addressDetailView = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailView == null) {
                break missingId;
            }

            id = R.id.address_tip_view;
            TextView addressTipView = ViewBindings.findChildViewById(rootView, id);
            if (addressTipView == null) {
                break missingId;
            }

            id = R.id.address_view;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.phone_view;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.space_view;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new JdMemberGiftItemShowAddressBinding((ConstraintLayout) rootView,
                    addressDetailView, addressTipView, addressView, dateView, nameView, phoneView,
                    spaceView);
        }
        // Reached only through break. Example: with date_view absent, the first three lookups
        // succeed, id holds R.id.date_view, and the message ends with a name of the form
        // package:id/date_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
