/*
 * Binds the views of the jd_home_fragment_host layout into one object of typed, final references.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root straight to bind. bind casts the root itself to a
 * ConstraintLayout, looks up thirty descendants by resource ID in a fixed order, and passes them
 * to the private constructor. The first ID that is not found stops the lookups and raises a
 * NullPointerException naming that ID. Once built, the binding keeps no other state and never
 * reassigns its references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.home.main.view.JDHomeMainMenuView;
import com.valneno.module.home.main.view.JDHomeMainReminderView;
import com.valneno.module.home.main.view.JDHomeMainTabView;
import com.valneno.module.home.main.view.JDHomeMainUniView;
import com.valneno.module.home.main.view.JDHomeScheduleView;
import com.valneno.module.home.main.view.consult.JDHomeConsultView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.home.main.host.view.JDHomeFloatView;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once there, so a binding keeps pointing at the views of the root it was built from even
 * if that hierarchy later changes.
 */
public final class JdHomeFragmentHostBinding implements ViewBinding {
    /**
     * The layout root handed to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this is the same object as
     * rootView and as getRoot().
     */
    @NonNull
    public final ConstraintLayout LayoutContent;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final QMUIConstraintLayout bannerLayout;

    @NonNull
    public final QMUIConstraintLayout bannerOpsLayout;

    @NonNull
    public final JDBanner bannerOpsView;

    @NonNull
    public final JDBanner bannerView;

    @NonNull
    public final QSSkinLinearLayout bottomLayout;

    @NonNull
    public final QSSkinLinearLayout btnBarToLogin;

    @NonNull
    public final QSSkinLinearLayout centerLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final JDHomeConsultView consultView;

    @NonNull
    public final JDHomeScheduleView scheduleView;

    @NonNull
    public final QSSkinView statusMaskView;

    @NonNull
    public final QSSkinTextView tvJDXL;

    @NonNull
    public final JDHomeFloatView homeFloatView;

    @NonNull
    public final StatusView homeStatusView;

    @NonNull
    public final QSSkinImageView ivCloseLoginBar;

    @NonNull
    public final QSSkinLinearLayout layoutLoginTipBar;

    @NonNull
    public final QSSkinLinearLayout layoutSearch;

    @NonNull
    public final QSSkinFrameLayout layoutTab;

    @NonNull
    public final QSSkinImageView logoView;

    @NonNull
    public final JDHomeMainMenuView menuView;

    @NonNull
    public final SmartRefreshLayout refreshLayoutHome;

    @NonNull
    public final JDHomeMainReminderView reminderView;

    @NonNull
    public final RecyclerView rvHomeTopMenu;

    @NonNull
    public final QSStatusBar statusBar;

    @NonNull
    public final JDHomeMainTabView tabView;

    @NonNull
    public final QSSkinTextView textJumpLogin;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final JDHomeMainUniView uniView;

    @NonNull
    public final ViewPager2 vpHome;

