/*
 * Stores a home address, a school address and a list of recent address searches as JSON in FakeDB.
 * add2History reads the list, skips home and school, and drops the oldest entry when the cap is
 * reached. It then removes an equal earlier entry, appends the new one at the end, and writes the
 * whole list back.
 */
package com.garlanix.tg.parent.model.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.model.fake.FakeDB;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description        搜索历史历史
 */
public class SearchHistoryDB {
    private static SearchHistoryDB sInstance;
    public static final String TAG = SearchHistoryDB.class.getSimpleName();
    // 搜索历史数据源
    private static final String HISTORY_ADDRESS = "history_address";
    private static final String HOME_ADDRESS = "home_address";
    private static final String SCHOOL_ADDRESS = "school_address";

    /**
     * Cap on stored searches. Entries are appended at the end, so index 0 is always the oldest.
     */
    private static final int MAX_SIZE = 5;

    public static SearchHistoryDB getInstance() {
        if (sInstance == null) {
            synchronized (TAG) {
                if (sInstance == null) {
                    sInstance = new SearchHistoryDB();
                }
            }
        }
        return sInstance;
    }

    private SearchHistoryDB() {
    }

    /**
     * 设置家地址
     *
     * @param poi
     */
    public void setHomeAddress(LocationBean poi) {
        FakeDB.getInstance().save2DB(HOME_ADDRESS, poi);
    }

    /**
     * 获取家地址
     */
    public LocationBean getHomeAddress() {
        return FakeDB.getInstance().getFromDB(HOME_ADDRESS, LocationBean.class);
    }

    /**
     * 设置学校地址
     *
     * @param poi
     */
    public void setSchoolAddress(LocationBean poi) {
        FakeDB.getInstance().save2DB(SCHOOL_ADDRESS, poi);
    }

    /**
     * 获取学校地址
     */
    public LocationBean getSchoolAddress() {
        return FakeDB.getInstance().getFromDB(SCHOOL_ADDRESS, LocationBean.class);
    }

    /**
     * 搜索地址先更新历史，要去掉常用地址（家，学校）
     *
     * @param poi
     */
    public void add2History(LocationBean poi) {
        // getFromHistory returns null when nothing has been saved, so the list is replaced with an
        // empty one.
        List<LocationBean> historyList = getFromHistory();
        if (historyList == null)
            historyList = new ArrayList<>();

        // 如果是常用地址，不添加到搜索历史里
        if (isCommonAddress(poi)) return;

        // 超出最大单，把最旧的移除
        if (historyList.size() >= MAX_SIZE) {
            // With five stored, index 0 is removed here, and the add below brings the size back to
            // five.
            historyList.remove(0);
        }

        // 找到了老的，移除
        for (Iterator<LocationBean> iterator = historyList.iterator(); iterator.hasNext(); ) {
            LocationBean poiOld = iterator.next();
            // Matching uses LocationBean.equals, and the loop stops at the first match, so only
            // one earlier copy is removed before the new one goes to the end.
            if (poiOld.equals(poi)) {
                iterator.remove();
                break;
            }
        }

        // 新的追加到末尾
        poi.setCategory(1);
        // The caller's poi is set to category 1 in place just above, so both the caller's object
        // and the stored entry carry that value.
        historyList.add(poi);

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so getFromHistory can read the JSON back as
        // List<LocationBean> with the same token.
        String gsonStr = gson.toJson(historyList, new TypeToken<List<LocationBean>>() {
        }.getType());
        FakeDB.getInstance().save2DB(HISTORY_ADDRESS, gsonStr);
    }

    // 是否是常用地址（家，学校）
    private boolean isCommonAddress(LocationBean poi) {
        LocationBean home = getHomeAddress();
        LocationBean school = getSchoolAddress();
        // home or school is null when not yet saved, because getFromDB returns null for empty
        // text.
        if (poi.equals(home) || poi.equals(school)) return true;
        return false;
    }

    /**
     * 获取搜索历史从数据源
     */
    public List<LocationBean> getFromHistory() {

        // A missing key gives null, and Gson returns null for null input, so callers must handle a
        // null list.
        String historyListStr = FakeDB.getInstance().getFromDB(HISTORY_ADDRESS);
        Gson gson = new Gson();
        List<LocationBean> list = gson.fromJson(historyListStr, new TypeToken<List<LocationBean>>() {
        }.getType());
        return list;
    }

    // 清楚搜索历史
    public void clearAllSearchHistory() {
        // Clears the home and school addresses as well as the search list.
        FakeDB.getInstance().clear(SCHOOL_ADDRESS);
        FakeDB.getInstance().clear(HOME_ADDRESS);
        FakeDB.getInstance().clear(HISTORY_ADDRESS);
    }
}
