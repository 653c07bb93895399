/*
 * Downloads the VIP-card poster image used for inviting, saves the response bytes as a temporary
 * .jpg file, and hands the file's absolute path to the view on the main thread. The map step turns
 * the ResponseBody into a path, and the Subscriber reports the path or a fixed failure text
 * through getVipCardPosterFinish.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import android.os.SystemClock;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.member.contract.MemberInviteContract;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class MemberInvitePresenter extends BasePresenter3<MemberInviteContract.View>
        implements MemberInviteContract.Presenter {

    /**
     * Injected through the constructor; only getVipCardPoster is called on it here.
     */
    private MyInfoApi mMyInfoApi;

    @Inject
    public MemberInvitePresenter(MyInfoApi myInfoApi) {
        mMyInfoApi = myInfoApi;
    }

    @Override
    public void getVipCardPoster() {
        // Both the request and the file write run on the Schedulers.io() scheduler; only delivery to
        // the view is switched by observeOn.
        addSubscribe(mMyInfoApi.getVipCardPoster()
                               .subscribeOn(rx.schedulers.Schedulers.io())
                               .unsubscribeOn(rx.schedulers.Schedulers.io())
                               .map((ResponseBody body) -> {
                                   // Any exception while creating or writing the file is caught,
                                   // so "" still reaches onNext and the view sees success with an
                                   // empty path; onError is left for errors outside this block,
                                   // such as a failed download.
                                   String path = "";
                                   InputStream in = null;
                                   try {
                                       // The name prefix is the current elapsedRealtime
                                       // milliseconds, e.g. "981207"; createTempFile adds a unique
                                       // part and the ".jpg" suffix and places the file in the
                                       // default temp directory.
                                       File f = File.createTempFile(SystemClock.elapsedRealtime() + "", ".jpg");
                                       in = body.byteStream();
                                       FileUtils.writeFile(f, in);
                                       path = f.getAbsolutePath();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   } finally {
                                       // Closes the body stream on every path, and handles in
                                       // being null when file creation failed first.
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
                                       // Nothing is delivered if the view has detached.
                                       if (isAttach()) {
                                           mView.getVipCardPosterFinish(false, "获取分享信息失败");
                                       }
                                   }

                                   @Override
                                   public void onNext(String path) {
                                       if (isAttach()) {
                                           mView.getVipCardPosterFinish(true, path);
                                       }
                                   }
                               }));
    }
}
