/*
 * Course page section model that tells a multi-type list which row layout to use. The string type
 * is mapped to an integer item type on first query and cached in itemType. Each section holds a
 * title, a subtitle and a list of CourseItem entries, which reuse the banner model's fields and
 * add text, avatar lists and a hidden flag.
 */
package com.valneno.smileback.course.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.common.model.BannerModel;

import java.util.List;

public class CourseSection implements MultiItemEntity {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_IMAGE = 3;

    public static final String TYPE_BANNER_NAME = "banner";
    public static final String TYPE_COURSE_NAME = "course";
    public static final String TYPE_IMAGE_NAME = "image";

    public String type;
    public String title;
    public String subtitle;
    public List<CourseItem> content;

    public int itemType = TYPE_NONE;

    @Override
    public int getItemType() {
        // Resolution runs only while itemType is still TYPE_NONE, so a value set directly takes
        // precedence. A null or unrecognised type stays at TYPE_NONE; for example, type "video"
        // returns 0.
        if (type != null && itemType == TYPE_NONE) {
            if (type.equals(TYPE_BANNER_NAME)) {
                itemType = TYPE_BANNER;
            } else if (type.equals(TYPE_COURSE_NAME)) {
                itemType = TYPE_COURSE;
            } else if (type.equals(TYPE_IMAGE_NAME)) {
                itemType = TYPE_IMAGE;
            }
        }
        return itemType;
    }

    public static class CourseItem extends BannerModel {

        public String left_text;
        public String right_text;
        public List<String> avatars;

        public String subtitle;
        public String title;

        /**
         * Set through the one-argument constructor to mark placeholder entries.
         */
        public boolean hidden;

        public CourseItem(boolean hidden) {
            this.hidden = hidden;
        }

        public CourseItem() {}

    }

}
