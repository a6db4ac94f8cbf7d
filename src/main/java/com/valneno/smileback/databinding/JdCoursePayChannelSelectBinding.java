/*
 * Binds the pay channel select layout, which is inflated straight into a caller-supplied parent
 * instead of a root of its own. inflate attaches the layout's views to that parent and passes the
 * parent to bind. bind looks up eighteen child views by id and builds the binding only when every
 * one is found, and the parent then serves as the root. If any lookup fails, bind throws before a
 * binding exists, so no binding ever holds a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCoursePayChannelSelectBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivBalanceIcon;

    @NonNull
    public final QSSkinImageView ivBalanceStatus;

    @NonNull
    public final AppCompatImageView ivCardIcon;

    @NonNull
    public final QSSkinImageView ivCardStatus;

    @NonNull
    public final QSSkinConstraintLayout layoutBalance;

    @NonNull
    public final LinearLayout layoutBalanceInfo;

    @NonNull
    public final QSSkinConstraintLayout layoutCard;

    @NonNull
    public final LinearLayout layoutCardUseInfo;

    @NonNull
    public final RelativeLayout layoutThirdChannel;

    /**
     * The binding only locates this list; setting its adapter is left to the code that uses the
     * binding.
     */
    @NonNull
    public final RecyclerView rvThirdChannel;

    @NonNull
    public final QSSkinTextView tvBalance1;

    @NonNull
    public final QSSkinTextView tvBalance2;

    @NonNull
    public final QSSkinTextView tvBalance3;

    @NonNull
    public final QSSkinTextView tvBalanceName;

    @NonNull
    public final QSSkinTextView tvCard1;

    @NonNull
    public final QSSkinTextView tvCard2;

    @NonNull
    public final QSSkinTextView tvCard3;

    @NonNull
    public final QSSkinTextView tvCardName;

    /**
     * Private so instances come only from bind, which passes each view after checking it is
     * non-null; several parameters share a type, so a swap here or at the call in bind would still
     * compile yet wire the wrong view.
     */
    private JdCoursePayChannelSelectBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBalanceIcon,
            @NonNull QSSkinImageView ivBalanceStatus, @NonNull AppCompatImageView ivCardIcon,
            @NonNull QSSkinImageView ivCardStatus, @NonNull QSSkinConstraintLayout layoutBalance,
            @NonNull LinearLayout layoutBalanceInfo, @NonNull QSSkinConstraintLayout layoutCard,
            @NonNull LinearLayout layoutCardUseInfo, @NonNull RelativeLayout layoutThirdChannel,
            @NonNull RecyclerView rvThirdChannel, @NonNull QSSkinTextView tvBalance1,
            @NonNull QSSkinTextView tvBalance2, @NonNull QSSkinTextView tvBalance3,
            @NonNull QSSkinTextView tvBalanceName, @NonNull QSSkinTextView tvCard1,
            @NonNull QSSkinTextView tvCard2, @NonNull QSSkinTextView tvCard3,
            @NonNull QSSkinTextView tvCardName) {
        this.rootView = rootView;
        this.ivBalanceIcon = ivBalanceIcon;
        this.ivBalanceStatus = ivBalanceStatus;
        this.ivCardIcon = ivCardIcon;
        this.ivCardStatus = ivCardStatus;
        this.layoutBalance = layoutBalance;
        this.layoutBalanceInfo = layoutBalanceInfo;
        this.layoutCard = layoutCard;
        this.layoutCardUseInfo = layoutCardUseInfo;
        this.layoutThirdChannel = layoutThirdChannel;
        this.rvThirdChannel = rvThirdChannel;
        this.tvBalance1 = tvBalance1;
        this.tvBalance2 = tvBalance2;
        this.tvBalance3 = tvBalance3;
        this.tvBalanceName = tvBalanceName;
        this.tvCard1 = tvCard1;
        this.tvCard2 = tvCard2;
        this.tvCard3 = tvCard3;
        this.tvCardName = tvCardName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When built through inflate, this is the parent passed there, not a view created from the
        // layout.
        return rootView;
    }

    @NonNull
    public static JdCoursePayChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached directly to it and the parent
        // itself becomes the root; a null parent fails here with the parameter name as the
        // message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument inflate attaches the inflated views to it, so
        // the returned view is not kept and bind searches the parent instead.
        inflater.inflate(R.layout.jd_course_pay_channel_select, parent);
        return bind(parent);
    }

    /**
     * Looks up the views in a fixed order and stops at the first one that is absent, so when
     * several are missing only the earliest is reported.
     */
    @NonNull
    public static JdCoursePayChannelSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Success returns from inside the block, so the statements after it run only when a break
        // fired.
        missingId: {
            id = R.id.iv_balance_icon;
            // findChildViewById searches the children of rootView and their descendants but never
            // rootView itself, and returns null when rootView is not a ViewGroup; in that case
            // this first check fails and the error names iv_balance_icon. A view of another class
            // under this id throws ClassCastException at the assignment instead of reaching the
            // break.
            AppCompatImageView ivBalanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceIcon == null) {
                break missingId;
            }

            id = R.id.iv_balance_status;
            QSSkinImageView ivBalanceStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceStatus == null) {
                break missingId;
            }

            // Example: with both balance icons present but iv_card_icon and tv_card_name absent,
            // the break here leaves id as R.id.iv_card_icon, and tv_card_name is never checked.
            id = R.id.iv_card_icon;
            AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCardIcon == null) {
                break missingId;
            }

            id = R.id.iv_card_status;
            QSSkinImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCardStatus == null) {
                break missingId;
            }

            id = R.id.layout_balance;
            QSSkinConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalance == null) {
                break missingId;
            }

            id = R.id.layout_balance_info;
            LinearLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalanceInfo == null) {
                break missingId;
            }

            id = R.id.layout_card;
            QSSkinConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layout_card_use_info;
            LinearLayout layoutCardUseInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardUseInfo == null) {
                break missingId;
            }

            id = R.id.layout_third_channel;
            RelativeLayout layoutThirdChannel = ViewBindings.findChildViewById(rootView, id);
            if (layoutThirdChannel == null) {
                break missingId;
            }

            id = R.id.rv_third_channel;
            RecyclerView rvThirdChannel = ViewBindings.findChildViewById(rootView, id);
            if (rvThirdChannel == null) {
                break missingId;
            }

            id = R.id.tv_balance_1;
            QSSkinTextView tvBalance1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance1 == null) {
                break missingId;
            }

            id = R.id.tv_balance_2;
            QSSkinTextView tvBalance2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance2 == null) {
                break missingId;
            }

            id = R.id.tv_balance_3;
            QSSkinTextView tvBalance3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance3 == null) {
                break missingId;
            }

            id = R.id.tv_balance_name;
            QSSkinTextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceName == null) {
                break missingId;
            }

            id = R.id.tv_card_1;
            QSSkinTextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard1 == null) {
                break missingId;
            }

            id = R.id.tv_card_2;
            QSSkinTextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard2 == null) {
                break missingId;
            }

            id = R.id.tv_card_3;
            QSSkinTextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard3 == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            QSSkinTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view.
            return new JdCoursePayChannelSelectBinding(rootView, ivBalanceIcon, ivBalanceStatus,
                    ivCardIcon, ivCardStatus, layoutBalance, layoutBalanceInfo, layoutCard,
                    layoutCardUseInfo, layoutThirdChannel, rvThirdChannel, tvBalance1, tvBalance2,
                    tvBalance3, tvBalanceName, tvCard1, tvCard2, tvCard3, tvCardName);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, the same type inflate throws for a
        // null parent, so only the message tells the two apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
