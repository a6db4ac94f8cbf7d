/*
 * Builds per-course storage key names for cached directory data, and parses a directory JSON
 * string into one of three nesting shapes chosen by a level count. The categories and levels
 * fields carry the inputs that analysis needs.
 */
package com.valneno.smileback.course.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 课程目录相关 Bean
 */
public class CourseDirectoryData {

    public String categories; // 课程目录数据
    public int levels; // 课程目录 level
    public String contents; // 课程内容

    private static final String KEY_DATA = "categories";
    private static final String KEY_TIME = KEY_DATA + "_time";
    private static final String KEY_LEVELS = KEY_DATA + "_levels";

    /**
     * Each key starts with the course id, e.g. course 42 gives 42_categories, 42_categories_time
     * and 42_categories_levels.
     */
    public static String getDataKey(String courseId) {
        return courseId + "_" + KEY_DATA;
    }

    public static String getTimeKey(String courseId) {
        return courseId + "_" + KEY_TIME;
    }

    public static String getLevelKey(String courseId) {
        return courseId + "_" + KEY_LEVELS;
    }

    /**
     * 解析课程目录数据
     *
     * @param levels       level，数据类型：1/2/else
     * @param categoryJson 课程目录数据 JSON
     * @return 课程目录数据
     */
    public static List analysis(int levels, String categoryJson) {

        // levels 1 parses to groups of items, 2 to stages of groups, and any other value to a flat
        // item list; the raw List means callers must cast by the same levels.
        List list;
        if (levels == 1) {
            list = new Gson().fromJson(categoryJson, new TypeToken<List<CourseDirectoryLevel1>>() {
            }.getType());
        } else if (levels == 2) {
            list = new Gson().fromJson(categoryJson, new TypeToken<List<CourseDirectoryLevel2>>() {
            }.getType());
        } else {
            list = new Gson().fromJson(categoryJson, new TypeToken<List<CourseDirectoryLevel0>>() {
            }.getType());
        }
        return list;
    }

}
