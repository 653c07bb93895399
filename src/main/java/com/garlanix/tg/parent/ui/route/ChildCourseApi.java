package com.garlanix.tg.parent.ui.route;

import com.garlanix.tg.parent.ui.route.model.SchoolChildBean;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Finds which of the user's children studies at a school, for routes that open a school's course
 * pages without naming the child.
 */
public interface ChildCourseApi {

    @GET("/childrenJson/school/{schoolId}/child")
    Observable<Result<SchoolChildBean>> schoolChildId(@Path("schoolId") long schoolId);
}
