/*
 * Holds one ad slot entry from the server: image, title, target route, login flag and slot id. It
 * also has a local image resource id, the only field with a setter, which callers can fill in
 * place of a remote image.
 */
package com.garlanix.tg.parent.api.home;

import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;

import java.io.Serializable;

/**
 * 广告位内容（启动页、轮播、菜单、弹屏）
 */
public class Advertisement implements Serializable {

    /**
     * Boxed, so an entry without an id keeps null rather than 0.
     */
    private Integer id;
    private String title;
    private String thumb;       // 图片地址
    private String url;         // 跳转地址（路由）
    private int needLogin;      // 1 需要登录
    private String positionId;  // 广告位id
    private int urlInt;         // 本地图片资源id

    // 打开目标页时带上的埋点来源
    public MaiDianType mMaiDianType;

    public Advertisement() {
    }

    /**
     * Builds an entry that has only an image; every other field keeps its default of null or 0.
     */
    public Advertisement(String thumb) {
        this.thumb = thumb;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getUrlInt() {
        return urlInt;
    }

    public void setUrlInt(int urlInt) {
        this.urlInt = urlInt;
    }
}
