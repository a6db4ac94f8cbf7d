/*
 * Holds the banners and courses of a list response; courseSize counts missing courses as zero.
 */
package com.valneno.smileback.course.model;

import java.util.List;

public class CourseList {

    public List<CourseBanner> banners;
    public List<Course> courses;

    public int courseSize() {
        if (courses == null) return 0;
        return courses.size();
    }

}
