/*
 * Binds the pay result screen layout, whose root is a NestedScrollView holding twelve named views.
 * inflate creates the layout and hands its root to bind. bind finds each view by id in a fixed
 * order and builds the binding only when all twelve exist. The first absent id stops the search
 * and is named in a NullPointerException, so no binding ever carries a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveBigView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCoursePayResultActivityBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final QSSkinLinearLayout classGuide;

    @NonNull
    public final QSSkinButtonView guidePartyBt;

    @NonNull
    public final QSSkinTextView guidePartyIntro;

    /**
     * Bound as JDSimpleWebView, so bind's lookup expects a view of that class under
     * guidePartySubTitle and throws ClassCastException on any other.
     */
    @NonNull
    public final JDSimpleWebView guidePartySubTitle;

    @NonNull
    public final QSSkinTextView guidePartyTitle;

    @NonNull
    public final QSSkinImageView imgGuidePartyQr;

    @NonNull
    public final JDIntegralCommonReceiveBigView integralView;

    @NonNull
    public final QSSkinLinearLayout layoutGuide;

    @NonNull
    public final QSSkinLinearLayout partyGuide;

    @NonNull
    public final QSSkinTextView textDepositTips;

    /**
     * Bound as a QSSkinButtonView, not a text view; its layout entry must be of that class for
     * bind's assignment to succeed.
     */
    @NonNull
    public final QSSkinButtonView textResult;

    @NonNull
    public final QSSkinTextView textResultSuccess;

    /**
     * Private so instances come only from bind; several parameters share a type, so reordering
     * them here or at the call in bind would still compile yet wire the wrong views.
     */
    private JdCoursePayResultActivityBinding(@NonNull NestedScrollView rootView,
            @NonNull QSSkinLinearLayout classGuide, @NonNull QSSkinButtonView guidePartyBt,
            @NonNull QSSkinTextView guidePartyIntro, @NonNull JDSimpleWebView guidePartySubTitle,
            @NonNull QSSkinTextView guidePartyTitle, @NonNull QSSkinImageView imgGuidePartyQr,
            @NonNull JDIntegralCommonReceiveBigView integralView,
            @NonNull QSSkinLinearLayout layoutGuide, @NonNull QSSkinLinearLayout partyGuide,
            @NonNull QSSkinTextView textDepositTips, @NonNull QSSkinButtonView textResult,
            @NonNull QSSkinTextView textResultSuccess) {
        this.rootView = rootView;
        this.classGuide = classGuide;
        this.guidePartyBt = guidePartyBt;
        this.guidePartyIntro = guidePartyIntro;
        this.guidePartySubTitle = guidePartySubTitle;
        this.guidePartyTitle = guidePartyTitle;
        this.imgGuidePartyQr = imgGuidePartyQr;
        this.integralView = integralView;
        this.layoutGuide = layoutGuide;
        this.partyGuide = partyGuide;
        this.textDepositTips = textDepositTips;
        this.textResult = textResult;
        this.textResultSuccess = textResultSuccess;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCoursePayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCoursePayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attach false only supplies layout params for the root; attaching,
        // when asked, happens on the next lines.
        View root = inflater.inflate(R.layout.jd_course_pay_result_activity, parent, false);
        // attachToParent true with a null parent fails at addView, so a parent must be given
        // whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCoursePayResultActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Success returns from inside the block, so the code after it runs only when a break
        // fired.
        missingId: {
            id = R.id.classGuide;
            // findChildViewById searches the descendants of rootView's children, never rootView
            // itself; its generic result is cast at this assignment, so a view of another type
            // throws ClassCastException before the null check.
            QSSkinLinearLayout classGuide = ViewBindings.findChildViewById(rootView, id);
            if (classGuide == null) {
                break missingId;
            }

            // Example: if classGuide exists but guidePartyBt and textResult are both absent, the
            // break here leaves id as R.id.guidePartyBt and textResult is never checked.
            id = R.id.guidePartyBt;
            QSSkinButtonView guidePartyBt = ViewBindings.findChildViewById(rootView, id);
            if (guidePartyBt == null) {
                break missingId;
            }

            id = R.id.guidePartyIntro;
            QSSkinTextView guidePartyIntro = ViewBindings.findChildViewById(rootView, id);
            if (guidePartyIntro == null) {
                break missingId;
            }

            id = R.id.guidePartySubTitle;
            JDSimpleWebView guidePartySubTitle = ViewBindings.findChildViewById(rootView, id);
            if (guidePartySubTitle == null) {
                break missingId;
            }

            id = R.id.guidePartyTitle;
            QSSkinTextView guidePartyTitle = ViewBindings.findChildViewById(rootView, id);
            if (guidePartyTitle == null) {
                break missingId;
            }

            id = R.id.imgGuidePartyQr;
            QSSkinImageView imgGuidePartyQr = ViewBindings.findChildViewById(rootView, id);
            if (imgGuidePartyQr == null) {
                break missingId;
            }

            id = R.id.integralView;
            JDIntegralCommonReceiveBigView integralView = ViewBindings.findChildViewById(rootView, id);
            if (integralView == null) {
                break missingId;
            }

            id = R.id.layoutGuide;
            QSSkinLinearLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide == null) {
                break missingId;
            }

            id = R.id.partyGuide;
            QSSkinLinearLayout partyGuide = ViewBindings.findChildViewById(rootView, id);
            if (partyGuide == null) {
                break missingId;
            }

            id = R.id.textDepositTips;
            QSSkinTextView textDepositTips = ViewBindings.findChildViewById(rootView, id);
            if (textDepositTips == null) {
                break missingId;
            }

            id = R.id.textResult;
            QSSkinButtonView textResult = ViewBindings.findChildViewById(rootView, id);
            if (textResult == null) {
                break missingId;
            }

            id = R.id.textResultSuccess;
            QSSkinTextView textResultSuccess = ViewBindings.findChildViewById(rootView, id);
            if (textResultSuccess == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if rootView is not a NestedScrollView.
            return new JdCoursePayResultActivityBinding((NestedScrollView) rootView, classGuide,
                    guidePartyBt, guidePartyIntro, guidePartySubTitle, guidePartyTitle,
                    imgGuidePartyQr, integralView, layoutGuide, partyGuide, textDepositTips,
                    textResult, textResultSuccess);
        }
        // getResourceName renders the id as package:type/entry for the message and throws
        // Resources.NotFoundException for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
