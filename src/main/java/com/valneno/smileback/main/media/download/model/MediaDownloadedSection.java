/*
 * Expandable header row that groups MediaDownload children under one course in a multi-type list;
 * its item type 1 equals MediaDownload.TYPE_SECTION.
 */
package com.valneno.smileback.main.media.download.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.course.model.CourseModel;
import com.valneno.smileback.main.media.model.MediaDownload;

@Deprecated
public class MediaDownloadedSection extends AbstractExpandableItem<MediaDownload> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public CourseModel course;

    @Override
    public boolean equals(Object obj) {
        // If the inherited equals fails, two sections still match when both have a non-null course
        // and the courses are equal.
        boolean isEquals = super.equals(obj);
        if (!isEquals && obj instanceof MediaDownloadedSection) {
            CourseModel other = ((MediaDownloadedSection) obj).course;
            if (other != null && course != null) {
                isEquals = other.equals(course);
            }
        }
        return isEquals;
    }
}
