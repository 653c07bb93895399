/*
 * Holds the content of a share: title, thumbnail, body text, path, url, link, a local thumbnail
 * path and a map of extra values. It can be built empty, from a thumbnail string alone, or from a
 * share JSON object. The JSON constructor reads each known key with an empty-string default, then
 * converts the whole object with Gson into mExtras, so the extras repeat the named keys alongside
 * any others. mLocalThumb is never read from JSON and changes only through its setter.
 */
package com.garlanix.tg.parent.ui.h5.model;

import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageShare {

    //标题
    private String mTitle;

    //缩略图
    private String mThumb;

    //内容
    private String mContent;

    private String mPath;

    private String mUrl;

    private String mLink;

    /**
     * An empty map for the no-argument and thumbnail constructors; the JSON constructor replaces
     * it with whatever GsonUtils2 returns.
     */
    private Map<String, Object> mExtras = new HashMap<>();

    //本地缩略图路径
    private String mLocalThumb;

    public WebPageShare() {

    }

    public String getContent() {
        return mContent;
    }

    public Map<String, Object> getExtras() {
        return mExtras;
    }

    public String getLink() {
        return mLink;
    }

    public String getLocalThumb() {
        return mLocalThumb;
    }

    public String getPath() {
        return mPath;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Replaces the map reference itself rather than copying entries, so later changes to the
     * caller's map show through getExtras.
     */
    public void setExtras(Map<String, Object> extras) {
        mExtras = extras;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setLocalThumb(String localThumb) {
        mLocalThumb = localThumb;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "WebPageShare{" +
                "mTitle='" + mTitle + '\'' +
                ", mThumb='" + mThumb + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mLink='" + mLink + '\'' +
                ", mExtras=" + mExtras +
                ", mLocalThumb='" + mLocalThumb + '\'' +
                '}';
    }

    public WebPageShare(String thumb) {
        mThumb = thumb;
    }

    public WebPageShare(JSONObject json) throws JSONException {
        // A missing key becomes "" rather than null for each of these six fields.
        mTitle = json.has("title") ? json.getString("title") : "";
        mContent = json.has("content") ? json.getString("content") : "";
        mThumb = json.has("thumb") ? json.getString("thumb") : "";
        mUrl = json.has("url") ? json.getString("url") : "";
        mLink = json.has("link") ? json.getString("link") : "";
        mPath = json.has("path") ? json.getString("path") : "";
        // Turns the JSON back into text and rebuilds it as a map, so {"title":"A","k":1} gives
        // extras holding both title and k.
        mExtras = GsonUtils2.fromJson(json.toString(), new TypeToken<Map<String, Object>>() {}.getType());
    }

}
