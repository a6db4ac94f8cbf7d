/*
 * Process-wide store for the listen feature. It keeps the current listen user as JSON in a private
 * SharedPreferences file, mirrors the user's online state in a LiveData, and saves an
 * interrupted-record id and an alert id/value pair in the same file. The user is loaded once, when
 * the instance is first created, and logout() removes every stored key, not just the user.
 */
package com.valneno.smileback.user.listen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.user.listen.model.ListenUser;
import com.valneno.smileback.user.listen.model.Listener;

public class ListenConfig {

    private static ListenConfig INSTANCE;

    /**
     * Lazy creation with a second null check inside the lock, so concurrent first calls build a
     * single instance.
     */
    public static ListenConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (ListenConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ListenConfig();
                }
            }
        }
        return INSTANCE;
    }

    private static final String FILE_NAME = "ListenConfig";

    private static final String KEY_LISTEN_USER = "listenUser";
    private static final String KEY_INTERRUPT_RECORD_ID = "interruptRecordId";
    private static final String KEY_ALERT_ID = "alertId";
    private static final String KEY_ALERT_VALUE = "alertValue";
    private ListenUser mUser;
    /**
     * Holds null until a value is posted; isOnline() treats null as false.
     */
    private MutableLiveData<Boolean> mOnlineLiveData = new MutableLiveData<>();
    private SharedPreferences sp;

    private ListenConfig() {
        sp = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String s = sp.getString(KEY_LISTEN_USER, null);
        if (s != null) {
            try {
                // A stored string that fails to parse is ignored, and the user stays null.
                ListenUser listenUser = GsonUtils.fromJson(s, ListenUser.class);
                if (listenUser != null) {
                    // postValue delivers on the main thread later, so isOnline() may still return
                    // false right after construction.
                    mOnlineLiveData.postValue(listenUser.isOnline());
                    mUser = listenUser;
                }
            } catch (Exception ignored) {

            }
        }
    }

    public void logout() {
        mUser = null;
        // Clears the whole file, so the interrupt record and the alert pair are lost too, and the
        // alert getters go back to -1.
        sp.edit().clear().apply();
        mOnlineLiveData.postValue(false);
    }

    private void saveUser(ListenUser user) {
        sp.edit().putString(KEY_LISTEN_USER, GsonUtils.toJson(user)).apply();
    }

    public void setUser(ListenUser user) {
        saveUser(user);
        this.mUser = user;
        // A null user is still saved, but the online value stays as it was.
        if (user != null) {
            mOnlineLiveData.postValue(user.isOnline());
        }
    }

    public ListenUser getUser() {
        return mUser;
    }

    /**
     * Does nothing without a current user. Otherwise the listener is stored on that user and the
     * whole user is saved again.
     */
    public void setListener(Listener listener) {
        if (mUser != null) {
            mUser.listener = listener;
            saveUser(mUser);
            if (listener != null) {
                mOnlineLiveData.postValue(listener.isOnline());
            }
        }
    }

    public Listener getListener() {
        return mUser == null ? null : mUser.listener;
    }

    public void setOnline(boolean online) {
        mOnlineLiveData.postValue(online);
    }

    /**
     * Reads the last delivered value, so a value just posted with setOnline may not show here yet.
     */
    public boolean isOnline() {
        Boolean value = mOnlineLiveData.getValue();
        return value == null ? false : value;
    }


    public MutableLiveData<Boolean> getOnlineLiveData() {
        return mOnlineLiveData;
    }

    public boolean isRegular() {
        return mUser == null ? false : mUser.isRegular();
    }

    /**
     * Returns true when no id is stored or the stored id differs: with "a" stored, "b" gives true
     * and "a" gives false.
     */
    public boolean isShowInterruptRecord(String recordId) {
        String lastRecordId = sp.getString(KEY_INTERRUPT_RECORD_ID, null);
        return lastRecordId == null || !TextUtils.equals(recordId, lastRecordId);
    }

    public void setInterruptRecord(String recordId) {
        sp.edit().putString(KEY_INTERRUPT_RECORD_ID, recordId).apply();
    }

    public void saveAlert(int alertId, int alertValue) {
        sp.edit()
                .putInt(KEY_ALERT_ID, alertId)
                .putInt(KEY_ALERT_VALUE, alertValue)
                .apply();
    }

    /**
     * Returns -1 when no alert has been saved.
     */
    public int getAlertId() {
        return sp.getInt(KEY_ALERT_ID, -1);
    }

    public int getAlertValue() {
        return sp.getInt(KEY_ALERT_VALUE, -1);
    }

}
