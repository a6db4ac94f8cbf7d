/*
 * Binds the five child views of the forest_item_plan_detail_online_test layout (a divider, a
 * rounded QMUI image and three text views) to public final fields. inflate adds the layout's views
 * into a required parent and hands that parent to bind, so the parent, not a newly inflated view,
 * becomes the binding's root. bind looks each id up in a fixed order. It builds the binding only
 * when all five are found, and otherwise throws naming the first id that was not.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ForestItemPlanDetailOnlineTestBinding implements ViewBinding {
    /**
     * Held as a plain View with no cast, because the root here is whatever ViewGroup the caller
     * passed to inflate as parent.
     */
    private final View rootView;

    public final View ivStageDivider;

    public final QMUIRadiusImageView2 ivTestIcon;

    public final AppCompatTextView tvTestName;

    public final AppCompatTextView tvTestSectionCount;

    public final AppCompatTextView tvTestStageCount;

    private ForestItemPlanDetailOnlineTestBinding(View rootView, View ivStageDivider,
                                                  QMUIRadiusImageView2 ivTestIcon, AppCompatTextView tvTestName,
                                                  AppCompatTextView tvTestSectionCount,
                                                  AppCompatTextView tvTestStageCount) {
        this.rootView = rootView;
        this.ivStageDivider = ivStageDivider;
        this.ivTestIcon = ivTestIcon;
        this.tvTestName = tvTestName;
        this.tvTestSectionCount = tvTestSectionCount;
        this.tvTestStageCount = tvTestStageCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ForestItemPlanDetailOnlineTestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate call attaches the new views to parent, so without a parent
        // there would be nothing to search; failing here gives a clear message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.forest_item_plan_detail_online_test, parent);
        // bind searches beneath parent, so parent must already contain the children that were just
        // inflated into it.
        return bind(parent);
    }

    public static ForestItemPlanDetailOnlineTestBinding bind(View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // A lookup that returns null jumps past the return to the throw below, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.ivStageDivider;
            View ivStageDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivStageDivider == null) {
                break missingId;
            }

            id = R.id.ivTestIcon;
            QMUIRadiusImageView2 ivTestIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTestIcon == null) {
                break missingId;
            }

            id = R.id.tvTestName;
            AppCompatTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }

            id = R.id.tvTestSectionCount;
            AppCompatTextView tvTestSectionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestSectionCount == null) {
                break missingId;
            }

            id = R.id.tvTestStageCount;
            AppCompatTextView tvTestStageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestStageCount == null) {
                break missingId;
            }

            return new ForestItemPlanDetailOnlineTestBinding(rootView, ivStageDivider, ivTestIcon,
                    tvTestName, tvTestSectionCount, tvTestStageCount);
        }
        // getResourceName turns the numeric id into a "package:id/name" string for the message;
        // for example, the message ends in id/tvTestName when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
