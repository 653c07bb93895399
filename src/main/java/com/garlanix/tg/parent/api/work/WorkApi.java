/*
 * Declares Retrofit endpoints for a student's homework, each returning an RxJava Observable of a
 * Result. They fetch one submission's detail from the student-homework id and homework id, publish
 * a submission from a request body, delete a submission by its commit id, list homework page by
 * page, and list unchecked homework in a single unpaged list. Paths with a leading slash resolve
 * against the base URL's host root, and those without resolve against its path, so the two styles
 * differ whenever the base URL includes a path.
 */
package com.garlanix.tg.parent.api.work;

import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface WorkApi {

    /**
     * 获得作业详情
     * @param homeworkStudentId
     * @param homeworkId
     * @return
     */
    @GET("home-work/student/{homeworkStudentId}/home-work-detail/{homeworkId}/")
    Observable<Result<HomeworkCommitDetail>> getHomeworkCommitDetail(@Path("homeworkStudentId") String homeworkStudentId,
                                                                     @Path("homeworkId") String homeworkId);

    /**
     * 提交作业
     * @param body
     * @return
     */
    @POST("home-work/work-commit/student/publish")
    Observable<Result> commitHomework(@Body RequestBody body);

    /**
     * 删除作业
     * @param commitId
     * @return
     */
    @DELETE("home-work/work-commit/{id}/")
    Observable<Result> deleteCommitHomework(@Path("id") String commitId);

    /**
     * 获得所有作业
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/home-work/student-homework")
    Observable<Result<HttpPager<StudentHomeworkItemList>>> getHomeWorkList(@Query("page") int page,
                                                                           @Query("pageSize") int pageSize);


    /**
     * Unlike getHomeWorkList, this returns a plain List with no pager, so the whole set arrives in
     * one response.
     */
    @GET("/home-work/list-uncheck-student-homework")
    Observable<Result<List<StudentHomeworkItemList>>> getHomeWorkDetailList();

}
