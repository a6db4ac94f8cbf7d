package com.valneno.smileback.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * Text helpers of the app: key names, coloured parts of a sentence, account checks.
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * snake_case to camelCase: "province_name" gives "provinceName".
     */
    public static String lineToHump(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.length());
        boolean upper = false;
        for (char c : str.toCharArray()) {
            if (c == '_') {
                upper = builder.length() > 0;
            } else if (upper) {
                builder.append(Character.toUpperCase(c));
                upper = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The text with the first occurrence of part in color; unchanged when part is empty or absent.
     */
    public static SpannableString getColorSpan(String text, String part, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return span;
        }
        int start = text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static boolean isEmail(String str) {
        return !TextUtils.isEmpty(str) && EMAIL.matcher(str).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String str) {
        return !TextUtils.isEmpty(str) && PHONE.matcher(str).matches();
    }

    /**
     * A mobile number with its middle four digits hidden: "13812345678" gives "138****5678";
     * numbers shorter than 7 characters are returned as they are.
     */
    public static String encodeMobileNumber(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
