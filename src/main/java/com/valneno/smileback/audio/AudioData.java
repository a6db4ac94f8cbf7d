/*
 * Holds the current audio item and the playback flags in static fields, so every caller in the
 * process reads the same values. Link-like values (media, cover, course and section links, and the
 * remembered url) are normalised by getUrlString on every read, while the title and section text
 * are returned as set. One resume point, a url plus a position, is kept both in memory and in the
 * AUDIO_PLAY_MEMORY preferences file: savePlayMemory writes it and restorePlayMemory reads it
 * back. Setting the duration posts an UpdateDurationEvent on the default EventBus.
 */
package com.valneno.smileback.audio;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存音频信息
 *
 */

public class AudioData {

    /**
     * AudioBaseActivity reads this when playback is STOPPED to decide whether the play bar stays
     * visible, and sets it to true whenever it sees the PLAYING state.
     */
    public static boolean showPlayBarWhenStop = false;

    // 播放记忆的存储键
    private static final String AUDIO_PLAY_MEMORY = "AUDIO_PLAY_MEMORY";
    private static final String AUDIO_PLAY_MEMORY_URL= "AUDIO_PLAY_MEMORY_URL";
    private static final String AUDIO_PLAY_MEMORY_POSITION = "AUDIO_PLAY_MEMORY_POSITION";
    // 标识已记忆
    private static boolean isRemembered = false;
    // 标识当前听课完成
    private static boolean isCompleted = false;
    // 标识当前退出登录
    private static boolean isSignout = false;
    private static boolean isPlaying = false;
    // 记忆的地址
    private static String memoryAudioUrl = "";
    // 记忆的位置
    private static int memoryPosition = 0;
    public static boolean animShowEnable = false;
    public static boolean animHideEnable = false;


    // 当前正在播放的音频地址
    private static String mediaUriStr = "";
    private static String coverUrlStr = "";//封面
    private static String titleStr = "";//课程title
    private static String courseLink = "";//该课程 的链接
    private static String sectionLink = "";
    private static String sectionText = "";

    /**
     * Not persisted; it stays 0 until setDuration is called.
     */
    private static int duration;


    public static void setIsSignout(boolean isSignout) {
        AudioData.isSignout = isSignout;
    }

    public static boolean isSignout() {
        return isSignout;
    }


    public static void setIsRemembered(boolean isRemembered) {
        AudioData.isRemembered = isRemembered;
    }

    public static boolean isRemembered() {
        return isRemembered;
    }


    public static void setIsCompleted(boolean isCompleted) {
        AudioData.isCompleted = isCompleted;
    }

    public static boolean isCompleted() {
        return isCompleted;
    }


    public static void setIsPlaying(boolean isPlaying) {
        AudioData.isPlaying = isPlaying;
    }

    public static boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 存储当前音频的播放位置；听课完成时清除记忆
     */
    public static void savePlayMemory(int position) {
        // There are three outcomes. If the lesson is completed, memory and preferences are reset
        // to an empty url and position 0. Otherwise, if nothing is remembered yet, the current
        // media url and the position are stored and isRemembered is set. In any other case the
        // call does nothing, so after an earlier save of 30 a save of 90 keeps 30 until
        // setIsRemembered(false) is called.
        if (isCompleted()) {
            // 移除记忆功能
            memoryAudioUrl = "";
            memoryPosition = 0;
            SharedPreferences.Editor editor = JDXLApplication.getInstance().getSharedPreferences(AUDIO_PLAY_MEMORY, Context.MODE_PRIVATE).edit();
            editor.putString(AUDIO_PLAY_MEMORY_URL, "");
            editor.putInt(AUDIO_PLAY_MEMORY_POSITION, 0);
            Log.d("AudioDDDDDDDD", "存储的记忆地址：" + "   存储的记忆位置:0");
            // apply writes the preferences in the background, but the in-memory fields above are
            // already updated, so readers in this process see the new values at once.
            editor.apply();
        } else if (!isRemembered()) {
            // The stored url is the normalised value from getMediaUriStr, not the raw field.
            memoryAudioUrl = getMediaUriStr();
            memoryPosition = position;
            SharedPreferences.Editor editor = JDXLApplication.getInstance().getSharedPreferences(AUDIO_PLAY_MEMORY, Context.MODE_PRIVATE).edit();
            editor.putString(AUDIO_PLAY_MEMORY_URL, getMediaUriStr());
            editor.putInt(AUDIO_PLAY_MEMORY_POSITION, position);
            Log.d("AudioDDDDDDDD", "存储的记忆地址：" + getMediaUriStr() + "   存储的记忆位置:" + position);
            editor.apply();
            setIsRemembered(true);
        }
    }

    /**
     * 从存储空间读取音频播放记忆
     */
    public static void restorePlayMemory() {
        SharedPreferences sharedPreferences = JDXLApplication.getInstance().getSharedPreferences(AUDIO_PLAY_MEMORY, Context.MODE_PRIVATE);
        // Missing keys fall back to an empty url and position 0, and getMemoryAudioUrl then
        // returns null.
        memoryAudioUrl = sharedPreferences.getString(AUDIO_PLAY_MEMORY_URL, "");
        memoryPosition = sharedPreferences.getInt(AUDIO_PLAY_MEMORY_POSITION, 0);
    }

    public static String getMemoryAudioUrl() {
        return getUrlString(memoryAudioUrl);
    }

    public static int getMemoryPosition() {
        return memoryPosition;
    }


    public static void setTitleStr(@Nullable String titleStr) {
        AudioData.titleStr = titleStr;
    }

    public static void setCoverUrlStr(@Nullable String coverUrlStr) {
        AudioData.coverUrlStr = coverUrlStr;
    }

    public static void setMediaUriStr(@Nullable String mediaUriStr) {
        AudioData.mediaUriStr = mediaUriStr;
    }

    public static void setCourseLink(@Nullable String courseLink) {
        AudioData.courseLink = courseLink;
    }

    public static void setSectionLink(@Nullable String sectionLink) {
        AudioData.sectionLink = sectionLink;
    }

    public static void setSectionText(@Nullable String sectionText) {
        AudioData.sectionText = sectionText;
    }

    public static void setDuration(int duration) {
        AudioData.duration = duration;
        // Every call posts an event, even for an unchanged value, so UpdateDurationEvent
        // subscribers hear about each set.
        EventBus.getDefault().post(new UpdateDurationEvent());
    }

    /**
     * 返回 设置的持续时间
     */
    public static int getDuration() {
        Log.d("AudioDDDDDD", "duration:" + duration);
        return duration;
    }

    public static String getTitleStr() {
        return titleStr;
    }

    public static String getMediaUriStr() {
        return getUrlString(mediaUriStr);
    }

    public static String getCoverUrlStr() {
        return getUrlString(coverUrlStr);
    }

    public static String getCourseLink() {
        return getUrlString(courseLink);
    }

    public static String getSectionLink() {
        return getUrlString(sectionLink);
    }

    public static String getSectionText() {
        return sectionText;
    }

    ///  处理URI，保证为完整的并且是https链接
    private static String getUrlString(String string) {

        if (!TextUtils.isEmpty(string)) {
            if (string.contains("//")) {
                if (!string.contains("http")) {
                    string = "https:" + string;
                }
            } else {
                if (!string.contains(JDXLClient.BASE_URL)) {
                    string = JDXLClient.BASE_URL + string;
                }
            }
        } else {
            string = null;
        }
        return string;
    }

}
