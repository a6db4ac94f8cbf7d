/*
 * Binds the six child views of the consult_view_consultant_type layout to typed fields, where the
 * layout's contents are inflated straight into a caller-supplied parent and that parent then
 * serves as the binding's root. inflate adds the contents to the parent and calls bind on the
 * parent. bind looks the six views up by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewConsultantTypeBinding implements ViewBinding {
    public final AppCompatImageView ivMaskType;
    public final AppCompatImageView ivMoreType;
    public final QMUILinearLayout layoutMoreType;
    /**
     * Typed as View and never cast, because the root is whatever view bind is given, which after
     * inflate is the caller's parent.
     */
    private final View rootView;
    public final AppCompatTextView tvMoreType;
    public final AppCompatTextView tvTypeDesc;
    public final AppCompatTextView tvTypeTitle;

    private ConsultViewConsultantTypeBinding(View rootView, AppCompatImageView ivMaskType, AppCompatImageView ivMoreType, QMUILinearLayout layoutMoreType, AppCompatTextView tvMoreType, AppCompatTextView tvTypeDesc, AppCompatTextView tvTypeTitle) {
        this.rootView = rootView;
        this.ivMaskType = ivMaskType;
        this.ivMoreType = ivMoreType;
        this.layoutMoreType = layoutMoreType;
        this.tvMoreType = tvMoreType;
        this.tvTypeDesc = tvTypeDesc;
        this.tvTypeTitle = tvTypeTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent is required, and a null parent throws at once, because the two-argument
     * LayoutInflater.inflate attaches the inflated contents to it; there is no overload that
     * inflates without a parent.
     */
    public static ConsultViewConsultantTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.consult_view_consultant_type, parent);
        // bind receives parent, not the inflate result, so the lookups search everything under
        // parent, including its other children, and getRoot returns parent itself.
        return bind(parent);
    }

    public static ConsultViewConsultantTypeBinding bind(View rootView) {
        int id = R.id.ivMaskType;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMaskType);
        if (appCompatImageView != null) {
            id = R.id.ivMoreType;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMoreType);
            if (appCompatImageView2 != null) {
                id = R.id.layoutMoreType;
                QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMoreType);
                if (qMUILinearLayout != null) {
                    id = R.id.tvMoreType;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreType);
                    if (appCompatTextView != null) {
                        id = R.id.tvTypeDesc;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTypeDesc);
                        if (appCompatTextView2 != null) {
                            id = R.id.tvTypeTitle;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTypeTitle);
                            if (appCompatTextView3 != null) {
                                return new ConsultViewConsultantTypeBinding(rootView, appCompatImageView, appCompatImageView2, qMUILinearLayout, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding that view's ID. For example, if
        // both image views are found but layoutMoreType is not, the message names
        // R.id.layoutMoreType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
