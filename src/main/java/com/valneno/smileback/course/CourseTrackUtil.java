package com.valneno.smileback.course;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that send Sensors Analytics events. Each one builds a property object and tracks
 * it under a fixed event name. Passing null to JSONObject.put removes the key, so null arguments
 * are left out of the event.
 */
public class CourseTrackUtil {

    /**
     * Only static use is intended.
     */
    private CourseTrackUtil() {

    }

    /**
     * The course home page goes to "my course"
     * <p>
     * 在课程首页中点击“我的课程”
     *
     * @param contentTag 课程首页的内容标签
     */
    public static void courseHomeToMyCourse(String contentTag) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("contentTag", contentTag);
        } catch (JSONException e) {
            // The event is still sent if a put fails, with whatever properties were added before
            // the failure.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeToMyCourse", properties);
    }

    /**
     * The course home page clicks on courses (non-banner)
     * <p>
     * 点击课程首页中课程 （非banner)
     *
     * @param id    课程的id
     * @param title 课程标题
     * @param link  课程link
     */
    public static void courseHomeToCourse(String id, String title, String link) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("id", id);
            properties.put("title", title);
            properties.put("link", link);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeToCourse", properties);
    }

    /**
     * Click the course home banner
     *
     * @param contentTag 课程首页的内容标签
     * @param link       选中课程的link
     */
    public static void courseHomeBannerLink(String contentTag, String link) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("contentTag", contentTag);
            properties.put("link", link);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeBannerLink", properties);
    }

    /**
     * Content tag selection on the course home page
     *
     * @param contentTag 课程首页的内容标签
     */
    public static void courseHomeContentTagSelect(String contentTag) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("contentTag", contentTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeContentTagSelect", properties);
    }

    /**
     * Object type selection
     * <p>
     * 对象类型选择
     *
     * @param typeTag    选中类型标签
     * @param contentTag 课程首页的内容标签
     * @param objTag     选中对象的标签
     */
    public static void courseHomeObjTagSelect(String contentTag, String objTag, String typeTag) {
        // This has the same properties and order as courseHomeTypeTagSelect. Only the event name
        // differs, so the caller picks the method by which tag changed.
        JSONObject properties = new JSONObject();
        try {
            properties.put("contentTag", contentTag);
            properties.put("objTag", objTag);
            properties.put("typeTag", typeTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeObjTagSelect", properties);
    }

    /**
     * Course type selection
     * <p>
     * 课程类型选择
     *
     * @param typeTag    type tag
     * @param contentTag 课程首页的内容标签
     * @param objTag     选中对象的标签
     */
    public static void courseHomeTypeTagSelect(String contentTag, String objTag, String typeTag) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("contentTag", contentTag);
            properties.put("objTag", objTag);
            properties.put("typeTag", typeTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("courseHomeTypeTagSelect", properties);
    }
}
