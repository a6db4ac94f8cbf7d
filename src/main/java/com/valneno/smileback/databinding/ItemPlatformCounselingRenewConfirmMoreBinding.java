/*
 * Turns the item_platform_counseling_renew_confirm_more layout into a typed object whose only
 * required child is the layout_more LinearLayout. Both inflate overloads create the view tree and
 * end in bind, which finds that child, casts the root to QSSkinConstraintLayout and builds the
 * binding. If the child is missing, bind throws a NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class ItemPlatformCounselingRenewConfirmMoreBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutMore;

    private ItemPlatformCounselingRenewConfirmMoreBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull LinearLayout layoutMore) {
        this.rootView = rootView;
        this.layoutMore = layoutMore;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmMoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmMoreBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // There is a single lookup, so a break here always leaves id at R.id.layout_more and the
        // message always names that view.
        missingId: {
            id = R.id.layout_more;
            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a QSSkinConstraintLayout.
            return new ItemPlatformCounselingRenewConfirmMoreBinding((QSSkinConstraintLayout) rootView, layoutMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
