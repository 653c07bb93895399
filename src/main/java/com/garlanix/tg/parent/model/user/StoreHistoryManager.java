/*
 * Keeps two lists of StoreHistory records in CacheManager as Gson JSON arrays, one for searches
 * and one for stores. Both getters parse the stored JSON on every call and return the list sorted
 * newest lastUpdateTime first, or null when nothing parses. addSearchHistory starts from the
 * sorted result of getSearchHistory, trims it and removes a duplicate, appends the new record and
 * writes the whole list back. The store list is only read here.
 */
package com.garlanix.tg.parent.model.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.store.model.StoreHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * descp:问校查询历史记录
 */
public class StoreHistoryManager {
    public static final String LOCK = "c";

    private static final String STORE_HISTORY_KEY = "history_store";
    public static final String SEARCH_HISTORY_KEY = "history_search";
    private static final int MAX_SEARCH_HISTORY_SIZE = 20;

    private static StoreHistoryManager instance;

    /**
     * Lazily creates the single instance under the LOCK string. The instance holds no state; all
     * data lives in CacheManager.
     */
    public static StoreHistoryManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StoreHistoryManager();
                }
            }
        }
        return instance;
    }

    public void addSearchHistory(StoreHistory storeHistory) {
        if (storeHistory == null) {
            return;
        }
        List<StoreHistory> historyList = getSearchHistory();
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // getSearchHistory returned the list newest first, so removing the last element drops the
        // record with the oldest lastUpdateTime. At 20 entries, this makes room for the new one.
        if (historyList.size() >= MAX_SEARCH_HISTORY_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        // Removing an equal record keeps only one copy. The break leaves the for-each loop at
        // once, since continuing after remove would make the iterator fail.
        for (StoreHistory item : historyList) {
            if (item.equals(storeHistory)) {
                historyList.remove(item);
                break;
            }
        }
        // The new record goes at the end, so the stored JSON is not in time order. Readers rely on
        // the sort in getSearchHistory rather than on the stored order.
        historyList.add(storeHistory);
        Gson gson = new Gson();
        Type type = new TypeToken<List<StoreHistory>>() {
        }.getType();
        String localContactInfoListJson = gson.toJson(historyList, type);
        CacheManager.getInstance().putString(SEARCH_HISTORY_KEY, localContactInfoListJson);
    }

    public List<StoreHistory> getSearchHistory() {
        String localContactInfoListJson = CacheManager.getInstance().getString(SEARCH_HISTORY_KEY);
        Gson gson = new Gson();
        Type type = new TypeToken<List<StoreHistory>>() {
        }.getType();
        List<StoreHistory> storeHistoryList = gson.fromJson(localContactInfoListJson, type);
        if (storeHistoryList != null && !storeHistoryList.isEmpty()) {
            // Sorts in place, newest lastUpdateTime first. For times 5, 9 and 7, the result is 9,
            // 7, 5.
            Collections.sort(storeHistoryList, new Comparator<StoreHistory>() {
                @Override
                public int compare(StoreHistory o1, StoreHistory o2) {
                    if (o2.getLastUpdateTime() < o1.getLastUpdateTime()) {
                        return -1;
                    } else if (o1.getLastUpdateTime() == o2.getLastUpdateTime()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return storeHistoryList;
    }

    public List<StoreHistory> getStoreHistory() {
        String localContactInfoListJson = CacheManager.getInstance().getString(STORE_HISTORY_KEY);
        Gson gson = new Gson();
        Type type = new TypeToken<List<StoreHistory>>() {
        }.getType();
        List<StoreHistory> storeHistoryList = gson.fromJson(localContactInfoListJson, type);
        if (storeHistoryList != null && !storeHistoryList.isEmpty()) {
            // Applies the same newest-first ordering as getSearchHistory to the list under the
            // store-history key.
            Collections.sort(storeHistoryList, new Comparator<StoreHistory>() {
                @Override
                public int compare(StoreHistory o1, StoreHistory o2) {
                    if (o2.getLastUpdateTime() < o1.getLastUpdateTime()) {
                        return -1;
                    } else if (o1.getLastUpdateTime() == o2.getLastUpdateTime()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return storeHistoryList;
    }
}
