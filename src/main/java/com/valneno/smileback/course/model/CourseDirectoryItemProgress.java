package com.valneno.smileback.course.model;

/**
 * 课程目录 Item progress
 */
public class CourseDirectoryItemProgress {

    /**
     * If the JSON omits status, Gson leaves 0, which means not yet started.
     */
    public int status; // “0”为未开课，“1”为已完成，“2”为开课，不为以上三种则不可点击
    public String unblocked_text; // 开课时间
    public String unlocked_at; // 开课时间

}
