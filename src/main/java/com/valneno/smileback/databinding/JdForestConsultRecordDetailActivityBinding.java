/*
 * Builds a typed holder for the consultation record detail screen from the
 * jd_forest_consult_record_detail_activity layout, so callers can reach each child view through a
 * field instead of calling findViewById. Control flows from either inflate overload into bind,
 * which looks up every required child by resource id and passes them all to the private
 * constructor. The resulting object is immutable: each field is final and is set exactly once. If
 * any lookup fails, bind throws before an instance exists, so a caller never sees a partly filled
 * binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;

/**
 * Every field except rootView is public and final. Because bind refuses to construct an instance
 * when any lookup returns null, every field is non-null for the whole life of the object. To add a
 * view, declare its field, add a constructor parameter and assignment, add a lookup in bind, and
 * pass the new variable in the same position in the constructor call.
 */
@SuppressWarnings("PMD")
public final class JdForestConsultRecordDetailActivityBinding implements ViewBinding {

    /**
     * The top view of the inflated layout, cast in bind to QSSkinConstraintLayout. It stays
     * private and is exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinLinearLayout bottomButtonS;

    /**
     * Both buttons have the same type and differ only by the id used in bind, so swapping their
     * ids in the layout would silently swap these references.
     */
    @NonNull
    public final QSSkinButtonView btnContact;

    @NonNull
    public final QSSkinButtonView btnStart;

    /**
     * The field type must match the layout element's class, or at least be a supertype of it,
     * because the assignment in bind performs a checked cast.
     */
    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final QSSkinImageView ivExpertArrow;

    @NonNull
    public final QSSkinRadiusImageView ivExpertAvatar;

    @NonNull
    public final QSSkinImageView ivNavLeftBack;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final ConstraintLayout layoutExpert;

    @NonNull
    public final LinearLayout layoutOrderDetail;

    @NonNull
    public final QSSkinLinearLayout layoutOrderInfo;

    @NonNull
    public final LinearLayout layoutOrderNo;

    @NonNull
    public final LinearLayout layoutServiceDetail;

    @NonNull
    public final QSSkinConstraintLayout layoutStatus;

    @NonNull
    public final FrameLayout navBar;

    @NonNull
    public final QSStatusBar statusBar;

    /**
     * StatusView comes from the app's own common view package rather than the QS skin set. It is
     * located the same way as the other views.
     */
    @NonNull
    public final StatusView statusView;

    @NonNull
    public final QSSkinTextView tvAddressDesc;

    @NonNull
    public final QSSkinTextView tvAddressTitle;

    @NonNull
    public final QSSkinTextView tvConsultTime;

    @NonNull
    public final QSSkinTextView tvConsultType;

    @NonNull
    public final QSSkinTextView tvCopyRecordId;

    @NonNull
    public final QSSkinTextView tvExpertName;

    @NonNull
    public final QSSkinTextView tvExpertTitle;

    @NonNull
    public final QSSkinTextView tvOrderId;

    @NonNull
    public final QSSkinTextView tvRecordId;

    @NonNull
    public final QSSkinTextView tvStatus;

    @NonNull
    public final QSSkinTextView tvStatusDesc;

    @NonNull
    public final QSSkinView vOrderDivider;

    @NonNull
    public final QSSkinView vServiceDivider;

