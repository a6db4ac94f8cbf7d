/*
 * Provides string helpers for share links, query values in counseling URLs, digit checks and
 * half-width to full-width conversion. The two URL readers percent-encode a bracketed query key
 * before parsing so Uri can find it, and addShareChannel may show a toast through JDXLToastUtils
 * when a link has no utm text.
 */
package com.valneno.smileback.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valneno.smileback.JDXLClient;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDXLStringUtils {

    public static String location;

    public static String addShareChannel(String shareUrl, String shareChanel){
        // There are three outcomes: with no utm text the URL comes back unchanged after a toast;
        // with utm text but no utm_medium=share it comes back unchanged without a toast; otherwise
        // every utm_medium=share becomes utm_medium=<channel>, e.g. ?utm_medium=share with channel
        // sms becomes ?utm_medium=sms.
        if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("utm_")){
            if (shareUrl.contains("utm_medium=share")){
                Log.d("shareDD","最终地址："+shareUrl.replaceAll("utm_medium=share", "utm_medium="+shareChanel));
                shareUrl = shareUrl.replaceAll("utm_medium=share", "utm_medium="+shareChanel);
                return shareUrl;
            }
        } else{
            JDXLToastUtils.showShortToast("该链接没有utm参数！");
        }
        Log.d("shareDD","最终地址："+shareUrl);
        return shareUrl;
    }

    public static String patternUserIdStr(String fromUrl){
        try {
            if(fromUrl.contains("order_counseling[to_user_id]")) {
                // Uri.getQueryParameter compares the percent-encoded key, so the brackets must
                // appear as %5B and %5D in the query; an encoding exception is swallowed and the
                // URL is parsed as given.
                fromUrl = fromUrl.replace("order_counseling[to_user_id]", URLEncoder.encode("order_counseling[to_user_id]","UTF-8"));
            }
        } catch (Exception e) {

        }
        Uri uri = Uri.parse(fromUrl);
        return uri.getQueryParameter("order_counseling[to_user_id]");
    }

    public static String patternOrderIdStr(String fromUrl) {
        // A URL lacking the base prefix gets it prepended before the key is encoded and the query
        // is read.
        if(!fromUrl.contains(JDXLClient.BASE_URL)) fromUrl = JDXLClient.BASE_URL + fromUrl;
        fromUrl = fromUrl.replace("order_counseling[orderable_id]", Uri.encode("order_counseling[orderable_id]"));
        Uri uri = Uri.parse(fromUrl);
        return uri.getQueryParameter("order_counseling[orderable_id]");
    }


    /**
     * 判断String是否是数字
     */
    public static boolean isNumStr(String str){
        // The star allows zero digits, so an empty string counts as numeric, while signs and
        // decimal points do not match.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 半角转全角
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Printable ASCII from 33 to 126 shifts by 65248 into the full-width block, e.g. 'A'
            // (65) becomes 65313; space was mapped to 12288 just above, and all other characters
            // stay as they are.
            if (c[i] > 32 && c[i] < 127) c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }
}
