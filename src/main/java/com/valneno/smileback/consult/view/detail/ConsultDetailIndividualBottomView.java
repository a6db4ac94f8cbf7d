/*
 * Shows a text with clickable links; tapping an email link opens a mail chooser through sendEmail,
 * addressed to that link with an empty subject and body.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.IntentUtils;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class ConsultDetailIndividualBottomView extends ConstraintLayout {
    public ConsultDetailIndividualBottomView(Context context) {
        this(context, null);
    }

    public ConsultDetailIndividualBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_individual_bottom, this);
        QMUILinkTextView link_view = findViewById(R.id.link_view);
        link_view.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {

            @Override
            public void onTelLinkClick(String phoneNumber) {
                
            }

            @Override
            public void onMailLinkClick(String mailAddress) {
                // Uses the context given to the constructor, so the chooser starts from it.
                sendEmail(context,mailAddress,"","");
            }

            @Override
            public void onWebUrlLinkClick(String url) {

            }
        });
    }
    
    /**
     * Builds an ACTION_SENDTO intent on a mailto URI so that only mail apps match, and adds
     * address, subject and text extras. It starts a chooser only when IntentUtils reports an
     * activity able to handle the intent, so on a device with no mail app the tap does nothing.
     */
    public static void sendEmail(Context context, String email, String subject, String content) {
        String emailString = "mailto:"+email;
        Uri uri = Uri.parse(emailString);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, email);// 接收人
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);// 主题
        intent.putExtra(Intent.EXTRA_TEXT, content);// 内容
        if (IntentUtils.isIntentAvailable(intent)){
            context.startActivity(Intent.createChooser(intent, "选择邮箱"));
        }
    }
}
