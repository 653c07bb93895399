/*
 * Stores the user's home address, school address and a short list of recently used locations in
 * CacheManager. Home and school are single LocationBean objects. The history is a JSON array
 * written with Gson under its own key and parsed back into a list on each call. addHistory reads,
 * edits and rewrites the whole list, and clearAll drops all three keys.
 */
package com.garlanix.tg.parent.model.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocationHistoryManager {
    public static final String LOCK = "b";
    private static final String SCHOOL_ADDRESS_KEY = "school_address";
    private static final String HOME_ADDRESS_KEY = "home_address";
    private static final String HISTORY_ADDRESS_KEY = "history_address";
    private static final int MAX_HISTORY_SIZE = 5;

    private static LocationHistoryManager instance;

    private LocationHistoryManager() {

    }

    public static LocationHistoryManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationHistoryManager();
                }
            }
        }
        return instance;
    }

    private boolean isHomeOrSchool(LocationBean poi) {
        LocationBean homeAddress = getHomeAddress();
        LocationBean schoolAddress = getSchoolAddress();
        return poi.equals(homeAddress) || poi.equals(schoolAddress);
    }

    public void addHistory(LocationBean poi) {
        List<LocationBean> historyList = getHistory();
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // New entries are appended at the end, so the list runs oldest first and dropping index 0
        // discards the oldest. With five entries stored, the list is back at five after the add,
        // unless a duplicate was also removed below.
        if (historyList.size() >= MAX_HISTORY_SIZE) {
            historyList.remove(0);
        }
        // An entry equal to poi is removed so that the location appears only once, moved to the
        // newest end. The break ends the loop right after remove, before the iterator can see the
        // changed list.
        for (LocationBean item : historyList) {
            if (item.equals(poi)) {
                historyList.remove(item);
                break;
            }
        }
        // Every history entry is saved with category 1, whatever the caller set. This also changes
        // the caller's poi object.
        poi.setCategory(1);
        historyList.add(poi);
        Gson gson = new Gson();
        Type type = new TypeToken<List<LocationBean>>() {
        }.getType();
        String localContactInfoListJson = gson.toJson(historyList, type);
        CacheManager.getInstance().putString(HISTORY_ADDRESS_KEY, localContactInfoListJson);
    }

    public void clearAll() {
        CacheManager.getInstance().remove(SCHOOL_ADDRESS_KEY);
        CacheManager.getInstance().remove(HOME_ADDRESS_KEY);
        CacheManager.getInstance().remove(HISTORY_ADDRESS_KEY);
    }

    public List<LocationBean> getHistory() {
        String localContactInfoListJson = CacheManager.getInstance().getString(HISTORY_ADDRESS_KEY);
        Gson gson = new Gson();
        Type type = new TypeToken<List<LocationBean>>() {
        }.getType();
        // May return null when there is nothing to parse, which is why addHistory starts a new
        // list on null.
        return gson.fromJson(localContactInfoListJson, type);
    }

    public LocationBean getHomeAddress() {
        return CacheManager.getInstance().getObject(HOME_ADDRESS_KEY, LocationBean.class);
    }

    public LocationBean getSchoolAddress() {
        return CacheManager.getInstance().getObject(SCHOOL_ADDRESS_KEY, LocationBean.class);
    }

    public void setHomeAddress(LocationBean poi) {
        CacheManager.getInstance().putObject(HOME_ADDRESS_KEY, poi);
    }

    public void setSchoolAddress(LocationBean poi) {
        CacheManager.getInstance().putObject(SCHOOL_ADDRESS_KEY, poi);
    }
}
