/*
 * Renders HTML strings or string resources into TextViews with clickable links that have no
 * underline and an optional link color. Every setHtmlText overload ends in the (TextView, String,
 * int) form, where a color of 0 keeps the default link color. sampleFormatHtml parses the HTML,
 * and each URLSpan it yields is swapped for a ClickUrlSpan over the same text range before the
 * text is set.
 */
package com.valneno.smileback.common;

import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class HtmlUtil {
    private HtmlUtil() {
    }

    public static void setHtmlText(TextView textView, int resId) {
        setHtmlText(textView, textView.getResources().getString(resId));
    }

    public static void setHtmlText(TextView textView, int resId, int color) {
        setHtmlText(textView, textView.getResources().getString(resId), color);
    }

    public static void setHtmlText(TextView textView, String html) {
        setHtmlText(textView, html, 0);
    }

    public static void setHtmlText(TextView textView, String html, int color) {
        // A transparent highlight hides the background drawn while a link is pressed; the movement
        // method is what lets link spans respond to taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (TextUtils.isEmpty(html)) {
            // Empty input still gets the movement method and highlight changes above.
            textView.setText("");
        } else {
            Spanned result = sampleFormatHtml(html);
            if (result instanceof Spannable) {
                Spannable spannable = (Spannable) result;
                URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                for (URLSpan urlSpan : urlSpans) {
                    int start = spannable.getSpanStart(urlSpan);
                    int end = spannable.getSpanEnd(urlSpan);
                    // The old span is removed before the new one is set, so the range carries one
                    // click handler and not two.
                    spannable.removeSpan(urlSpan);
                    ClickUrlSpan clickUrlSpan = new ClickUrlSpan(urlSpan.getURL(), color);
                    spannable.setSpan(clickUrlSpan, start, end, 0);
                }
                // With a nonzero mask TextView runs Linkify on setText, which removes existing URL
                // spans, so clearing it keeps the replacements; the mask stays 0 on the view
                // afterwards.
                textView.setAutoLinkMask(0);
            }
            textView.setText(result);
        }
    }


    public static Spanned sampleFormatHtml(String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            // Returns null for null or empty input, so callers must check; setHtmlText checks
            // before calling.
            return null;
        } else {
            Spanned result;
            // From API 24 block elements such as lists, divs, quotes and headings are separated by
            // single line breaks instead of blank lines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(htmlText, Html
                        .FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html
                        .FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html
                        .FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html
                        .FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html
                        .FROM_HTML_SEPARATOR_LINE_BREAK_HEADING);
            } else {
                result = Html.fromHtml(htmlText);
            }
            return result;
        }
    }

    static class ClickUrlSpan extends URLSpan {
        int textColor;

        public ClickUrlSpan(String url, int textColor) {
            super(url);
            this.textColor = textColor;
        }

        public ClickUrlSpan(String url) {
            super(url);
        }

        /**
         * Rebuilds the span from a Parcel; textColor stays 0, so it draws with the default link
         * color.
         */
        public ClickUrlSpan(Parcel src) {
            super(src);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Color 0 means no override, so fully transparent black cannot be chosen as a link
            // color.
            if (textColor != 0) {
                ds.linkColor = textColor;
                ds.setColor(textColor);
            }
            // The underline is removed whether or not a color was given.
            ds.setUnderlineText(false);
        }
    }
}
