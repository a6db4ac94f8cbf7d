package com.valneno.smileback.course.model;

import com.valneno.smileback.main.share.ShareData;

import java.util.List;

public class CourseData {

    public String mine_courses; // 我的课程个数
    /**
     * Null or empty lists get one "all" placeholder in CourseHeader.
     */
    public List<String> type_tags; // 课程形式 tag
    public List<String> object_tags; // 对象 tag
    public List<String> category_tags; // 分类 tag

    public ShareData share_data;

}
