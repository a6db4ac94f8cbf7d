/*
 * Wraps a Retrofit interface for two course-portal endpoints. Each method runs its request on the
 * IO scheduler, unwraps Response.data and delivers the result to the caller's observer on the
 * Android main thread.
 */
package com.valneno.smileback.course;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.course.model.CourseData;
import com.valneno.smileback.course.model.CourseList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

class CourseVM extends BaseVM {

    private ApiCourse api;

    CourseVM() {
        // The Retrofit service is created once per view model and reused for every call.
        this.api = API_CLIENT2().create(ApiCourse.class);
    }

    void courseData(Observer<CourseData> observer) {
        api.courseData()
                .map(response -> response.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void courseList(String tag, Observer<CourseList> observer) {
        api.courseList(tag)
                .map(listResponse -> listResponse.data == null ? new CourseList() : listResponse.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    interface ApiCourse {

        @GET("/jcourse/v1/course-portal/course_tags")
        Observable<Response<CourseData>> courseData();

        @GET("/jcourse/v1/course-portal/find_course_by_tag")
        Observable<Response<CourseList>> courseList(@Query("tag") String tag);
    }
}
