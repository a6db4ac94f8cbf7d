package com.valneno.smileback.utils;

import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.valneno.smileback.JDXLApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc  SpannableString工具类
 */
public class JDXLSpanStringUtils {
    /**
     * this code show highlight the key indicated in string.
     * And set the foreColor with you want to highlight.
     *
     * @param content  string with key
     * @param key      you want to high light
     * @param foreColor the color(int) you want to set
     * @return spanableString
     */
    public static SpannableString foreHighLight(@NonNull String content, @NonNull String key, @NonNull int foreColor) {
        SpannableString sp = new SpannableString(content);
        // Quoting makes the key match literally, so "a.b" highlights only "a.b".
        Pattern p = Pattern.compile(Pattern.quote(key));
        Matcher m = p.matcher(sp);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // A span object can cover only one range, so each match gets its own.
            sp.setSpan(new ForegroundColorSpan(getColor(foreColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * res is a color resource id, resolved through the application's resources.
     */
    private static int getColor(int res) {
        return JDXLApplication.getInstance().getResources().getColor(res);
    }
}
