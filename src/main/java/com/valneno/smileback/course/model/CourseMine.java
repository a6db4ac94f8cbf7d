/*
 * Plain data holder for a titled block with its own link and action image, plus entries that each
 * carry left text, right text and a link.
 */
package com.valneno.smileback.course.model;

import java.util.List;

public class CourseMine {

    public String title_link;
    public String title;
    public List<CourseMineItem> contents;
    public String action_image;

    public class CourseMineItem {
        public String left_text;
        public String right_text;
        public String link;
    }

}
