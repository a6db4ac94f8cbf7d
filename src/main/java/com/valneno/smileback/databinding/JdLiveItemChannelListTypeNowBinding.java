/*
 * Binds the "now" channel list item layout, whose root is a QMUIFrameLayout, to typed fields.
 * inflate creates the tree from R.layout.jd_live_item_channel_list_type_now and forwards it to
 * bind. bind checks the required children in declaration order, takes layoutFirstLive from the
 * root itself, and builds the binding only after the final lookup passes. The first absent child
 * ends binding with a NullPointerException naming its resource, so no partial binding is ever
 * returned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdLiveItemChannelListTypeNowBinding implements ViewBinding {
    /**
     * Same reference as layoutFirstLive; both come from the root handed to bind.
     */
    @NonNull
    private final QMUIFrameLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 imgNowEnter;

    @NonNull
    public final QMUIRadiusImageView2 ivNowLiveImage;

    @NonNull
    public final AppCompatImageView ivNowLivingImage;

    /**
     * Not a child lookup: bind casts the root to fill it, so it is the whole item rather than a
     * nested view.
     */
    @NonNull
    public final QMUIFrameLayout layoutFirstLive;

    @NonNull
    public final QMUILinearLayout layoutNow;

    @NonNull
    public final QMUILinearLayout layoutNowOldPrice;

    @NonNull
    public final QMUILinearLayout layoutNowStatusTag;

    @NonNull
    public final QMUILinearLayout layoutNowSubLive;

    @NonNull
    public final AppCompatTextView tvNowLivePrice;

    @NonNull
    public final AppCompatTextView tvNowLiveTitle;

    @NonNull
    public final AppCompatTextView tvNowOldPrice;

    @NonNull
    public final AppCompatTextView tvNowSeeCountLiving;

    @NonNull
    public final AppCompatTextView tvNowStatusTag;

    @NonNull
    public final AppCompatTextView tvNowSubscribe;

    /**
     * Private so that only bind, which has checked every argument, can create instances.
     */
    private JdLiveItemChannelListTypeNowBinding(@NonNull QMUIFrameLayout rootView,
            @NonNull QMUIRadiusImageView2 imgNowEnter, @NonNull QMUIRadiusImageView2 ivNowLiveImage,
            @NonNull AppCompatImageView ivNowLivingImage, @NonNull QMUIFrameLayout layoutFirstLive,
            @NonNull QMUILinearLayout layoutNow, @NonNull QMUILinearLayout layoutNowOldPrice,
            @NonNull QMUILinearLayout layoutNowStatusTag, @NonNull QMUILinearLayout layoutNowSubLive,
            @NonNull AppCompatTextView tvNowLivePrice, @NonNull AppCompatTextView tvNowLiveTitle,
            @NonNull AppCompatTextView tvNowOldPrice, @NonNull AppCompatTextView tvNowSeeCountLiving,
            @NonNull AppCompatTextView tvNowStatusTag, @NonNull AppCompatTextView tvNowSubscribe) {
        this.rootView = rootView;
        this.imgNowEnter = imgNowEnter;
        this.ivNowLiveImage = ivNowLiveImage;
        this.ivNowLivingImage = ivNowLivingImage;
        this.layoutFirstLive = layoutFirstLive;
        this.layoutNow = layoutNow;
        this.layoutNowOldPrice = layoutNowOldPrice;
        this.layoutNowStatusTag = layoutNowStatusTag;
        this.layoutNowSubLive = layoutNowSubLive;
        this.tvNowLivePrice = tvNowLivePrice;
        this.tvNowLiveTitle = tvNowLiveTitle;
        this.tvNowOldPrice = tvNowOldPrice;
        this.tvNowSeeCountLiving = tvNowSeeCountLiving;
        this.tvNowStatusTag = tvNowStatusTag;
        this.tvNowSubscribe = tvNowSubscribe;
    }

    @Override
    @NonNull
    public QMUIFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemChannelListTypeNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root carries no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the following branch does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNowBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgNowEnter;
            // Lookups search only rootView's children, so an id on the root itself would be
            // reported missing.
            QMUIRadiusImageView2 imgNowEnter = ViewBindings.findChildViewById(rootView, id);
            if (imgNowEnter == null) {
                break missingId;
            }

            id = R.id.ivNowLiveImage;
            QMUIRadiusImageView2 ivNowLiveImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNowLiveImage == null) {
                break missingId;
            }

            id = R.id.ivNowLivingImage;
            AppCompatImageView ivNowLivingImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNowLivingImage == null) {
                break missingId;
            }

            // Missing ids from the three earlier lookups are reported before this cast is tried. A
            // root that is not a QMUIFrameLayout throws ClassCastException here instead of the
            // missing-view error.
            QMUIFrameLayout layoutFirstLive = (QMUIFrameLayout) rootView;

            id = R.id.layoutNow;
            QMUILinearLayout layoutNow = ViewBindings.findChildViewById(rootView, id);
            if (layoutNow == null) {
                break missingId;
            }

            id = R.id.layoutNowOldPrice;
            QMUILinearLayout layoutNowOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutNowOldPrice == null) {
                break missingId;
            }

            // Order matters for the message: if both layoutNowStatusTag and tvNowStatusTag are
            // absent, only layoutNowStatusTag is named, because it is checked first.
            id = R.id.layoutNowStatusTag;
            QMUILinearLayout layoutNowStatusTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutNowStatusTag == null) {
                break missingId;
            }

            id = R.id.layoutNowSubLive;
            QMUILinearLayout layoutNowSubLive = ViewBindings.findChildViewById(rootView, id);
            if (layoutNowSubLive == null) {
                break missingId;
            }

            id = R.id.tvNowLivePrice;
            AppCompatTextView tvNowLivePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowLivePrice == null) {
                break missingId;
            }

            id = R.id.tvNowLiveTitle;
            AppCompatTextView tvNowLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNowLiveTitle == null) {
                break missingId;
            }

            id = R.id.tvNowOldPrice;
            AppCompatTextView tvNowOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowOldPrice == null) {
                break missingId;
            }

            id = R.id.tvNowSeeCountLiving;
            AppCompatTextView tvNowSeeCountLiving = ViewBindings.findChildViewById(rootView, id);
            if (tvNowSeeCountLiving == null) {
                break missingId;
            }

            id = R.id.tvNowStatusTag;
            AppCompatTextView tvNowStatusTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNowStatusTag == null) {
                break missingId;
            }

            // This is the last required child; passing it means all fourteen public view fields
            // are non-null.
            id = R.id.tvNowSubscribe;
            AppCompatTextView tvNowSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvNowSubscribe == null) {
                break missingId;
            }

            // The root is cast again, giving the same object already held in layoutFirstLive.
            return new JdLiveItemChannelListTypeNowBinding((QMUIFrameLayout) rootView, imgNowEnter, ivNowLiveImage,
                    ivNowLivingImage, layoutFirstLive, layoutNow, layoutNowOldPrice, layoutNowStatusTag, layoutNowSubLive,
                    tvNowLivePrice, tvNowLiveTitle, tvNowOldPrice, tvNowSeeCountLiving, tvNowStatusTag, tvNowSubscribe);
        }
        // For example, with only tvNowSubscribe absent, id equals R.id.tvNowSubscribe and the
        // message ends with that entry name after id/.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
