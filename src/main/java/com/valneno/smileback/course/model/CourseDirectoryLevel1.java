/*
 * Named group of leaf entries; the element type when levels is 1.
 */
package com.valneno.smileback.course.model;

import java.util.List;

/**
 * 课程目录二级数据类型
 */
public class CourseDirectoryLevel1 {

    public String name; // 同 categoryTitle，小组名称
    public List<CourseDirectoryLevel0> contents;

}
