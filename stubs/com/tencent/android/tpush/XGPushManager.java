// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here. There is no push
// service: registration and account calls report failure to their callback.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.List;
import java.util.Set;

public class XGPushManager {

    public static final int ERROR_NOT_AVAILABLE = -1;
    private static Context context;

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void registerPush(Context ctx, XGIOperateCallback callback) {
        context = ctx.getApplicationContext();
        // This stub calls onFail on the caller's thread before registerPush returns, unlike the
        // SDK, which reports the outcome later and asynchronously.
        callback.onFail(null, ERROR_NOT_AVAILABLE, "push service not available");
    }

    public static void upsertAccounts(Context ctx, List<AccountInfo> accounts, XGIOperateCallback callback) {
        callback.onFail(accounts, ERROR_NOT_AVAILABLE, "push service not available");
    }

    public static void delAccounts(Context ctx, Set<?> accounts, XGIOperateCallback callback) {
        callback.onFail(accounts, ERROR_NOT_AVAILABLE, "push service not available");
    }
}
