/*
 * Binds the newer column item layout to typed fields. inflate produces the view tree and passes it
 * to bind, which first casts the root and then looks up three required children in order. It
 * constructs the binding only when all three are present; otherwise it throws with the first
 * missing id's resource name. The first-live child is wrapped in a nested binding of another type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdLiveItemChannelListTypeNewColumnBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind obtains it by casting the root rather
     * than by an id lookup.
     */
    @NonNull
    public final QMUIConstraintLayout layoutColumn;

    @NonNull
    public final JdLiveChannelListItemBinding layoutFirstLive;

    @NonNull
    public final LinearLayout layoutLiveColumnList;

    @NonNull
    public final AppCompatTextView tvShowAll;

    private JdLiveItemChannelListTypeNewColumnBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull QMUIConstraintLayout layoutColumn, @NonNull JdLiveChannelListItemBinding layoutFirstLive,
            @NonNull LinearLayout layoutLiveColumnList, @NonNull AppCompatTextView tvShowAll) {
        this.rootView = rootView;
        this.layoutColumn = layoutColumn;
        this.layoutFirstLive = layoutFirstLive;
        this.layoutLiveColumnList = layoutLiveColumnList;
        this.tvShowAll = tvShowAll;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so attachment is decided only by attachToParent; a true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_new_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewColumnBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        QMUIConstraintLayout layoutColumn = (QMUIConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.layoutFirstLive;
            // Only children of rootView are searched, never the root itself.
            View layoutFirstLive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstLive == null) {
                break missingId;
            }
            JdLiveChannelListItemBinding binding_layoutFirstLive = JdLiveChannelListItemBinding.bind(layoutFirstLive);

            id = R.id.layoutLiveColumnList;
            LinearLayout layoutLiveColumnList = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveColumnList == null) {
                break missingId;
            }

            id = R.id.tvShowAll;
            AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            // rootView is cast again here, yielding the same reference as layoutColumn.
            return new JdLiveItemChannelListTypeNewColumnBinding((QMUIConstraintLayout) rootView, layoutColumn,
                    binding_layoutFirstLive, layoutLiveColumnList, tvShowAll);
        }
        // Reached only through a break. For example, with layoutFirstLive and layoutLiveColumnList
        // present but tvShowAll missing, id is R.id.tvShowAll and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
