/*
 * Downloads the member-card poster image, writes the response bytes into a temporary .jpg file,
 * and hands that file's absolute path to the view on the main thread. The map step turns the
 * ResponseBody into a path string, and the Subscriber reports either that path or a fixed failure
 * text through getVipCardPosterFinish.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import android.os.SystemClock;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.member.contract.MemberCardContract;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class MemberCardPresenter extends BasePresenter3<MemberCardContract.View>
        implements MemberCardContract.Presenter {

    /**
     * Injected through the constructor and used only for the poster request.
     */
    private MyInfoApi mMyInfoApi;

    @Inject
    public MemberCardPresenter(MyInfoApi myInfoApi) {
        mMyInfoApi = myInfoApi;
    }

    @Override
    public void getMemberCardPoster() {
        // Both the request and the file write run on the Schedulers.io() scheduler; only delivery to
        // the view is switched by observeOn.
        addSubscribe(mMyInfoApi.getMemberCardPoster()
                               .subscribeOn(rx.schedulers.Schedulers.io())
                               .unsubscribeOn(rx.schedulers.Schedulers.io())
                               .map((ResponseBody body) -> {
                                   // Starts empty so that an exception while creating or writing
                                   // the file still emits "" to onNext, which the view receives as
                                   // a success with an empty path; onError is reached only by
                                   // errors outside this block, such as a failed request.
                                   String path = "";
                                   InputStream in = null;
                                   try {
                                       // The prefix is the elapsedRealtime milliseconds as text,
                                       // e.g. "523114"; with no directory given, createTempFile
                                       // puts the file in the system temp directory and adds its
                                       // own unique part before ".jpg".
                                       File f = File.createTempFile(SystemClock.elapsedRealtime() + "", ".jpg");
                                       in = body.byteStream();
                                       FileUtils.writeFile(f, in);
                                       path = f.getAbsolutePath();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   } finally {
                                       // Runs on every path, including when in is still null
                                       // because createTempFile threw before the stream was
                                       // opened.
                                       IoUtils.closeQuietly(in);
                                   }
                                   return path;
                               })
                               .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                               .subscribe(new Subscriber<String>() {
                                   @Override
                                   public void onCompleted() {
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // Results arriving after the view detached are dropped.
                                       if (isAttach()) {
                                           mView.getVipCardPosterFinish(false, "获取分享信息失败");
                                       }
                                   }

                                   @Override
                                   public void onNext(String path) {
                                       if(isAttach()) {
                                           mView.getVipCardPosterFinish(true, path);
                                       }
                                   }
                               }));
    }
}