    /**
     * This constructor is private, so bind is the only way to create an instance. Its parameter
     * order must match the argument list in bind's return statement exactly, because many adjacent
     * parameters share a type and a misordered call would still compile.
     */
    private JdForestConsultRecordDetailActivityBinding(@NonNull QSSkinConstraintLayout rootView,
                                                       @NonNull QSSkinLinearLayout bottomButtonS,
                                                       @NonNull QSSkinButtonView btnContact, @NonNull QSSkinButtonView btnStart,
                                                       @NonNull NestedScrollView content,
                                                       @NonNull QSSkinImageView ivExpertArrow,
                                                       @NonNull QSSkinRadiusImageView ivExpertAvatar,
                                                       @NonNull QSSkinImageView ivNavLeftBack,
                                                       @NonNull LinearLayout layoutAddress,
                                                       @NonNull ConstraintLayout layoutExpert,
                                                       @NonNull LinearLayout layoutOrderDetail,
                                                       @NonNull QSSkinLinearLayout layoutOrderInfo,
                                                       @NonNull LinearLayout layoutOrderNo,
                                                       @NonNull LinearLayout layoutServiceDetail,
                                                       @NonNull QSSkinConstraintLayout layoutStatus,
                                                       @NonNull FrameLayout navBar,
                                                       @NonNull QSStatusBar statusBar, @NonNull StatusView statusView,
                                                       @NonNull QSSkinTextView tvAddressDesc,
                                                       @NonNull QSSkinTextView tvAddressTitle,
                                                       @NonNull QSSkinTextView tvConsultTime,
                                                       @NonNull QSSkinTextView tvConsultType,
                                                       @NonNull QSSkinTextView tvCopyRecordId,
                                                       @NonNull QSSkinTextView tvExpertName,
                                                       @NonNull QSSkinTextView tvExpertTitle,
                                                       @NonNull QSSkinTextView tvOrderId,
                                                       @NonNull QSSkinTextView tvRecordId,
                                                       @NonNull QSSkinTextView tvStatus,
                                                       @NonNull QSSkinTextView tvStatusDesc,
                                                       @NonNull QSSkinView vOrderDivider,
                                                       @NonNull QSSkinView vServiceDivider) {
        // Each parameter is stored unchanged with no null check here. Non-nullness is guaranteed
        // only because bind checks every lookup before calling the constructor.
        this.rootView = rootView;
        this.bottomButtonS = bottomButtonS;
        this.btnContact = btnContact;
        this.btnStart = btnStart;
        this.content = content;
        this.ivExpertArrow = ivExpertArrow;
        this.ivExpertAvatar = ivExpertAvatar;
        this.ivNavLeftBack = ivNavLeftBack;
        this.layoutAddress = layoutAddress;
        this.layoutExpert = layoutExpert;
        this.layoutOrderDetail = layoutOrderDetail;
        this.layoutOrderInfo = layoutOrderInfo;
        this.layoutOrderNo = layoutOrderNo;
        this.layoutServiceDetail = layoutServiceDetail;
        this.layoutStatus = layoutStatus;
        this.navBar = navBar;
        this.statusBar = statusBar;
        this.statusView = statusView;
        this.tvAddressDesc = tvAddressDesc;
        this.tvAddressTitle = tvAddressTitle;
        this.tvConsultTime = tvConsultTime;
        this.tvConsultType = tvConsultType;
        this.tvCopyRecordId = tvCopyRecordId;
        this.tvExpertName = tvExpertName;
        this.tvExpertTitle = tvExpertTitle;
        this.tvOrderId = tvOrderId;
        this.tvRecordId = tvRecordId;
        this.tvStatus = tvStatus;
        this.tvStatusDesc = tvStatusDesc;
        this.vOrderDivider = vOrderDivider;
        this.vServiceDivider = vServiceDivider;
    }

    /**
     * This returns the same root view that bind received, narrowed to its concrete layout type, so
     * callers can pass it to setContentView without a cast.
     */
    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater
     * ignores the root element's layout_* attributes, so the caller must attach the returned root
     * itself or give it layout params.
     */
    @NonNull
    public static JdForestConsultRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used by LayoutInflater to build suitable layout params for the
     * root. Attachment is a separate step controlled by attachToParent. If attachToParent is true,
     * parent must be non-null, because it is dereferenced directly.
     */
    @NonNull
    public static JdForestConsultRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment so that inflate returns the layout's own
        // root rather than the parent. That root is exactly what bind needs to cast and search.
        View root = inflater.inflate(R.layout.jd_forest_consult_record_detail_activity, parent, false);
        // The root is added only after inflation succeeds. Note that it is added before bind runs,
        // so if bind throws, the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Each lookup uses the same pattern: record the id, search under rootView, and jump out on the
     * first null result. The lookups run in a fixed order, so only the first missing id is ever
     * reported. rootView must be a QSSkinConstraintLayout, or the final cast throws a
     * ClassCastException.
     */
    @NonNull
    public static JdForestConsultRecordDetailActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block replaces a separate null check and throw for each view. Any break
        // skips the return and falls through to the shared error path, with id still holding the
        // failing resource.
        missingId:
        {
            // id is assigned before each lookup, not after, so that a break leaves it naming the
            // view that could not be found.
            id = R.id.bottom_button_s;
            // The result type is inferred from the variable, so a view that has the right id but a
            // different class fails with a ClassCastException here, not with the missing-view
            // error.
            QSSkinLinearLayout bottomButtonS = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonS == null) {
                break missingId;
            }

