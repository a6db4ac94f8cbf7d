/*
 * Builds a bottom-anchored share dialog with five entries: WeChat friend, Moments, Favorites,
 * Weibo and QQ. Each click first records the title, link, display label and coupon flag in the
 * public static Latest_* fields and Obtain_Coupon. The three WeChat entries then write a channel
 * string into the bean and call JDXLWxUtils.share, whose request builder reads that channel to
 * pick the scene. Weibo and QQ instead start their share activities with the same bean. showDialog
 * slides the panel up and shows the dialog.
 */
package com.valneno.smileback.utils.share;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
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
import com.valneno.smileback.activity.share.QQShareActivity;
import com.valneno.smileback.activity.share.WBShareActivity;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.utils.JDXLToastUtils;

public class JDXLSharePanelUtils {
    /**
     * Global record of the most recent share, overwritten on every click. Title and link are never
     * null.
     */
    public static String Latest_Share_Title = "";
    public static String Latest_Share_Link = "";
    public static String Latest_Share_Channel = "";

    public static boolean Obtain_Coupon = false;

    /**
     * 记录最新分享标题和链接
     */
    private static void setLatestShareInfo(@Nullable String title, @Nullable String link, String channel, boolean isObtainCoupon) {
        // A null title or link is stored as "", while the channel label is stored as given.
        Latest_Share_Title = title == null ? "" : title;
        Latest_Share_Link = link == null ? "" : link;
        Latest_Share_Channel = channel;
        Obtain_Coupon = isObtainCoupon;
    }


    public static void showSharePanel(final Context context, final ShareBean bean) {
        // The root is inflated with no parent and attached below through setContentView.
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero padding with MATCH_PARENT width lets the panel span the screen edge to edge
            // along the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The content view is set inside this block, and the findViewById lookups below depend
            // on it.
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
        }
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialog_ll);
        LinearLayout shareToWxLL = (LinearLayout) dialog.findViewById(R.id.share_item_wx);
        LinearLayout shareToMomentLL = (LinearLayout) dialog.findViewById(R.id.share_item_moment);
        LinearLayout shareToStarLL = (LinearLayout) dialog.findViewById(R.id.share_item_star);
        LinearLayout shareToWeiboLL = (LinearLayout) dialog.findViewById(R.id.share_item_weibo);
        LinearLayout shareToQQLL = (LinearLayout) dialog.findViewById(R.id.share_item_qq);

        //微信
        shareToWxLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is changed in place before sharing, because JDXLWxUtils reads the
                // channel to pick the scene. "wechat" falls to the default case, which is a friend
                // chat.
                bean.setChannel("wechat");
                setLatestShareInfo(bean.getTitle(), bean.getLink(), "微信好友", bean.isObtain_coupon());
                JDXLWxUtils.share(bean);
                dialog.dismiss();
            }
        });

        //微信朋友圈
        shareToMomentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JDXLWxUtils maps "wechat_moments" to the Moments timeline scene.
                bean.setChannel("wechat_moments");
                setLatestShareInfo(bean.getTitle(), bean.getLink(), "微信朋友圈", bean.isObtain_coupon());
                JDXLWxUtils.share(bean);
                dialog.dismiss();
            }
        });

        //微信收藏
        shareToStarLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JDXLWxUtils maps "wechat_favorite" to the Favorites scene.
                bean.setChannel("wechat_favorite");
                setLatestShareInfo(bean.getTitle(), bean.getLink(), "微信收藏", bean.isObtain_coupon());
                JDXLWxUtils.share(bean);
                dialog.dismiss();
            }
        });

        //微博
        shareToWeiboLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No channel is written to the bean here. The bean goes whole to WBShareActivity,
                // which builds the Weibo message.
                setLatestShareInfo(bean.getTitle(), bean.getLink(), " 微博", bean.isObtain_coupon());
                JDXLToastUtils.showShortToast("正在唤醒微博..");
                context.startActivity(WBShareActivity.createIntent(context, bean));
                dialog.dismiss();
            }
        });

        //qq
        shareToQQLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with Weibo, only the recorded info and the bean passed in the intent reach
                // QQShareActivity.
                setLatestShareInfo(bean.getTitle(), bean.getLink(), "QQ", bean.isObtain_coupon());
                JDXLToastUtils.showShortToast("正在唤醒QQ..");
                context.startActivity(QQShareActivity.createIntent(context, bean));
                dialog.dismiss();
            }
        });
        // The animation is started on the panel layout before the dialog is shown.
        showDialog(layout, dialog);
    }


    /**
     * 显示动画
     */
    private static void showDialog(LinearLayout layout, Dialog dialog) {
        // Moves from one full panel height below its resting place up to it. With fill-after the
        // panel stays at the end position, and the move lasts 500 ms with acceleration.
        TranslateAnimation animDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AccelerateInterpolator interpolatorDown = new AccelerateInterpolator();
        animDown.setInterpolator(interpolatorDown);
        animDown.setDuration(500);
        animDown.setFillAfter(true);
        layout.startAnimation(animDown);
        dialog.show();
    }
}
