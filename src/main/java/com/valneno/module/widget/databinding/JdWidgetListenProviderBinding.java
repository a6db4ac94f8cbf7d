/*
 * Inflates the widget listen layout or wraps an already inflated view, and exposes its FrameLayout
 * root plus eight required children as final fields. Both inflate overloads end in bind. Bind
 * looks up each child by ID in a fixed order and then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find. Instances are only made by
 * bind, so every field is non-null once an instance exists.
 */
package com.valneno.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.widget.R;

/**
 * Helper class for the view binding in a widget layout file.
 */
public final class JdWidgetListenProviderBinding implements ViewBinding {
    /**
     * Returned by getRoot. Bind casts the passed view to FrameLayout, so a root of any other type
     * fails with ClassCastException before an instance is built.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgListenEmpty;

    @NonNull
    public final ImageView imgListenType;

    @NonNull
    public final RelativeLayout layoutListenData;

    @NonNull
    public final RelativeLayout layoutListenEnd;

    @NonNull
    public final RelativeLayout layoutListenLogin;

    @NonNull
    public final TextView textListenLogin;

    @NonNull
    public final TextView textListenNum;

    @NonNull
    public final TextView textListenTitle;

    /**
     * Private so that only bind can build an instance, and only after checking every child.
     */
    private JdWidgetListenProviderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgListenEmpty, @NonNull ImageView imgListenType,
            @NonNull RelativeLayout layoutListenData, @NonNull RelativeLayout layoutListenEnd,
            @NonNull RelativeLayout layoutListenLogin, @NonNull TextView textListenLogin,
            @NonNull TextView textListenNum, @NonNull TextView textListenTitle) {
        this.rootView = rootView;
        this.imgListenEmpty = imgListenEmpty;
        this.imgListenType = imgListenType;
        this.layoutListenData = layoutListenData;
        this.layoutListenEnd = layoutListenEnd;
        this.layoutListenLogin = layoutListenLogin;
        this.textListenLogin = textListenLogin;
        this.textListenNum = textListenNum;
        this.textListenTitle = textListenTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdWidgetListenProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdWidgetListenProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the inflated layout root rather than parent,
        // which means bind always searches the right tree; parent is still used to build layout
        // params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.jd_widget_listen_provider, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdWidgetListenProviderBinding bind(@NonNull View rootView) {
        // id holds the ID of the first missing view for the error message
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // leaves id set to the view that was missing; e.g. if imgListenType is absent, id ends as
        // R.id.imgListenType and the already found imgListenEmpty is discarded.
        missingId: {
            id = R.id.imgListenEmpty;
            ImageView imgListenEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgListenEmpty == null) {
                break missingId;
            }

            id = R.id.imgListenType;
            ImageView imgListenType = ViewBindings.findChildViewById(rootView, id);
            if (imgListenType == null) {
                break missingId;
            }

            id = R.id.layoutListenData;
            RelativeLayout layoutListenData = ViewBindings.findChildViewById(rootView, id);
            if (layoutListenData == null) {
                break missingId;
            }

            id = R.id.layoutListenEnd;
            RelativeLayout layoutListenEnd = ViewBindings.findChildViewById(rootView, id);
            if (layoutListenEnd == null) {
                break missingId;
            }

            id = R.id.layoutListenLogin;
            RelativeLayout layoutListenLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutListenLogin == null) {
                break missingId;
            }

            id = R.id.textListenLogin;
            TextView textListenLogin = ViewBindings.findChildViewById(rootView, id);
            if (textListenLogin == null) {
                break missingId;
            }

            id = R.id.textListenNum;
            TextView textListenNum = ViewBindings.findChildViewById(rootView, id);
            if (textListenNum == null) {
                break missingId;
            }

            id = R.id.textListenTitle;
            TextView textListenTitle = ViewBindings.findChildViewById(rootView, id);
            if (textListenTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null.
            return new JdWidgetListenProviderBinding((FrameLayout) rootView, imgListenEmpty,
                    imgListenType, layoutListenData, layoutListenEnd, layoutListenLogin,
                    textListenLogin, textListenNum, textListenTitle);
        }
        // Turns the numeric ID into its resource name, so the thrown exception names the view
        // instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
