/*
 * Builds styled TextViews in code for message content: plain text, web links, phone numbers and
 * email addresses. The styles are cards, left or right chat bubbles, and announcements. Each
 * public factory starts from one of three private base builders, which set the shared size, line
 * spacing and padding. The factory then adds colors, text and gravity, and for actionable kinds a
 * click listener that captures the target string. Those listeners call openWebDetail, openTel or
 * openMail, which start activities through the same Context that built the views. getBrTextView
 * adds a newline spacer.
 */
package com.valneno.smileback.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;

public class JDXLTvUtils {

    /**
     * Context used to create every view, look up colors and start activities from the click
     * handlers.
     */
    private Context context;

    public JDXLTvUtils(Context context) {
        this.context = context;
    }

    /**
     * Shared card base: 16 dip text, line height 1.2 times the font size, and 13 pixels of top
     * padding only, since setPadding takes pixels rather than dip.
     */
    private TextView getBaseCardTv() {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setLineSpacing(0, 1.2f);
        textView.setPadding(0, 13, 0, 0);
        return textView;
    }

    /**
     * Plain card text in a fixed color with no click handling.
     */
    public TextView getCardTextTv(String text) {
        TextView cardView = getBaseCardTv();
        cardView.setTextColor(context.getResources().getColor(R.color.color_666666));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        return cardView;
    }

    /**
     * Link card colored from a color-state selector, so its color can change with view state such
     * as pressed; a click passes the captured url to openWebDetail. Unlike the bubble and
     * announcement links, it leaves the paint flags untouched.
     */
    public TextView getCardLinkTv(String text, final String url) {
        TextView cardView = getBaseCardTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebDetail(url);
            }
        });
        return cardView;
    }

    /**
     * Same as the link card, but a click hands telNum to openTel.
     */
    public TextView getCardTelTv(String text, final String telNum) {
        TextView cardView = getBaseCardTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTel(telNum);
            }
        });
        return cardView;
    }

    /**
     * Same as the link card, but a click hands mailAdd to openMail.
     */
    public TextView getCardMailTv(String text, final String mailAdd) {
        TextView cardView = getBaseCardTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMail(mailAdd);
            }
        });
        return cardView;
    }

    /**
     * Bubble base, like the card base plus setMaxEms(10), which caps the width at ten ems so
     * longer text wraps onto more lines.
     */
    private TextView getBaseTextTextTv() {
        TextView textView = new TextView(context);
        textView.setLineSpacing(0, 1.2f);
        textView.setMaxEms(10);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setPadding(0, 13, 0, 0);
        return textView;
    }

    /**
     * Left bubble: white background with dark text.
     */
    public TextView getLeftTextTextTv(String text) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Right bubble: color_4CB5AB background with white text, the reverse of the left bubble's
     * light background.
     */
    public TextView getRightTextTextTv(String text) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_4CB5AB));
        textView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Left link bubble; setFlags(8) replaces the text paint's whole flag set with 8, and a click
     * opens url through openWebDetail.
     */
    public TextView getLeftTextLinkTv(String text, final String url) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebDetail(url);
            }
        });
        return textView;
    }

    /**
     * Right link bubble with the same paint flags and link behavior as the left one.
     */
    public TextView getRightTextLinkTv(String text, final String url) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_4CB5AB));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Replaces the base padding of 13 pixels on top with 3 pixels above and below, making this
        // bubble tighter than the others.
        textView.setPadding(0, 3, 0, 3);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebDetail(url);
            }
        });
        return textView;
    }

    /**
     * Left phone bubble; unlike the other factories, it keeps the default TextView gravity. A
     * click dials telNum.
     */
    public TextView getLeftTextTelTv(String text, final String telNum) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTel(telNum);
            }
        });
        return textView;
    }

    /**
     * Right phone bubble; a click hands telNum to openTel.
     */
    public TextView getRightTextTelTv(String text, final String telNum) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_4CB5AB));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTel(telNum);
            }
        });
        return textView;
    }

    /**
     * Left mail bubble; a click hands mailAdd to openMail.
     */
    public TextView getLeftTextMailTv(String text, final String mailAdd) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMail(mailAdd);
            }
        });
        return textView;
    }

    /**
     * Right mail bubble; a click hands mailAdd to openMail.
     */
    public TextView getRightTextMailTv(String text, final String mailAdd) {
        TextView textView = getBaseTextTextTv();
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_4CB5AB));
        textView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMail(mailAdd);
            }
        });
        return textView;
    }

    /**
     * Announcement base: sets the color_D5D5D5 background here, so all four announcement factories
     * share it, with the same size, spacing and padding as the card base.
     */
    private TextView getBaseAnnounceTv() {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(context.getResources().getColor(R.color.color_D5D5D5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setLineSpacing(0, 1.2f);
        textView.setPadding(0, 13, 0, 0);
        return textView;
    }

    /**
     * Announcement plain text in white on the shared gray background.
     */
    public TextView getAnnounceTextTv(String text) {
        TextView cardView = getBaseAnnounceTv();
        cardView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        return cardView;
    }

    /**
     * Announcement link; the paint flags are set to 8, and a click opens url through
     * openWebDetail.
     */
    public TextView getAnnounceLinkTv(String text, final String url) {
        TextView cardView = getBaseAnnounceTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.getPaint().setFlags(8);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebDetail(url);
            }
        });
        return cardView;
    }

    /**
     * Announcement phone link; a click hands telNum to openTel.
     */
    public TextView getAnnounceTelTv(String text, final String telNum) {
        TextView cardView = getBaseAnnounceTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.getPaint().setFlags(8);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTel(telNum);
            }
        });
        return cardView;
    }

    /**
     * Announcement mail link; a click hands mailAdd to openMail.
     */
    public TextView getAnnounceMailTv(String text, final String mailAdd) {
        TextView cardView = getBaseAnnounceTv();
        cardView.setTextColor(context.getResources().getColorStateList(R.color.selector_msg_text_link));
        cardView.setText(text);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.getPaint().setFlags(8);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMail(mailAdd);
            }
        });
        return cardView;
    }

    /**
     * Spacer whose only text is a newline, so placing it between views adds one blank line of
     * height.
     */
    public TextView getBrTextView() {
        TextView cardView = new TextView(context);
        cardView.setText("\n");
        return cardView;
    }

    /**
     * 打开网页链接
     *
     * @param url 网页链接
     */
    private void openWebDetail(String url) {
        // A URL containing "/conversation_users/" is refused with a short toast instead of being
        // opened. url must be non-null, because contains is called on it directly.
        if (!url.contains("/conversation_users/")) {
            // The third createIntent argument is true only when the URL contains
            // JDXLClient.DOMAIN. For example, a link on that domain gets true and any outside link
            // gets false.
            if (url.contains(JDXLClient.DOMAIN)) {
                context.startActivity(WebDetailActivity.createIntent(context, url, true));
            } else {
                context.startActivity(WebDetailActivity.createIntent(context, url, false));
            }
        } else {
            JDXLToastUtils.showShortToast("链接无效！");
        }
    }

    /**
     * 打开电话
     *
     * @param telNum 电话
     */
    private void openTel(String telNum) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call. telNum is appended without encoding.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum)));
    }

    /**
     * 打开邮箱
     *
     * @param address 邮箱地址
     */
    private void openMail(String address) {
        // ACTION_SENDTO with a mailto: URI is answered only by apps that handle email addresses.
        // The address is appended as given.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

}
