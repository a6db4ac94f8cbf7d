/*
 * Shows a share panel docked to the bottom of the screen, with three entries: WeChat chat, Moments
 * and favorites. A tap on an entry sends the bean's link, title, content and bitmap through
 * JDXLWxUtils.share with a scene string, closes the panel and records a click event through
 * SensorsUtils.track3. The panel slides up into view when shown. JDXLWxUtils.api must already be
 * registered, because share calls it directly.
 */
package com.valneno.smileback.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ShareBean;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;

/**
 * 说明: 分享面板
 */

public class JDXLSharePanelUtils {
    /**
     * 分享面板
     */
    public static void showSharePanel(final Context context, final ShareBean bean) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setGravity(Gravity.BOTTOM); // 底部
            // Clearing the decor padding and using MATCH_PARENT width lets the panel span the full
            // screen width with no inset.
            window.getDecorView().setPadding(0, 0, 0, 0);
            attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            dialog.setContentView(inflate);
            dialog.setCancelable(true); // 可取消
        }
        // These lookups go through the dialog, so they depend on setContentView above having set
        // the inflated layout.
        final LinearLayout mBottomLayout = (LinearLayout) dialog.findViewById(R.id.dialog_ll);
        final LinearLayout shareToWx = (LinearLayout) dialog.findViewById(R.id.share_item_wx);
        final LinearLayout shareToFriend = (LinearLayout) dialog.findViewById(R.id.share_item_moment);
        final LinearLayout shareToStar = (LinearLayout) dialog.findViewById(R.id.share_item_star);
        shareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "wechat" maps to the chat scene in JDXLWxUtils.getReq. The beans'
                // values are read at click time, not when the panel opens.
                shareToWx("wechat", bean.getLink(), bean.getTitle(), bean.getContent(), bean.getBitmap());
                dialog.dismiss();// 关闭dialog
                // 埋点
                SensorsUtils.track3(context, new String[]{SensorscConfig.trackButton(1), String.valueOf(R.id.share_item_wx), "分享面板-微信好友"});

            }
        });
        shareToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "wechat_moments" selects the timeline scene. This entry is recorded as
                // "Button[2]".
                shareToWx("wechat_moments", bean.getLink(), bean.getTitle(), bean.getContent(), bean.getBitmap());
                dialog.dismiss();// 关闭dialog
                // 埋点
                SensorsUtils.track3(context, new String[]{SensorscConfig.trackButton(2), String.valueOf(R.id.share_item_moment), "分享面板-微信朋友圈"});

            }
        });
        shareToStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "wechat_favorite" selects the favorites scene. This entry is recorded as
                // "Button[3]".
                shareToWx("wechat_favorite", bean.getLink(), bean.getTitle(), bean.getContent(), bean.getBitmap());
                dialog.dismiss();// 关闭dialog
                // 埋点
                SensorsUtils.track3(context, new String[]{SensorscConfig.trackButton(3), String.valueOf(R.id.share_item_star), "微信收藏"});
            }
        });
        showDialog(mBottomLayout, dialog);
    }

    /**
     * dialog
     */
    private static void showDialog(LinearLayout mBottomLayout, Dialog dialog) {
        // 滑动动画
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        mHiddenAction.setInterpolator(new AccelerateInterpolator());//控制动画切换的逻辑
        mHiddenAction.setDuration(500);// 动画时间
        // Keeps the layout at the end position once the animation finishes, instead of snapping
        // back.
        mHiddenAction.setFillAfter(true);
        mBottomLayout.startAnimation(mHiddenAction);
        dialog.show();
    }

    /**
     * 分享
     */
    private static void shareToWx(String type, String url, String title, String content, Bitmap bitmap) {
        JDXLWxUtils.share(type, url, title, content, bitmap);
    }

}
