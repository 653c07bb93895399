// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: operation callback.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
