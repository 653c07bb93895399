/*
 * Presenter behind the Flutter screen that sends requests through the store API and reports
 * results to the attached view. Each request runs through RxSchedulers.ioToMain, is registered
 * with addSubscribe, and is observed by a LoadingHttpSubscribe built on mView. The success and
 * failure callbacks turn responses into view calls, a dialog or a toast. Logout also clears
 * UserLoginManager and posts an EventBus event, and submitWechatBinding combines a binding event
 * with the stored platformUserId before calling changeWechatBinding.
 */
package com.garlanix.tg.parent.flutter.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.flutter.contract.TGFlutterContract;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TGFlutterPresenter extends BasePresenter3<TGFlutterContract.View> implements TGFlutterContract.Presenter {

    /**
     * Platform-side account id that submitWechatBinding sends as platformUserId; it is read from
     * this field, not from the event.
     */
    private String platformUserId;

    /**
     * Takes no dependencies, so Dagger or PresenterFactory can build it directly.
     */
    @Inject
    public TGFlutterPresenter(){}

    @Override
    public void shareSocial(Context context, Object fileType, Object targetTypeId) {
        Map<String,Object> gsonMap = new HashMap<>();
        gsonMap.put("fileType",fileType);
        gsonMap.put("targetTypeId",targetTypeId);
        // The map is serialised to JSON and sent with a UTF-8 JSON media type; this
        // RequestBody.create overload takes the media type first.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(gsonMap));
        addSubscribe(ApiFactory.getStoreApi().socialShare(body)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
                    @Override
                    public void onSucceed(final Result<String> response) {
                        // On success the server's result string becomes msg and the parsed error
                        // is null.
                        mView.onShareResult(true, response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure both the exception message and the error parsed by
                        // ErrorFactory reach the view, which tells the cases apart by isSuc.
                        mView.onShareResult(false, e.getMessage(), ErrorFactory.loadErrorFrom(e));
                    }
                }));
    }

    @Override
    public void checkChildUpdate(final Context context) {

        // No request body is sent; the response alone decides whether a dialog appears.
        addSubscribe(ApiFactory.getStoreApi().mallUpdateChild()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
                    @Override
                    public void onSucceed(final Result<String> response) {
                        // Only a non-null, non-empty result opens the dialog; for example a result
                        // of "" or null shows nothing.
                        if (response.getResult() != null && !response.getResult().equals("")) {
                            showPromotionDialog(context, response.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                }));
    }

    /**
     * Builds an AlertDialog from dialog_promotion_view that shows the server text plus a prompt to
     * check the class details, and closes it when tv_i_know is tapped.
     */
    private void showPromotionDialog(Context context, String childInfo) {

        View parentView = View.inflate(context, R.layout.dialog_promotion_view, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Zero spacing on all four sides lets the inflated layout fill the dialog without the
        // default padding.
        alertDialog.setView(parentView, 0, 0, 0, 0);

        TextView tvContent = parentView.findViewById(R.id.tv_content);
        // For example a result "X" is shown as "X", then a new line with the prompt asking to
        // confirm the class information.
        tvContent.setText(childInfo + "\n请确认班级信息是否有误");


        TextView tvIKnow = parentView.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * userId must parse as a long; otherwise Long.parseLong throws NumberFormatException before
     * any request is made.
     */
    public void changeWechatBinding(String platformUserId, String userId,List<String> bindingTypes) {
        Map<String, Object> gsonMap = new HashMap<>();
        gsonMap.put("userId", Long.parseLong(userId));
        // A null or empty list falls back to both types "1" and "2"; for example null becomes
        // ["1","2"], while ["1"] is sent as ["1"].
        if (bindingTypes != null && bindingTypes.size() > 0) {
            gsonMap.put("bindingTypes", bindingTypes);
        }else {
            List<String> stringList = new ArrayList<>();
            stringList.add("1");
            stringList.add("2");
            gsonMap.put("bindingTypes", stringList);
        }

        gsonMap.put("platformUserId", platformUserId);
        gsonMap.put("platformType", "wechat");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(gsonMap));
        addSubscribe(ApiFactory.getStoreApi().changeWechatBinding(body)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                    }

                    // Only failures reach the view, as a toast with the exception message.
                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                }));
    }


    /**
     * Chooses the user id from the event when present, else from the logged-in user, then sends
     * the change with the stored platformUserId.
     */
    private void submitWechatBinding(WechatBindStatusInfo event) {
        String uid = "";
        // For example an event userId of null or 0 falls back to the login info id, while 42 is
        // sent as "42".
        if (event.getUserId() != null && event.getUserId() > 0) {
            uid = event.getUserId() + "";
        } else {
            uid = UserLoginManager.getInstance().getLoginInfo().getId() + "";
        }

        String platformUserId = this.platformUserId;
        changeWechatBinding(platformUserId,uid,event.getBindingTypes());
    }

    @Override
    public void exit() {
        addSubscribe(ApiFactory.getStoreApi().exit()
        .compose(RxSchedulers.ioToMain())
        .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
            @Override
            public void onSucceed(HttpResult response) {
                // The view is told first; logout then clears the local state before the event is
                // posted, so bus subscribers see an already logged-out manager.
                mView.exitSucceed(true, "退出登录");
                UserLoginManager.getInstance().logout();
                EventBus.getDefault().post("退出登录");
            }

            @Override
            public void onFailed(Throwable e) {
                // A null throwable gets a fixed failure message instead of calling getMessage on
                // null.
                if (e != null) {
                    mView.exitSucceed(false, e.getMessage());
                } else {
                    mView.exitSucceed(false, "退出失败");
                }
            }
        }));
    }

    @Override
    public void wechatBindingByUserId(String userId, String code) {
        Map<String, Object> gsonMap = new HashMap<>();
        // Same parsing rule as changeWechatBinding: a non-numeric userId throws
        // NumberFormatException here; code is sent unchanged beside it.
        gsonMap.put("userId", Long.parseLong(userId));
        gsonMap.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(gsonMap));
        addSubscribe(ApiFactory.getStoreApi().wechatBindingByUserId(body)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new LoadingHttpSubscribe<HttpResult<WechatBindStatusInfo>>(mView) {
            @Override
            public void onSucceed(HttpResult<WechatBindStatusInfo> response) {
            }

            @Override
            public void onFailed(Throwable e) {
                // As with changeWechatBinding, a failure surfaces only as a toast.
                mView.showToast(e.getMessage());
            }
        }));
    }
}
