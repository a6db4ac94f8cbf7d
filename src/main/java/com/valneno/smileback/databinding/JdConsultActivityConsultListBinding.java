/*
 * Binds the consult list screen. Its QSSkinConstraintLayout root holds the app bar, the filter
 * view, two RecyclerViews, a SmartRefreshLayout, two StatusViews, keyword text views and a
 * back-to-top view. Both inflate methods end in bind, which fetches fourteen children by id in
 * field order and stops at the first absent one, throwing an exception that names it. The content
 * field is never searched for: it is the root itself, so getRoot and content return the same
 * object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterView;
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout;
import com.valneno.module.consult.search.view.ConsultSpecialHelperView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.BackToTopView;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdConsultActivityConsultListBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinLinearLayout appBarContent;

    @NonNull
    public final JDStateAppBarLayout appBarLayout;

    @NonNull
    public final BackToTopView consultBackTopView;

    @NonNull
    public final ConsultSpecialHelperView consultSpecialHelperView;

    /**
     * This is the same object as rootView; bind assigns it from the root rather than finding it by
     * id.
     */
    @NonNull
    public final QSSkinConstraintLayout content;

    @NonNull
    public final JDConsultantFilterView filterView;

    @NonNull
    public final LinearLayout layoutTopSelf;

    @NonNull
    public final RecyclerView rvConsultList;

    @NonNull
    public final RecyclerView rvSelfConsult;

    @NonNull
    public final LinearLayout searchTitleLayout;

    @NonNull
    public final SmartRefreshLayout srlConsultList;

    @NonNull
    public final StatusView statusConsultList;

    @NonNull
    public final StatusView statusConsultListPage;

    @NonNull
    public final QSSkinTextView tvKeyWord;

    @NonNull
    public final QSSkinTextView tvKeyWordSelf;

    /**
     * The constructor receives the root twice, as rootView and as content, and bind passes the
     * same reference for both.
     */
    private JdConsultActivityConsultListBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinLinearLayout appBarContent, @NonNull JDStateAppBarLayout appBarLayout,
            @NonNull BackToTopView consultBackTopView,
            @NonNull ConsultSpecialHelperView consultSpecialHelperView,
            @NonNull QSSkinConstraintLayout content, @NonNull JDConsultantFilterView filterView,
            @NonNull LinearLayout layoutTopSelf, @NonNull RecyclerView rvConsultList,
            @NonNull RecyclerView rvSelfConsult, @NonNull LinearLayout searchTitleLayout,
            @NonNull SmartRefreshLayout srlConsultList, @NonNull StatusView statusConsultList,
            @NonNull StatusView statusConsultListPage, @NonNull QSSkinTextView tvKeyWord,
            @NonNull QSSkinTextView tvKeyWordSelf) {
        this.rootView = rootView;
        this.appBarContent = appBarContent;
        this.appBarLayout = appBarLayout;
        this.consultBackTopView = consultBackTopView;
        this.consultSpecialHelperView = consultSpecialHelperView;
        this.content = content;
        this.filterView = filterView;
        this.layoutTopSelf = layoutTopSelf;
        this.rvConsultList = rvConsultList;
        this.rvSelfConsult = rvSelfConsult;
        this.searchTitleLayout = searchTitleLayout;
        this.srlConsultList = srlConsultList;
        this.statusConsultList = statusConsultList;
        this.statusConsultListPage = statusConsultListPage;
        this.tvKeyWord = tvKeyWord;
        this.tvKeyWordSelf = tvKeyWordSelf;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdConsultActivityConsultListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent. The root is inflated detached, with no parent to build its
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultActivityConsultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root rather than the parent, and
        // bind needs the layout root.
        View root = inflater.inflate(R.layout.jd_consult_activity_consult_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdConsultActivityConsultListBinding bind(@NonNull View rootView) {
        // id is set before every lookup so that the code after the block can report which lookup
        // failed.
        int id;
        missingId: {
            id = R.id.appBarContent;
            // Each lookup searches only below rootView, and null means the id is absent from this
            // layout. A view of a different class throws ClassCastException at the assignment.
            QSSkinLinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
            if (appBarContent == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            JDStateAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.consult_back_top_view;
            BackToTopView consultBackTopView = ViewBindings.findChildViewById(rootView, id);
            if (consultBackTopView == null) {
                break missingId;
            }

            id = R.id.consult_special_helper_view;
            ConsultSpecialHelperView consultSpecialHelperView = ViewBindings.findChildViewById(rootView, id);
            if (consultSpecialHelperView == null) {
                break missingId;
            }

            // findChildViewById searches only below the given view, so it cannot return the root;
            // the root is cast directly instead. This step leaves id unchanged, so content can
            // never be the view named in the exception.
            QSSkinConstraintLayout content = (QSSkinConstraintLayout) rootView;

            // Order only decides what is reported. If filterView and rvConsultList are both
            // absent, the message names filterView because it is checked first.
            id = R.id.filterView;
            JDConsultantFilterView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.layout_top_self;
            LinearLayout layoutTopSelf = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopSelf == null) {
                break missingId;
            }

            id = R.id.rvConsultList;
            RecyclerView rvConsultList = ViewBindings.findChildViewById(rootView, id);
            if (rvConsultList == null) {
                break missingId;
            }

            id = R.id.rv_self_consult;
            RecyclerView rvSelfConsult = ViewBindings.findChildViewById(rootView, id);
            if (rvSelfConsult == null) {
                break missingId;
            }

            id = R.id.searchTitleLayout;
            LinearLayout searchTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchTitleLayout == null) {
                break missingId;
            }

            id = R.id.srlConsultList;
            SmartRefreshLayout srlConsultList = ViewBindings.findChildViewById(rootView, id);
            if (srlConsultList == null) {
                break missingId;
            }

            id = R.id.statusConsultList;
            StatusView statusConsultList = ViewBindings.findChildViewById(rootView, id);
            if (statusConsultList == null) {
                break missingId;
            }

            id = R.id.statusConsultListPage;
            StatusView statusConsultListPage = ViewBindings.findChildViewById(rootView, id);
            if (statusConsultListPage == null) {
                break missingId;
            }

            id = R.id.tv_key_word;
            QSSkinTextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyWord == null) {
                break missingId;
            }

            id = R.id.tv_key_word_self;
            QSSkinTextView tvKeyWordSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyWordSelf == null) {
                break missingId;
            }

            // Passing the cast root twice fills both rootView and content. A root that is not a
            // QSSkinConstraintLayout has already failed at the earlier cast for content.
            return new JdConsultActivityConsultListBinding((QSSkinConstraintLayout) rootView, appBarContent,
                    appBarLayout, consultBackTopView, consultSpecialHelperView, content, filterView, layoutTopSelf,
                    rvConsultList, rvSelfConsult, searchTitleLayout, srlConsultList, statusConsultList,
                    statusConsultListPage, tvKeyWord, tvKeyWordSelf);
        }
        // Example: a layout lacking tv_key_word passes the first twelve id checks. id is left at
        // R.id.tv_key_word, and the NullPointerException names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
