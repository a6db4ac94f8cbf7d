/*
 * One course entry in the home feed, read from JSON, with a chapter link and a course link.
 */
package com.valneno.smileback.home.model;

public class HomeCourse {

    public String contentId;
    public String contentType;

    public String title;
    public String subtitle;

    public String img;
    public String freeText;
    public String chapter;
    public String chapterId;
    public String chapterUrl;

    public String courseId;
    public String courseUrl;
}
