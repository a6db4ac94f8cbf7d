/*
 * Binds the jd_live_channel_item_drawer_live layout. inflate creates the tree, and bind resolves
 * ten children by id under its ConstraintLayout root before building the binding through the
 * private constructor. The children mix platform, AppCompat, skin-library and app-specific types,
 * among them a JDLiveChannelPriceView from the live channel module. Lookups stop at the first
 * absent id and name it in the thrown exception, so no binding ever holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.channel.view.JDLiveChannelPriceView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdLiveChannelItemDrawerLiveBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. No child field refers to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared types are checked when bind assigns each lookup result, so the layout must use
     * these classes or their subclasses.
     */
    @NonNull
    public final QSSkinRadiusImageView ivLiveImage;

    @NonNull
    public final QSSkinImageView ivLivingImage;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final JDLiveChannelPriceView livePriceView;

    @NonNull
    public final AppCompatTextView tvLiveTime;

    @NonNull
    public final AppCompatTextView tvLiveTitle;

    @NonNull
    public final QSSkinTextView tvSeeCountLiving;

    /**
     * tvStatus and tvStatusTag share the type QSSkinButtonView, so only their ids tell them apart.
     */
    @NonNull
    public final QSSkinButtonView tvStatus;

    @NonNull
    public final QSSkinButtonView tvStatusTag;

    @NonNull
    public final AppCompatImageView viewPlayIcon;

    /**
     * Reached only from bind, which has already confirmed that every child exists.
     */
    private JdLiveChannelItemDrawerLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull QSSkinRadiusImageView ivLiveImage, @NonNull QSSkinImageView ivLivingImage,
            @NonNull LinearLayout layoutTop, @NonNull JDLiveChannelPriceView livePriceView,
            @NonNull AppCompatTextView tvLiveTime, @NonNull AppCompatTextView tvLiveTitle,
            @NonNull QSSkinTextView tvSeeCountLiving, @NonNull QSSkinButtonView tvStatus,
            @NonNull QSSkinButtonView tvStatusTag, @NonNull AppCompatImageView viewPlayIcon) {
        this.rootView = rootView;
        this.ivLiveImage = ivLiveImage;
        this.ivLivingImage = ivLivingImage;
        this.layoutTop = layoutTop;
        this.livePriceView = livePriceView;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTitle = tvLiveTitle;
        this.tvSeeCountLiving = tvSeeCountLiving;
        this.tvStatus = tvStatus;
        this.tvStatusTag = tvStatusTag;
        this.viewPlayIcon = viewPlayIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveChannelItemDrawerLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached, and without a parent its layout_ attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveChannelItemDrawerLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false makes the inflater produce layout params of
        // the parent's type. The addView below does any attaching and needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.jd_live_channel_item_drawer_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveChannelItemDrawerLiveBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        // Checks run in order from ivLiveImage through viewPlayIcon. If both ivLivingImage and
        // tvStatus are absent, the error names ivLivingImage.
        missingId: {
            id = R.id.ivLiveImage;
            QSSkinRadiusImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveImage == null) {
                break missingId;
            }

            id = R.id.ivLivingImage;
            QSSkinImageView ivLivingImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLivingImage == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.livePriceView;
            // A view with this id that is not a JDLiveChannelPriceView or a subclass throws
            // ClassCastException at this assignment instead of taking the break.
            JDLiveChannelPriceView livePriceView = ViewBindings.findChildViewById(rootView, id);
            if (livePriceView == null) {
                break missingId;
            }

            id = R.id.tvLiveTime;
            AppCompatTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tvLiveTitle;
            AppCompatTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            id = R.id.tvSeeCountLiving;
            QSSkinTextView tvSeeCountLiving = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeCountLiving == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            QSSkinButtonView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusTag;
            QSSkinButtonView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTag == null) {
                break missingId;
            }

            id = R.id.viewPlayIcon;
            AppCompatImageView viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayIcon == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout is detected only
            // after all ten children are found.
            return new JdLiveChannelItemDrawerLiveBinding((ConstraintLayout) rootView, ivLiveImage,
                    ivLivingImage, layoutTop, livePriceView, tvLiveTime, tvLiveTitle,
                    tvSeeCountLiving, tvStatus, tvStatusTag, viewPlayIcon);
        }
        // The message joins a fixed prefix with the name from getResources, for example one ending
        // in id/tvLiveTime when that is the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
