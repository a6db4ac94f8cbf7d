/*
 * Clickable span for one link, mail or phone node in message text. It removes the underline and,
 * when tapped, opens the node's href from the activity MainVM reports as current: a web page for
 * links, a mailto send intent for mail, and a dialer intent otherwise.
 */
package com.valneno.smileback.user.msg.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.msg.detail.model.MsgItemNode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MsgTextSpan extends ClickableSpan {
    private MsgItemNode node;

    MsgTextSpan(MsgItemNode node) {
        this.node = node;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);// 去掉下划线
    }

    @Override
    public void onClick(View widget) {
        JDBaseActivity activity = MainVM.getInstance().currentActivity;
        if (node.type.equals(MsgItemNode.TYPE_LINK)) {
            WebActivity.showWeb(node.href, activity);
        } else if (node.type.equals(MsgItemNode.TYPE_MAIL)) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + node.href)));
        } else {// tel
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + node.href)));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
