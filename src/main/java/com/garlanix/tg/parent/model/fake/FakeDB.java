/*
 * Keeps key-value data in a preferences file named "fake_db", reached through PreferencesUtils,
 * behind a lazily created singleton. Strings are stored as they are, booleans as their text, and
 * other objects as Gson JSON, so each value is kept as a string. getInstance must run before any
 * instance method, because it sets the shared preferencesUtils field that those methods use.
 */
package com.garlanix.tg.parent.model.fake;

import com.google.gson.Gson;
import com.garlanix.tg.parent.common.utils.AppContextUtils;
import com.garlanix.tg.parent.common.utils.PreferencesUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;

/**
 * Description        基于 SharedPreferences 的本地模拟数据存储
 */
public class FakeDB {
    private static final String PRF_MOCK_DB = "fake_db";

    private static FakeDB sInstance;
    private static PreferencesUtils preferencesUtils;

    public static FakeDB getInstance() {
        if (sInstance == null) {
            sInstance = new FakeDB();
        }
        // This runs on every getInstance call, not only the first, so the store is rebuilt each
        // time with whatever AppContextUtils.getApplication returns at that moment.
        preferencesUtils = new PreferencesUtils(AppContextUtils.getApplication(), PRF_MOCK_DB);
        return sInstance;
    }

    public void save2DB(String name, String content) {
        preferencesUtils.putValue(name, content);
    }

    public String getFromDB(String name) {
       return preferencesUtils.getValue(name);
    }

    public void save2DB(String name, boolean state) {
        preferencesUtils.putValue(name, "" + state);
    }

    public boolean getStateFromDB(String name) {
        // Boolean.valueOf is true only for the text "true" in any letter case. A missing key gives
        // null, which reads as false.
        return Boolean.valueOf(preferencesUtils.getValue(name));
    }

    /**
     * A String or boolean argument binds to the more specific overloads above, so only other types
     * reach this Gson path.
     */
    public <T> void save2DB(String name, T content) {
        Gson gson = new Gson();
        String contentJson = gson.toJson(content);
        preferencesUtils.putValue(name, contentJson);
    }

    public <T> T getFromDB(String name, Class<T> type) {
        String contentJson = preferencesUtils.getValue(name);
        // When StringUtils.isEmpty reports the stored text as empty, null is returned and Gson is
        // never called.
        T content = StringUtils.isEmpty(contentJson) ? null : new Gson().fromJson(contentJson, type);
        return content;
    }

    public void clearAll() {
        preferencesUtils.clearAll();
    }

    public void clear(String key) {
        preferencesUtils.clear(key);
    }
}
