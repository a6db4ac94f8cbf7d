/*
 * Named stage holding groups; parsed this way when levels is 2.
 */
package com.valneno.smileback.course.model;

import java.util.List;

/**
 * 课程目录三级数据类型
 */
public class CourseDirectoryLevel2 {

    public String name; // 同 stageTitle，课程阶段名称
    public List<CourseDirectoryLevel1> categories;

}
