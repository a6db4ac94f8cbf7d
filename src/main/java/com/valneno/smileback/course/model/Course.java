/*
 * Plain data holder for one course record; its one method reads the integer join flag as a
 * boolean.
 */
package com.valneno.smileback.course.model;

import java.util.List;

/**
 * 课程
 */
public class Course {

    public String course_id;

    public String banner_5;
    public String banner_11;

    public String title;
    public String subtitle;
    public List<String> object_tags;

    public String contents_count;
    public String price;
    //    实际价格
    public String displayed_price;

    public String link;

    // 1：已参加，0：未参加
    protected int join_status;

    public String type_tag; // 课程形式
    public String coupon_icon;
    public String course_meida_icon;
    public String played_text;

    /**
     * Only join_status 1 gives true; 0 or any other value counts as not joined.
     */
    public boolean isJoin() {
        return 1 == join_status;
    }

}