            id = R.id.btn_contact;
            QSSkinButtonView btnContact = ViewBindings.findChildViewById(rootView, id);
            if (btnContact == null) {
                break missingId;
            }

            id = R.id.btn_start;
            QSSkinButtonView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_expert_arrow;
            QSSkinImageView ivExpertArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivExpertArrow == null) {
                break missingId;
            }

            id = R.id.iv_expert_avatar;
            QSSkinRadiusImageView ivExpertAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivExpertAvatar == null) {
                break missingId;
            }

            id = R.id.iv_nav_left_back;
            QSSkinImageView ivNavLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavLeftBack == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_expert;
            ConstraintLayout layoutExpert = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpert == null) {
                break missingId;
            }

            id = R.id.layout_order_detail;
            LinearLayout layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderDetail == null) {
                break missingId;
            }

            id = R.id.layout_order_info;
            QSSkinLinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderInfo == null) {
                break missingId;
            }

            id = R.id.layout_order_no;
            LinearLayout layoutOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderNo == null) {
                break missingId;
            }

            id = R.id.layout_service_detail;
            LinearLayout layoutServiceDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceDetail == null) {
                break missingId;
            }

            id = R.id.layout_status;
            QSSkinConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            FrameLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            // This lookup uses the resource name statusBar, unlike the underscore style of the
            // other ids, so the layout must declare exactly that name.
            id = R.id.statusBar;
            QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // statusView and statusBar are distinct ids and distinct types. Confusing the two in
            // the layout would cause a cast failure or a missing-view error, depending on which
            // one is absent.
            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_address_desc;
            QSSkinTextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDesc == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            QSSkinTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_consult_time;
            QSSkinTextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultTime == null) {
                break missingId;
            }

            id = R.id.tv_consult_type;
            QSSkinTextView tvConsultType = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultType == null) {
                break missingId;
            }

            id = R.id.tv_copy_record_id;
            QSSkinTextView tvCopyRecordId = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyRecordId == null) {
                break missingId;
            }

            id = R.id.tv_expert_name;
            QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertName == null) {
                break missingId;
            }

            id = R.id.tv_expert_title;
            QSSkinTextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            QSSkinTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_record_id;
            QSSkinTextView tvRecordId = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordId == null) {
                break missingId;
            }

            id = R.id.tv_status;
            QSSkinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            QSSkinTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
                break missingId;
            }

            id = R.id.v_order_divider;
            QSSkinView vOrderDivider = ViewBindings.findChildViewById(rootView, id);
            if (vOrderDivider == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every one of the thirty
            // child views was found.
            id = R.id.v_service_divider;
            QSSkinView vServiceDivider = ViewBindings.findChildViewById(rootView, id);
            if (vServiceDivider == null) {
                break missingId;
            }

            // The cast of rootView is unchecked until this point. The arguments follow the
            // constructor's parameter order, from bottomButtonS to vServiceDivider.
            return new JdForestConsultRecordDetailActivityBinding((QSSkinConstraintLayout) rootView, bottomButtonS,
                    btnContact, btnStart, content, ivExpertArrow, ivExpertAvatar,
                    ivNavLeftBack, layoutAddress, layoutExpert, layoutOrderDetail, layoutOrderInfo, layoutOrderNo,
                    layoutServiceDetail, layoutStatus, navBar, statusBar, statusView, tvAddressDesc,
                    tvAddressTitle, tvConsultTime, tvConsultType, tvCopyRecordId, tvExpertName, tvExpertTitle,
                    tvOrderId, tvRecordId, tvStatus, tvStatusDesc, vOrderDivider, vServiceDivider);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // full "package:id/entry" form. For example, if tv_status is absent, the message ends in
        // ":id/tv_status".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a null return, is how a missing view is reported. Both
        // inflate overloads let it propagate to their caller unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
