/*
 * View binding for the activity_consultant_recomment layout. It holds the FrameLayout root and
 * five required child views: a content frame, the init and result views, a status view and a
 * refresh layout. The inflate overloads create the layout and pass it to bind, which looks up each
 * child by id in a fixed order and throws as soon as one is missing. The content frame's id comes
 * from com.valneno.module.msg.R, while the other ids come from this module's R.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.main.view.JDConsultantRecommendIResultView;
import com.valneno.module.consult.recommend.main.view.JDConsultantRecommendInitView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConsultantRecommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final JDConsultantRecommendInitView initView;

    @NonNull
    public final JDConsultantRecommendIResultView resultView;

    @NonNull
    public final StatusView rmdStatusView;

    @NonNull
    public final SmartRefreshLayout srlRmd;

    private ActivityConsultantRecommentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull JDConsultantRecommendInitView initView,
            @NonNull JDConsultantRecommendIResultView resultView,
            @NonNull StatusView rmdStatusView, @NonNull SmartRefreshLayout srlRmd) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.initView = initView;
        this.resultView = resultView;
        this.rmdStatusView = rmdStatusView;
        this.srlRmd = srlRmd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultantRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultantRecommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand, so the returned
        // binding wraps the new root and not the parent. Passing true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_consultant_recomment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultantRecommentBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is updated before each lookup, so when a lookup returns null, control
        // drops to the code after the block with id naming the first missing view.
        missingId: {
            id = com.valneno.module.msg.R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.contentLayout);
            if (contentLayout != null) {
                id = R.id.initView;
                JDConsultantRecommendInitView initView = ViewBindings.findChildViewById(rootView, R.id.initView);
                if (initView != null) {
                    id = R.id.resultView;
                    JDConsultantRecommendIResultView resultView = ViewBindings.findChildViewById(rootView, R.id.resultView);
                    if (resultView != null) {
                        id = R.id.rmdStatusView;
                        StatusView rmdStatusView = ViewBindings.findChildViewById(rootView, R.id.rmdStatusView);
                        if (rmdStatusView != null) {
                            id = R.id.srlRmd;
                            SmartRefreshLayout srlRmd = ViewBindings.findChildViewById(rootView, R.id.srlRmd);
                            if (srlRmd != null) {
                                // The cast assumes the layout root is a FrameLayout. Any other
                                // root type would throw ClassCastException here.
                                return new ActivityConsultantRecommentBinding((FrameLayout) rootView,
                                        contentLayout, initView, resultView, rmdStatusView, srlRmd);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric id into its full resource name so the exception message identifies
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
