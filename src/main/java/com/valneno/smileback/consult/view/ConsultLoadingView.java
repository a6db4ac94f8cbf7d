/*
 * Status row that is either hidden, an animated loading indicator laid out horizontally, or an
 * icon-and-message layout stacked vertically for the empty and failure cases. setState sets all
 * visibility, orientation and text from the ConsultState enum. It ends by making the view
 * clickable only in the failure state.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;

public class ConsultLoadingView extends LinearLayout {
    private LinearLayout containerView;
    private IconView iconView;
    private TextView desView;
    private ImageView mAnimView;

    public ConsultLoadingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Attaches the layout directly to this LinearLayout, so the views found below are its
        // descendants.
        LayoutInflater.from(getContext()).inflate(R.layout.consult_loading, this, true);
        containerView = findViewById(R.id.consult_loading);
        iconView = findViewById(R.id.consult_loading_icon);
        desView = findViewById(R.id.consult_loading_des);
        mAnimView = findViewById(R.id.loading_anim_view);
    }

    public void setState(ConsultState state) {
        // Stopped up front so that any state change halts a running animation; only LOADING starts
        // it again.
        AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // NONE hides the children but leaves this view visible and the container orientation
        // unchanged.
        if (state == ConsultState.NONE) {
            mAnimView.setVisibility(GONE);
            iconView.setVisibility(GONE);
            desView.setVisibility(GONE);
        } else if (state == ConsultState.LOADING) {
            containerView.setOrientation(LinearLayout.HORIZONTAL);
            mAnimView.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
            desView.setVisibility(GONE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            containerView.setOrientation(LinearLayout.VERTICAL);
            mAnimView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            desView.setVisibility(VISIBLE);
            // NULL and FAIL share the vertical icon-and-text layout and differ only in their
            // strings.
            if (state == ConsultState.NULL) {
                desView.setText(R.string.consult_loading_null);
                iconView.setText(R.string.icon_up);
            } else {
                desView.setText(R.string.consult_loading_fail);
                iconView.setText(R.string.icon_close);
            }
        }
        // Clicks fire from touches only in FAIL. For other states this also clears the
        // clickability that registering a click listener turns on.
        setClickable(state == ConsultState.FAIL);
    }

    /**
     * NULL has its own message and icon, separate from FAIL.
     */
    public enum ConsultState {
        NONE,
        LOADING,
        NULL,
        FAIL,
    }
}
