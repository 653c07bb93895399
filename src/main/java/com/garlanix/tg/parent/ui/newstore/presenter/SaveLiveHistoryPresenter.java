/*
 * Builds JSON request bodies from key-value pairs and posts a play record for a live room.
 * savePlayRecord turns the room id into a one-entry map through generalRequestBody, serialises it
 * with GsonUtils2 and sends it through the store API from ApiFactory. The outcome is only logged.
 * Unlike the other presenters here, it has no view and does not register its subscription.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class SaveLiveHistoryPresenter{


    /**
     * 将对象集合转换为 RequestBody
     */
    public RequestBody generalRequestBody(Object... objects) {
        // Arguments are read as alternating key and value, so ("liveRoomId", 42L) gives
        // {liveRoomId=42}. A null or empty array, or an odd count such as three items, returns
        // null.
        if (objects != null && objects.length != 0) {
            if (objects.length % 2 != 0) {
                return null;
            }
            Map<String, Object> params = new HashMap<>();
            for (int i = 0; i < objects.length; i += 2) {
                // A pair with a null key or null value is skipped, and a repeated key keeps its
                // last value.
                if (objects[i] == null || objects[i + 1] == null) {
                    continue;
                }
                params.put(objects[i].toString(), objects[i + 1]);
            }
            return generalRequestBody(params);
        }
        return null;
    }

    /**
     *
     *生成请求Body
     */
    public RequestBody generalRequestBody(Map<String, Object> map) {
        // The map is serialised to JSON and sent with an application/json UTF-8 media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJsonString(map));
    }

    /**
     * 保存播放记录
     */
    public void savePlayRecord(long liveRoomId) {
        Timber.e("保存播放记录:");
        ApiFactory.getStoreApi().savePlayRecord(generalRequestBody("liveRoomId", liveRoomId))
                .compose(RxSchedulers.<Result>applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onSucceed(Result response) {
                        Timber.e("保存播放记录成功:"+response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
