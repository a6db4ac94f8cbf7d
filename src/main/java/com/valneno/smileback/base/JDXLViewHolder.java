package com.valneno.smileback.base;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.views.ImgViewFresco;

public class JDXLViewHolder extends BaseViewHolder {
    public JDXLViewHolder(View view) {
        super(view);
    }

    /**
     * An empty URL leaves the previous image in place, so a recycled row keeps whatever image it
     * showed before.
     */
    public BaseViewHolder setFrescoImageURL(@IdRes int viewId, String url) {
        ImgViewFresco view = getView(viewId);
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(url.contains("http") ? url : "https:" + url);
        }
        return this;
    }

    /**
     * When needGone is false and the URL is empty, the view keeps its old image and visibility.
     */
    public BaseViewHolder setFrescoImageURL(@IdRes int viewId, String url, boolean needGone) {
        ImgViewFresco view = getView(viewId);
        if (TextUtils.isEmpty(url)) {
            if (needGone) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            view.setImageURI(url.contains("http") ? url : "https:" + url);
        }
        return this;
    }

    /**
     * Only null is skipped; an empty string still replaces the text.
     */
    public BaseViewHolder setText(@IdRes int viewId, @Nullable String value) {
        TextView view = getView(viewId);
        if (value != null) {
            view.setText(value);
        }
        return this;
    }

    /**
     * Unlike the two-argument form, empty strings are skipped too, and a non-empty value makes the
     * view visible again after an earlier hide.
     */
    public BaseViewHolder setText(@IdRes int viewId, @Nullable String value, boolean needgone) {
        TextView view = getView(viewId);
        if (TextUtils.isEmpty(value)) {
            if (needgone) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * color is a color resource id, resolved through ContextCompat, not an ARGB value.
     */
    public BaseViewHolder setTextColor(Context context, @IdRes int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }


    public BaseViewHolder turnSwitch(@IdRes int viewId, boolean isChecked) {
        Switch view = getView(viewId);
        view.setChecked(isChecked);
        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * content is inserted into the HTML as-is, so any markup characters in it are interpreted
     * rather than shown.
     */
    public BaseViewHolder addTvUnderLine(@IdRes int viewId, @NonNull String content) {
        TextView textView = getView(viewId);
        textView.setText(Html.fromHtml("<u>" + content + "</u>"));
        return this;
    }

    /**
     * Does nothing below API 21, where elevation is not supported.
     */
    public BaseViewHolder setElevation(@IdRes int viewId, float value) {
        ImageView imageView = getView(viewId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(value);
            imageView.setTranslationZ(value);
        }
        return this;
    }
}
