package com.valneno.smileback.course.model;

/**
 * 课程目录 Item content
 */
public class CourseDirectoryItemContent {

    /**
     * Gson fills these by field name; keys absent from the JSON stay null.
     */
    public String id; // curriculum id or series id
    public String media_type; // 课程类别，音频 or 视频
    public String title; // 课程名称
    public String test_progress; // 测试入口
    public String tag; // 提示子
    public String type; // 内容类型 group：组的形式，content：具体内容，测试也是个具体内容

}
