/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.valneno.module.course.recommend.model;

public class CourseRecommendPageDataHelper {
}
