/*
 * Remembers, per account key, the uptime at which a verification code was last sent, to drive a
 * 60-second resend countdown. It also holds the area code currently chosen for code login. The key
 * is the area code prefixed to the account, and the overloads taking an AreaCode build it before
 * delegating. Times are in memory only and use uptimeMillis, so they reset when the process dies.
 */
package com.valneno.smileback.module.auth.helper;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneno.smileback.module.auth.model.AreaCode;

import java.util.HashMap;
import java.util.Map;

public class AuthCodeHelper {

    /**
     * Countdown length in milliseconds (60 seconds).
     */
    public static final long COUNT_DOWN_TIME = 60_000;

    private static AuthCodeHelper INSTANCE;

    public static AuthCodeHelper getInstance() {
        //DCL
        if (INSTANCE == null) {
            synchronized (AuthCodeHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AuthCodeHelper();
                }
            }
        }
        return INSTANCE;
    }

    private Map<String, Long> map;
    private AreaCode mAreaCode;

    private AuthCodeHelper() {
        map = new HashMap<>();
    }

    private String getKey(String account, @Nullable AreaCode areaCode) {
        // Area code "86" with account "13800000000" gives "8613800000000"; a null area code uses
        // the account alone, so it shares its entry with the single-argument overloads.
        return areaCode == null ? account : areaCode.code + account;
    }

    @NonNull
    public AreaCode getAreaCode() {
        if (mAreaCode == null) {
            // Lazily falls back to the default so callers never get null.
            mAreaCode = AreaCode.getDefault();
        }
        return mAreaCode;
    }

    public void setAreaCode(AreaCode mAreaCode) {
        this.mAreaCode = mAreaCode;
    }

    public void saveSendTime(String account) {
        map.put(account, SystemClock.uptimeMillis());
    }

    public void saveSendTime(String account, AreaCode areaCode) {
        String key = getKey(account, areaCode);
        saveSendTime(key);
    }

    private long getLastSendCodeTime(String account) {
        Long time = map.get(account);
        // An account with no entry counts as sent at uptime 0, which makes the elapsed time the
        // whole uptime.
        return time == null ? 0 : time;
    }

    public boolean isAlreadySent(String account) {
        // Uses a 2-second margin: a code sent 58.5 s ago already counts as not sent, while
        // getUnfinishedTime still reports 1500 ms left.
        boolean alreadySend = SystemClock.uptimeMillis() - getLastSendCodeTime(account) < COUNT_DOWN_TIME - 2000;
        return alreadySend;
    }

    public boolean isAlreadySent(String account, AreaCode areaCode) {
        String key = getKey(account, areaCode);
        return isAlreadySent(key);
    }

    public long getUnfinishedTime(String account) {
        long countDownTime = SystemClock.uptimeMillis() - getLastSendCodeTime(account);
        // Goes negative once 60 s have passed; for an account never sent, it is 60000 minus the
        // current uptime.
        long time = COUNT_DOWN_TIME - countDownTime;
        return time;
    }

    public long getUnfinishedTime(String account, AreaCode areaCode) {
        String key = getKey(account, areaCode);
        return getUnfinishedTime(key);
    }

}
