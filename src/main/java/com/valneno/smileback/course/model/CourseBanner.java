/*
 * Data holder for one banner: its image path and target link.
 */
package com.valneno.smileback.course.model;

/**
 * 课程 Banner
 */
public class CourseBanner {

    public String mobile_image;
    public String url;

}
