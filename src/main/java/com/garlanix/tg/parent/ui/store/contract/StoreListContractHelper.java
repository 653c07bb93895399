/*
 * A final class whose one static method takes a store-list view and a success flag.
 */
package com.garlanix.tg.parent.ui.store.contract;

public final class StoreListContractHelper {

    public static void handleListResult(StoreListContract.View view, boolean isSuccess) {

    }
}
