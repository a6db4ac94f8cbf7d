/*
 * Stores one-time display flags for consult screens in a private SharedPreferences file, reached
 * through a lazily created singleton. Each show flag reads as true until its setter writes false.
 * The learner reminder instead keeps a set of user ids for which it has been dismissed.
 */
package com.valneno.smileback.consult;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

public class ConsultConfig {

    private static final String FILE_NAME = "ConsultConfig";

    private static final String KEY_SHOW_LOCATION_PERMISSION = "showLocationPermission";
    private static final String KEY_SHOW_HELPER = "showHelper";
    private static final String KEY_LEARNER_REMIND = "learnerRemind";
    private static final String KEY_STUDENT_REMIND = "studentRemind";

    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile ConsultConfig INSTANCE = null;

    /**
     * Opened once, when the singleton is built; mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences sp = Utils.getApp().getSharedPreferences(FILE_NAME, 0);

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is still null, and the second
     * check stops two racing threads from both constructing an instance.
     */
    public static ConsultConfig getInstance(){
        if (INSTANCE == null) {
            synchronized (ConsultConfig.class){
                if (INSTANCE == null) {
                    INSTANCE = new ConsultConfig();
                }
            }
        }
        return INSTANCE;
    }

    private ConsultConfig(){

    }

    public boolean isShowLocationPermission() {
        return sp.getBoolean(KEY_SHOW_LOCATION_PERMISSION, true);
    }

    /**
     * Writes false whatever the name suggests, so isShowLocationPermission returns false from then
     * on; nothing in this class writes true back.
     */
    public void setShowLocationPermission() {
        sp.edit().putBoolean(KEY_SHOW_LOCATION_PERMISSION, false).apply();
    }

    public boolean isShowHelper() {
        return sp.getBoolean(KEY_SHOW_HELPER, true);
    }

    public void setShowHelper() {
        sp.edit().putBoolean(KEY_SHOW_HELPER, false).apply();
    }

    public boolean isShowStudentRemind() {
        return sp.getBoolean(KEY_STUDENT_REMIND, true);
    }

    public void setNotShowStudentRemind() {
        sp.edit().putBoolean(KEY_STUDENT_REMIND, false).apply();
    }

    /**
     * A missing set means no id has been recorded yet, so every user id gets true.
     */
    public boolean isShowLearnerRemind(String user_uuid) {
        Set<String> learnerSet = sp.getStringSet(KEY_LEARNER_REMIND, null);
        if (learnerSet == null) {
           return true;
        }
        return !learnerSet.contains(user_uuid);
    }

    public void setNotShowLearnerRemind(String user_uuid) {
        Set<String> learnerSet = sp.getStringSet(KEY_LEARNER_REMIND, null);
        if (learnerSet == null) {
            learnerSet = new HashSet<>();
        } else {
            // The stored set must not be modified in place, or the change is not persisted.
            learnerSet = new HashSet<>(learnerSet);
        }
        // Adding an id already in the set leaves it unchanged; apply persists the new set
        // asynchronously.
        learnerSet.add(user_uuid);
        sp.edit().putStringSet(KEY_LEARNER_REMIND, learnerSet).apply();
    }

}