    /**
     * Parameters are positional, and their order differs from the field declarations: consultView
     * comes before coordinatorLayout here but after it among the fields. The call in bind must
     * list its arguments in this parameter order. Otherwise views of the same type, such as the
     * two JDBanner views or the QSSkinLinearLayout views, would land in the wrong fields without
     * any compile error.
     */
    private JdHomeFragmentHostBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout LayoutContent, @NonNull AppBarLayout appBarLayout,
                                      @NonNull QMUIConstraintLayout bannerLayout,
                                      @NonNull QMUIConstraintLayout bannerOpsLayout,
                                      @NonNull JDBanner bannerOpsView, @NonNull JDBanner bannerView,
                                      @NonNull QSSkinLinearLayout bottomLayout,
                                      @NonNull QSSkinLinearLayout btnBarToLogin,
                                      @NonNull QSSkinLinearLayout centerLayout,
                                      @NonNull JDHomeConsultView consultView,
                                      @NonNull CoordinatorLayout coordinatorLayout,
                                      @NonNull JDHomeFloatView homeFloatView,
                                      @NonNull StatusView homeStatusView,
                                      @NonNull QSSkinImageView ivCloseLoginBar,
                                      @NonNull QSSkinLinearLayout layoutLoginTipBar,
                                      @NonNull QSSkinLinearLayout layoutSearch,
                                      @NonNull QSSkinFrameLayout layoutTab,
                                      @NonNull QSSkinImageView logoView,
                                      @NonNull JDHomeMainMenuView menuView,
                                      @NonNull SmartRefreshLayout refreshLayoutHome,
                                      @NonNull JDHomeMainReminderView reminderView,
                                      @NonNull RecyclerView rvHomeTopMenu,
                                      @NonNull JDHomeScheduleView scheduleView,
                                      @NonNull QSStatusBar statusBar,
                                      @NonNull QSSkinView statusMaskView,
                                      @NonNull JDHomeMainTabView tabView,
                                      @NonNull QSSkinTextView textJumpLogin,
                                      @NonNull LinearLayout topLayout,
                                      @NonNull QSSkinTextView tvJDXL,
                                      @NonNull JDHomeMainUniView uniView,
                                      @NonNull ViewPager2 vpHome) {
        // These are plain assignments with no checks, so every check on the views happens in bind
        // before construction.
        this.rootView = rootView;
        this.LayoutContent = LayoutContent;
        this.appBarLayout = appBarLayout;
        this.bannerLayout = bannerLayout;
        this.bannerOpsLayout = bannerOpsLayout;
        this.bannerOpsView = bannerOpsView;
        this.bannerView = bannerView;
        this.bottomLayout = bottomLayout;
        this.btnBarToLogin = btnBarToLogin;
        this.centerLayout = centerLayout;
        this.consultView = consultView;
        this.coordinatorLayout = coordinatorLayout;
        this.homeFloatView = homeFloatView;
        this.homeStatusView = homeStatusView;
        this.ivCloseLoginBar = ivCloseLoginBar;
        this.layoutLoginTipBar = layoutLoginTipBar;
        this.layoutSearch = layoutSearch;
        this.layoutTab = layoutTab;
        this.logoView = logoView;
        this.menuView = menuView;
        this.refreshLayoutHome = refreshLayoutHome;
        this.reminderView = reminderView;
        this.rvHomeTopMenu = rvHomeTopMenu;
        this.scheduleView = scheduleView;
        this.statusBar = statusBar;
        this.statusMaskView = statusMaskView;
        this.tabView = tabView;
        this.textJumpLogin = textJumpLogin;
        this.topLayout = topLayout;
        this.tvJDXL = tvJDXL;
        this.uniView = uniView;
        this.vpHome = vpHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as LayoutContent, the root that bind received.
        return rootView;
    }

    @NonNull
    public static JdHomeFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root have no parent to build
        // LayoutParams from, so LayoutInflater drops them, and the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * A caller passing true for attachToParent must also pass a non-null parent, because
     * parent.addView is then called on it.
     */
    @NonNull
    public static JdHomeFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater would return the
        // parent instead of the layout root, and bind needs the root. A non-null parent still
        // supplies LayoutParams for the root during inflation.
        View root = inflater.inflate(R.layout.jd_home_fragment_host, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, keeping the LayoutParams already produced
            // from the parent during inflation.
            parent.addView(root);
        }
        // Attachment happens before bind, so if a required view is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants include every required
     * ID. Otherwise this throws instead of returning, so the result is never null.
     */
    @NonNull
    public static JdHomeFragmentHostBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-ID message.
        ConstraintLayout LayoutContent = (ConstraintLayout) rootView;

        // Each lookup stores its ID here before searching, so after a break this holds the ID of
        // the view that was not found.
        int id;
        // Labeled block: any break skips the remaining lookups and the return, and lands on the
        // error path just after the block.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the root's descendants and yields null when no view has
            // the ID. A view that has the ID but a different class fails the implicit cast with
            // ClassCastException instead of taking the null branch.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            QMUIConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bannerOpsLayout;
            QMUIConstraintLayout bannerOpsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerOpsLayout == null) {
                break missingId;
            }

            id = R.id.bannerOpsView;
            JDBanner bannerOpsView = ViewBindings.findChildViewById(rootView, id);
            if (bannerOpsView == null) {
                break missingId;
            }

            id = R.id.bannerView;
            JDBanner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            QSSkinLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btnBarToLogin;
            QSSkinLinearLayout btnBarToLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnBarToLogin == null) {
                break missingId;
            }

            id = R.id.centerLayout;
            QSSkinLinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.consultView;
            JDHomeConsultView consultView = ViewBindings.findChildViewById(rootView, id);
            if (consultView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.homeFloatView;
            JDHomeFloatView homeFloatView = ViewBindings.findChildViewById(rootView, id);
            if (homeFloatView == null) {
                break missingId;
            }

            id = R.id.homeStatusView;
            StatusView homeStatusView = ViewBindings.findChildViewById(rootView, id);
            if (homeStatusView == null) {
                break missingId;
            }

            id = R.id.ivCloseLoginBar;
            QSSkinImageView ivCloseLoginBar = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseLoginBar == null) {
                break missingId;
            }

            id = R.id.layoutLoginTipBar;
            QSSkinLinearLayout layoutLoginTipBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginTipBar == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            QSSkinLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layoutTab;
            QSSkinFrameLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.logoView;
            QSSkinImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.menuView;
            JDHomeMainMenuView menuView = ViewBindings.findChildViewById(rootView, id);
            if (menuView == null) {
                break missingId;
            }

            id = R.id.refreshLayoutHome;
            SmartRefreshLayout refreshLayoutHome = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutHome == null) {
                break missingId;
            }

            id = R.id.reminderView;
            JDHomeMainReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
            if (reminderView == null) {
                break missingId;
            }

            id = R.id.rvHomeTopMenu;
            RecyclerView rvHomeTopMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeTopMenu == null) {
                break missingId;
            }

            // The ID here is schedule_view, which is spelled differently from the field
            // scheduleView. Renaming the field does not change which ID is looked up.
            id = R.id.schedule_view;
            JDHomeScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleView == null) {
                break missingId;
            }

            // As with schedule_view, the ID is status_bar while the field is statusBar.
            id = R.id.status_bar;
            QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.statusMaskView;
            QSSkinView statusMaskView = ViewBindings.findChildViewById(rootView, id);
            if (statusMaskView == null) {
                break missingId;
            }

            id = R.id.tabView;
            JDHomeMainTabView tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.textJumpLogin;
            QSSkinTextView textJumpLogin = ViewBindings.findChildViewById(rootView, id);
            if (textJumpLogin == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvJDXL;
            QSSkinTextView tvJDXL = ViewBindings.findChildViewById(rootView, id);
            if (tvJDXL == null) {
                break missingId;
            }

            id = R.id.uniView;
            JDHomeMainUniView uniView = ViewBindings.findChildViewById(rootView, id);
            if (uniView == null) {
                break missingId;
            }

            // Last of the thirty lookups; reaching the return means each one found a view of its
            // expected type.
            id = R.id.vpHome;
            ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
            if (vpHome == null) {
                break missingId;
            }

            // The first two arguments are the same object, the root cast twice. The rest follow
            // the constructor's parameter order.
            return new JdHomeFragmentHostBinding((ConstraintLayout) rootView, LayoutContent, appBarLayout,
                    bannerLayout, bannerOpsLayout, bannerOpsView, bannerView, bottomLayout, btnBarToLogin,
                    centerLayout, consultView, coordinatorLayout, homeFloatView, homeStatusView,
                    ivCloseLoginBar, layoutLoginTipBar, layoutSearch, layoutTab, logoView, menuView,
                    refreshLayoutHome, reminderView, rvHomeTopMenu, scheduleView, statusBar, statusMaskView,
                    tabView, textJumpLogin, topLayout, tvJDXL, uniView, vpHome);
        }
        // For example, if the inflated layout has no bannerView, the first four lookups succeed
        // and id is R.id.bannerView at the break. getResourceName then yields a string of the form
        // package:id/bannerView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so every public field of a returned
        // binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
