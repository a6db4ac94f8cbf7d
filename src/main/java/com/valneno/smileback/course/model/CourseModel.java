/*
 * Database-backed course row keyed by uid and course_id; getAllList reads every stored row whose
 * course_id is set, across all uid values.
 */
package com.valneno.smileback.course.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class CourseModel extends BaseModel {

    public String uid;

    public String course_id;

    public String name;

    public String subtitle;

    public String image;

    public String course_url;

    public String course_type;

    public int sort;

    /**
     * There is no ordering clause, so rows come back in database order, not by sort.
     */
    public static List<CourseModel> getAllList() {
        return SQLite.select()
                .from(CourseModel.class)
                .where(CourseModel_Table.course_id.isNotNull())
                .queryList();
    }
}
