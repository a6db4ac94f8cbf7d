/*
 * Helpers for the consult detail views: the two convertText overloads reshape raw string lists,
 * initText fills a container with one inflated TextView per non-empty string, and two login gates
 * check the current user before continuing. The login helpers cast the passed Context to
 * JDBaseActivity, so callers must pass such an activity and not, for example, an application
 * context.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailTextUtil {
    private ConsultDetailTextUtil() {
    }

    /**
     * Groups runs of non-empty strings into paragraphs joined by newlines, and an empty or null
     * entry closes the current paragraph. For example, ["a","b","","","c"] gives ["a\nb","c"].
     * Repeated empties add nothing because a paragraph is flushed only when the builder holds
     * text. A null list gives an empty list.
     */
    public static List<String> convertText(List<String> list) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, size = list.size(); i < size; i++) {
                String text = list.get(i);
                if (!TextUtils.isEmpty(text)) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(text);
                } else if (sb.length() > 0) {
                    result.add(sb.toString());
                    sb.setLength(0);
                }
            }
            // Flushes the last paragraph, which no trailing empty entry closed.
            if (sb.length() > 0) {
                result.add(sb.toString());
            }
        }
        return result;
    }

    /**
     * Drops empty entries and puts the prefix only before the first kept entry, so ["", "x", "y"]
     * with prefix "• " gives ["• x", "y"].
     */
    public static List<String> convertText(List<String> list, String prefix) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                String text = list.get(i);
                if (!TextUtils.isEmpty(text)) {
                    if (result.size() == 0) {
                        text = prefix + text;
                    }
                    result.add(text);
                }
            }
        }
        return result;
    }

    /**
     * Returns false and hides the container for a null or empty list. Otherwise it clears old
     * children so repeated calls don't stack views, and it returns true even if every entry was
     * empty.
     */
    public static boolean initText(ViewGroup container, List<String> list) {
        final int size = (list == null ? 0 : list.size());
        if (size == 0) {
            container.setVisibility(View.GONE);
            return false;
        }
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int margin = container.getResources().getDimensionPixelOffset(R.dimen.consult_text_margin);
        for (int i = 0; i < size; i++) {
            String text = list.get(i);
            if (!TextUtils.isEmpty(text)) {
                // Inflating with the container as parent but not attaching gives layout params
                // from the container. The cast below needs them to be MarginLayoutParams.
                TextView itemTextView = (TextView) inflater.inflate(R.layout.consult_item_introduction, container, false);
                itemTextView.setText(text);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemTextView.getLayoutParams();
                // The test uses the list index, not the number of views added, so if entry 0 is
                // empty the first shown item still gets the top margin.
                if (i != 0) {
                    layoutParams.topMargin = margin;
                }
                container.addView(itemTextView, layoutParams);
            }
        }
        return true;
    }

    /**
     * With no current user it shows login and drops the URL. The user has to tap again after
     * logging in.
     */
    public static void showWebNeedLogin(Context context, String url) {
        JDBaseActivity activity = (JDBaseActivity) context;
        if (AppContext.getInstance().getCurrentUser() == null) {
            activity.showLogin(false);
            return;
        }
        WebActivity.showWeb(url, activity);
    }

    /**
     * Boolean form of the same gate: false means the login screen was shown and the caller should
     * stop.
     */
    public static boolean isLoggedNeedLogin(Context context) {
        JDBaseActivity activity = (JDBaseActivity) context;
        if (AppContext.getInstance().getCurrentUser() == null) {
            activity.showLogin(false);
            return false;
        }
        return true;
    }
}
