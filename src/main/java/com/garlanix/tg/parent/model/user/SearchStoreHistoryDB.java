/*
 * Keeps a list of store search entries, capped at MAX_SIZE, as Gson JSON under one FakeDB key.
 * add2History reads the list, trims it at the cap, removes an equal earlier entry, appends the new
 * one and writes the whole list back.
 */
package com.garlanix.tg.parent.model.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.model.fake.FakeDB;
import com.garlanix.tg.parent.ui.store.model.StoreHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description        门店搜索历史缓存
 */

public class SearchStoreHistoryDB {
    private static SearchStoreHistoryDB sInstance;
    public static final String TAG = SearchStoreHistoryDB.class.getSimpleName();
    // 搜索历史数据源
    private static final String HISTORY_STORE = "history_store";


    private static final int MAX_SIZE = 100;

    public static SearchStoreHistoryDB getInstance() {
        if (sInstance == null) {
            // Locks on TAG, a static final string that is set before any outside call can reach
            // this method.
            synchronized (TAG) {
                if (sInstance == null) {
                    sInstance = new SearchStoreHistoryDB();
                }
            }
        }
        return sInstance;
    }

    public List<StoreHistory> getStoreHistory() {
        String history = FakeDB.getInstance().getFromDB(HISTORY_STORE);
        Gson gson = new Gson();
        // Returns null when nothing is stored, because Gson yields null for null input.
        List<StoreHistory> list = gson.fromJson(history, new TypeToken<List<StoreHistory>>() {
        }.getType());
        return list;
    }

    public void add2History(StoreHistory storeHistory) {
        // A null entry is ignored, and nothing is written.
        if (storeHistory != null) {
            List<StoreHistory> historyList = getStoreHistory();
            if (historyList == null) historyList = new ArrayList<>();
            // 超过100历史记录，移除最后一个
            if (historyList.size() >= MAX_SIZE) {
                historyList.remove(historyList.size() - 1);
            }

            // 判断是否已经存在，删除已存在的
            for (Iterator<StoreHistory> iterator = historyList.iterator(); iterator.hasNext(); ) {
                StoreHistory sh = iterator.next();
                // Relies on StoreHistory.equals. Only the first equal entry is removed, so
                // searching again moves that entry to the end rather than storing it twice.
                if (sh.equals(storeHistory)) {
                    iterator.remove();
                    break;
                }
            }

            // 放到最新当前的位置，时间排序
            historyList.add(storeHistory);

            // 保存历史记录
            Gson gson = new Gson();
            // Serialises with the same TypeToken that getStoreHistory uses to parse, so the list
            // round-trips as List<StoreHistory>.
            String gsonStr = gson.toJson(historyList, new TypeToken<List<StoreHistory>>() {
            }.getType());
            // The whole list is rewritten as one JSON string under HISTORY_STORE on each add.
            FakeDB.getInstance().save2DB(HISTORY_STORE, gsonStr);
        }

    }
}
