/*
 * Leaf directory entry pairing an item's content with the user's progress.
 */
package com.valneno.smileback.course.model;

/**
 * 课程目录一级数据类型
 */
public class CourseDirectoryLevel0 {

    public CourseDirectoryItemContent content; // 课程名称等信息
    public CourseDirectoryItemProgress user_progress; // 开课时间等信息

}
