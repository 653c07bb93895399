/*
 * Parses a JSON page-configuration string into share info, a menu, a share-board title, supported
 * platforms, a tutor flag and several ids, and exposes them through getters and setters. The
 * constructor reads each key only when it is present, so missing keys leave fields at their
 * defaults: null, 0, or an empty materialId. The "share" block is handed to WebPageShare inside
 * its own guard. A JSONException from any other key stops parsing at that key but keeps the values
 * already read.
 */
package com.garlanix.tg.parent.ui.h5.model;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPageConfig {

    //头部菜单
    private String mMenu;

    //支持分享的平台
    private String[] mSupportPlatform;

    //分享的信息
    private WebPageShare mPageShareInfo;

    private String mShareBoardTitle;

    //是否是家教
    private int isTutor;

    /**
     * Starts as an empty string, unlike the other ids, so getMaterialId returns "" rather than
     * null when the key is absent.
     */
    private String materialId = "";
    private String gradeId;
    private String eventType;
    private String poetryId;

    /**
     * JSONException is caught and printed rather than thrown, so a malformed string yields an
     * object with all-default fields instead of an error to the caller.
     */
    public WebPageConfig(String json) {
        try {

            JSONObject object = new JSONObject(json);
            if (object.has("share")) {
                // This inner try catches any Exception, so a bad "share" value leaves
                // mPageShareInfo null while the keys after it are still read.
                try {
                    JSONObject shareObject = object.getJSONObject("share");
                    mPageShareInfo = new WebPageShare(shareObject);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            if (object.has("menu")) {
                mMenu = object.getString("menu");
            }

            if (object.has("shareBoardTitle")) {
                mShareBoardTitle = object.getString("shareBoardTitle");
            }

            if (object.has("materialId")) {
                materialId = object.getString("materialId");
            }


            if (object.has("eventType")) {
                eventType = object.getString("eventType");
            }

            if (object.has("poetryId")) {
                poetryId = object.getString("poetryId");
            }

            if (object.has("gradeId")) {
                gradeId = object.getString("gradeId");
            }

            // A present but empty array leaves mSupportPlatform null rather than zero-length;
            // ["a","b"] becomes a two-element array in the same order. If an element fails
            // getString, parsing stops and the array keeps only the earlier elements.
            if (object.has("support")) {
                JSONArray supportArray = object.getJSONArray("support");
                if (supportArray != null && supportArray.length() > 0) {
                    mSupportPlatform = new String[supportArray.length()];
                    for (int i = 0; i < supportArray.length(); i++) {
                        mSupportPlatform[i] = supportArray.getString(i);
                    }
                }
            }
            // Read last, so an exception from any earlier key leaves isTutor at 0; a value getInt
            // cannot read throws and is caught below.
            if (object.has("isTutor")) {
                isTutor = object.getInt("isTutor");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEventType() {
        return eventType;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getIsTutor() {
        return isTutor;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMenu() {
        return mMenu;
    }

    public WebPageShare getPageShareInfo() {
        return mPageShareInfo;
    }

    public String getPoetryId() {
        return poetryId;
    }

    public String getShareBoardTitle() {
        return mShareBoardTitle;
    }

    /**
     * Returns the field's own array, not a copy, so changes made by the caller show up here; null
     * when "support" was absent or empty.
     */
    public String[] getSupportPlatform() {
        return mSupportPlatform;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsTutor(int isTutor) {
        this.isTutor = isTutor;
    }

    public void setMenu(String menu) {
        mMenu = menu;
    }

    public void setPageShareInfo(WebPageShare pageShareInfo) {
        mPageShareInfo = pageShareInfo;
    }

    public void setPoetryId(String poetryId) {
        this.poetryId = poetryId;
    }

    public void setShareBoardTitle(String shareBoardTitle) {
        mShareBoardTitle = shareBoardTitle;
    }

    public void setSupportPlatform(String[] supportPlatform) {
        mSupportPlatform = supportPlatform;
    }

    /**
     * The output leaves out materialId, gradeId, eventType and poetryId.
     */
    @Override
    public String toString() {
        return "WebPageConfig{" +
                "mMenu='" + mMenu + '\'' +
                ", mSupportPlatform=" + Arrays.toString(mSupportPlatform) +
                ", mPageShareInfo=" + mPageShareInfo +
                ", mShareBoardTitle='" + mShareBoardTitle + '\'' +
                ", isTutor=" + isTutor +
                '}';
    }
}
