/*
 * Publishes a post through CommunityApi.publishPost and reports the outcome to the view through
 * postEditFinished. The image URL list is turned into one string by GsonUtils2.toJsonString, and
 * that string goes into the form body next to content and video_url.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.community.contract.PostEditContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class PostEditPresenter extends BasePresenter3<PostEditContract.View> implements PostEditContract.Presenter {
    private CommunityApi communityApi;

    @Inject
    public PostEditPresenter(CommunityApi communityApi) {
        this.communityApi = communityApi;
    }


    @Override
    public void postEdit(String content, List<String> img_urls, String video_url) {
        // img_urls travels as a single string field, not as repeated fields, so a list of two URLs
        // becomes one value under the key img_urls.
        addSubscribe(communityApi.publishPost(generalRequestBody("content", content, "img_urls", GsonUtils2.toJsonString(img_urls), "video_url", video_url))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            // On failure the view gets false, a null response and the exception
                            // message, which may be null.
                            mView.postEditFinished(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (mView != null) {
                            mView.postEditFinished(true, response, response.getMessage());
                        }
                    }
                }));
    }
}
