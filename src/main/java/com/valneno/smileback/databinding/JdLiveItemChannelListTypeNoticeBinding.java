/*
 * Binds the notice-style channel list item layout to typed fields. inflate builds the tree from
 * R.layout.jd_live_item_channel_list_type_notice and passes it to bind. bind checks each required
 * child in declaration order, takes layoutNotice from the root itself, and constructs the binding
 * only if every lookup succeeds. On the first missing child it throws NullPointerException naming
 * that id's resource, and later ids are never checked. The binding stores view references only.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdLiveItemChannelListTypeNoticeBinding implements ViewBinding {
    /**
     * Same object as layoutNotice; both come from the single root passed to bind.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 imgNoticeEnter;

    @NonNull
    public final QMUIRadiusImageView2 ivNoticeLiveImage;

    /**
     * Not found by id: bind casts the root to fill it, so it is the whole item and matches the
     * layout's root element.
     */
    @NonNull
    public final QMUIConstraintLayout layoutNotice;

    @NonNull
    public final QMUILinearLayout layoutNoticeOldPrice;

    @NonNull
    public final QMUILinearLayout layoutNoticeSubLive;

    @NonNull
    public final QMUILinearLayout layoutTop;

    /**
     * Typed as a plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView textNoticeTip;

    @NonNull
    public final AppCompatTextView textUnStart;

    @NonNull
    public final AppCompatTextView tvNoticeLiveTime;

    @NonNull
    public final AppCompatTextView tvNoticeLiveTitle;

    @NonNull
    public final AppCompatTextView tvNoticeOldPrice;

    @NonNull
    public final AppCompatTextView tvNoticePrice;

    @NonNull
    public final AppCompatTextView tvNoticeSeeCountLiving;

    @NonNull
    public final AppCompatTextView tvNoticeSubscribe;

    /**
     * Private; only bind calls it, after every argument has been found non-null.
     */
    private JdLiveItemChannelListTypeNoticeBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull QMUIRadiusImageView2 imgNoticeEnter, @NonNull QMUIRadiusImageView2 ivNoticeLiveImage,
            @NonNull QMUIConstraintLayout layoutNotice, @NonNull QMUILinearLayout layoutNoticeOldPrice,
            @NonNull QMUILinearLayout layoutNoticeSubLive, @NonNull QMUILinearLayout layoutTop, @NonNull View line,
            @NonNull AppCompatTextView textNoticeTip, @NonNull AppCompatTextView textUnStart,
            @NonNull AppCompatTextView tvNoticeLiveTime, @NonNull AppCompatTextView tvNoticeLiveTitle,
            @NonNull AppCompatTextView tvNoticeOldPrice, @NonNull AppCompatTextView tvNoticePrice,
            @NonNull AppCompatTextView tvNoticeSeeCountLiving, @NonNull AppCompatTextView tvNoticeSubscribe) {
        this.rootView = rootView;
        this.imgNoticeEnter = imgNoticeEnter;
        this.ivNoticeLiveImage = ivNoticeLiveImage;
        this.layoutNotice = layoutNotice;
        this.layoutNoticeOldPrice = layoutNoticeOldPrice;
        this.layoutNoticeSubLive = layoutNoticeSubLive;
        this.layoutTop = layoutTop;
        this.line = line;
        this.textNoticeTip = textNoticeTip;
        this.textUnStart = textUnStart;
        this.tvNoticeLiveTime = tvNoticeLiveTime;
        this.tvNoticeLiveTitle = tvNoticeLiveTitle;
        this.tvNoticeOldPrice = tvNoticeOldPrice;
        this.tvNoticePrice = tvNoticePrice;
        this.tvNoticeSeeCountLiving = tvNoticeSeeCountLiving;
        this.tvNoticeSubscribe = tvNoticeSubscribe;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemChannelListTypeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params on the root and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater; passing true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgNoticeEnter;
            // findChildViewById looks only below rootView, so the root's own id never satisfies
            // any of these lookups.
            QMUIRadiusImageView2 imgNoticeEnter = ViewBindings.findChildViewById(rootView, id);
            if (imgNoticeEnter == null) {
                break missingId;
            }

            id = R.id.ivNoticeLiveImage;
            QMUIRadiusImageView2 ivNoticeLiveImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeLiveImage == null) {
                break missingId;
            }

            // Taken from the root without a lookup. The cast needs the root to be a
            // QMUIConstraintLayout; otherwise ClassCastException is thrown here instead of a
            // missing-view error.
            QMUIConstraintLayout layoutNotice = (QMUIConstraintLayout) rootView;

            // Declaration order decides which id is reported: if both layoutNoticeOldPrice and
            // tvNoticePrice are missing, only layoutNoticeOldPrice is named.
            id = R.id.layoutNoticeOldPrice;
            QMUILinearLayout layoutNoticeOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoticeOldPrice == null) {
                break missingId;
            }

            id = R.id.layoutNoticeSubLive;
            QMUILinearLayout layoutNoticeSubLive = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoticeSubLive == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            QMUILinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.textNoticeTip;
            AppCompatTextView textNoticeTip = ViewBindings.findChildViewById(rootView, id);
            if (textNoticeTip == null) {
                break missingId;
            }

            id = R.id.textUnStart;
            AppCompatTextView textUnStart = ViewBindings.findChildViewById(rootView, id);
            if (textUnStart == null) {
                break missingId;
            }

            id = R.id.tvNoticeLiveTime;
            AppCompatTextView tvNoticeLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeLiveTime == null) {
                break missingId;
            }

            id = R.id.tvNoticeLiveTitle;
            AppCompatTextView tvNoticeLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeLiveTitle == null) {
                break missingId;
            }

            id = R.id.tvNoticeOldPrice;
            AppCompatTextView tvNoticeOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeOldPrice == null) {
                break missingId;
            }

            id = R.id.tvNoticePrice;
            AppCompatTextView tvNoticePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticePrice == null) {
                break missingId;
            }

            id = R.id.tvNoticeSeeCountLiving;
            AppCompatTextView tvNoticeSeeCountLiving = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSeeCountLiving == null) {
                break missingId;
            }

            // This is the last check; once it passes, all fifteen public view fields will be
            // non-null.
            id = R.id.tvNoticeSubscribe;
            AppCompatTextView tvNoticeSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSubscribe == null) {
                break missingId;
            }

            // The root is cast again here, yielding the same reference stored as layoutNotice.
            return new JdLiveItemChannelListTypeNoticeBinding((QMUIConstraintLayout) rootView, imgNoticeEnter,
                    ivNoticeLiveImage, layoutNotice, layoutNoticeOldPrice, layoutNoticeSubLive, layoutTop, line,
                    textNoticeTip, textUnStart, tvNoticeLiveTime, tvNoticeLiveTitle, tvNoticeOldPrice, tvNoticePrice,
                    tvNoticeSeeCountLiving, tvNoticeSubscribe);
        }
        // id holds the failing lookup's value. For example, with only textUnStart absent, the
        // message is "Missing required view with ID: " followed by a resource name ending in
        // id/textUnStart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
