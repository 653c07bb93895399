/*
 * Base AndroidViewModel that can also be built with no arguments through the app's global
 * instance, and turns any object into a JSON request body for OkHttp calls.
 */
package com.garlanix.tg.parent.common.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.parent.common.base.BaseApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel() {
        super(BaseApplication.getInstance());
    }

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public RequestBody generalRequestBody(Object data) {
        // Gson serializes the object and the body is sent as UTF-8 JSON; for example, an object
        // whose field id is 7 becomes {"id":7}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(data));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
