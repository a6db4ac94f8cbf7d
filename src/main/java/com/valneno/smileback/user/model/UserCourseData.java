/*
 * Plain holder pairing an id, type and Links with CourseModel attributes, with no behaviour of its
 * own.
 */
package com.valneno.smileback.user.model;

import com.valneno.smileback.common.model.Links;
import com.valneno.smileback.course.model.CourseModel;

public class UserCourseData {

    public String id;
    public String type;
    public Links links;
    public CourseModel attributes;

}
