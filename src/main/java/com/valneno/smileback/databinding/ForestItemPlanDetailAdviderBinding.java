/*
 * Binds forest_item_plan_detail_advider by inflating it straight into a caller's parent and
 * treating that parent as the root, so the layout's views become the parent's own children rather
 * than sitting under a new root. The single inflate overload needs a parent and attaches at once.
 * bind then finds the avatar image and two text views among the parent's children, or throws a
 * NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ForestItemPlanDetailAdviderBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; coming from inflate, that is the caller's parent, so
     * getRoot returns the container rather than a view this layout created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QMUIRadiusImageView2 ivAdviserAvatar;

    @NonNull
    public final AppCompatTextView tvAdviserDesc;

    @NonNull
    public final AppCompatTextView tvAdviserName;

    private ForestItemPlanDetailAdviderBinding(@NonNull View rootView,
            @NonNull QMUIRadiusImageView2 ivAdviserAvatar, @NonNull AppCompatTextView tvAdviserDesc,
            @NonNull AppCompatTextView tvAdviserName) {
        this.rootView = rootView;
        this.ivAdviserAvatar = ivAdviserAvatar;
        this.tvAdviserDesc = tvAdviserDesc;
        this.tvAdviserName = tvAdviserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent and no attach flag. The two-argument inflate attaches
     * the new views to parent, which is why a null parent is rejected first, with a
     * NullPointerException whose message is "parent".
     */
    @NonNull
    public static ForestItemPlanDetailAdviderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.forest_item_plan_detail_advider, parent);
        // bind searches parent's children in order, so if parent already held a view with one of
        // these ids, that earlier view may be returned instead of the newly inflated one.
        return bind(parent);
    }

    /**
     * Checks ivAdviserAvatar, tvAdviserDesc and tvAdviserName in that order; if the description is
     * missing, id holds R.id.tvAdviserDesc at the break and the name is never looked up.
     */
    @NonNull
    public static ForestItemPlanDetailAdviderBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.ivAdviserAvatar;
            QMUIRadiusImageView2 ivAdviserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAdviserAvatar == null) {
                break missingId;
            }

            id = R.id.tvAdviserDesc;
            AppCompatTextView tvAdviserDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserDesc == null) {
                break missingId;
            }

            id = R.id.tvAdviserName;
            AppCompatTextView tvAdviserName = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserName == null) {
                break missingId;
            }

            // The root is typed as plain View, so there is no cast; any view passes as long as the
            // three ids are found.
            return new ForestItemPlanDetailAdviderBinding(rootView, ivAdviserAvatar, tvAdviserDesc,
                    tvAdviserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
