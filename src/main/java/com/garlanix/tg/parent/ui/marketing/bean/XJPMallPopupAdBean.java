/*
 * Serializable holder for the popup-ad response: a flag saying whether to show a popup, and a
 * nested record describing the ad. MarketingAdDialogActivity reads popupTips first and reads thumb
 * and url from tips only when that flag is true. Every field has a plain getter and setter with no
 * checks, so a field that is never set keeps its Java default of false, 0 or null.
 */
package com.garlanix.tg.parent.ui.marketing.bean;

import java.io.Serializable;
import java.util.List;

public class XJPMallPopupAdBean implements Serializable {


    /**
     * popupTips : true
     * tips : {"advert_grade_rule_model_list":[],"advert_location_rule_list":[],"ad_index":0,"applet_above":"","applet_below":"","date_created":1617187426582,"end_time":1617187426582,"id":0,"is_need_login":0,"is_on_line":0,"last_updated":1617187426582,"location_rule_level":0,"position_id":0,"start_time":1617187426582,"status":0,"thumb":"https://picsum.photos/1000/1000","title":"","url":""}
     */


    private boolean popupTips;
    /**
     * Null until set; it is read only after isPopupTips returns true.
     */
    private TipsBean tips;


    /**
     * Defaults to false, and a false value makes the dialog activity finish without showing
     * anything.
     */
    public boolean isPopupTips() {
        return popupTips;
    }


    public TipsBean getTips() {
        return tips;
    }


    public void setPopupTips(boolean popupTips) {
        this.popupTips = popupTips;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }


    /**
     * One ad record whose eighteen fields match the keys of the sample response above one to one.
     */
    public static class TipsBean {
        /**
         * advert_grade_rule_model_list : []
         * advert_location_rule_list : []
         * ad_index : 0
         * applet_above :
         * applet_below :
         * date_created : 1617187426582
         * end_time : 1617187426582
         * id : 0
         * is_need_login : 0
         * is_on_line : 0
         * last_updated : 1617187426582
         * location_rule_level : 0
         * position_id : 0
         * start_time : 1617187426582
         * status : 0
         * thumb : https://picsum.photos/1000/1000
         * title :
         * url :
         */

        private int ad_index;
        private String applet_above;
        private String applet_below;
        /**
         * Times are long because sample values such as 1617187426582 exceed the int maximum of
         * 2147483647.
         */
        private long date_created;
        private long end_time;
        private int id;
        /**
         * These flags are held as int, with 0 in the sample, rather than as boolean.
         */
        private int is_need_login;
        private int is_on_line;
        private long last_updated;
        private int location_rule_level;
        private int position_id;
        private long start_time;
        private int status;
        /**
         * The dialog passes thumb to BillboardDialog's setText and, when the ad is clicked, routes
         * url through RouteParseUtils.
         */
        private String thumb;
        private String title;
        /**
         * An empty url, as in the sample, is still handed to the route parser, and that call
         * decides what happens next.
         */
        private String url;
        /**
         * With List<?> the element type is unknown, so callers can read elements only as Object
         * and can add nothing but null.
         */
        private List<?> advert_grade_rule_model_list;
        private List<?> advert_location_rule_list;

        public int getAd_index() {
            return ad_index;
        }

        public String getApplet_above() {
            return applet_above;
        }

        public String getApplet_below() {
            return applet_below;
        }

        public long getDate_created() {
            return date_created;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_need_login() {
            return is_need_login;
        }

        public int getIs_on_line() {
            return is_on_line;
        }

        public long getLast_updated() {
            return last_updated;
        }

        public int getLocation_rule_level() {
            return location_rule_level;
        }

        public int getPosition_id() {
            return position_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<?> getAdvert_grade_rule_model_list() {
            return advert_grade_rule_model_list;
        }

        public List<?> getAdvert_location_rule_list() {
            return advert_location_rule_list;
        }

        /**
         * Setters store values as given, with no range or null checks.
         */
        public void setAd_index(int ad_index) {
            this.ad_index = ad_index;
        }

        public void setApplet_above(String applet_above) {
            this.applet_above = applet_above;
        }

        public void setApplet_below(String applet_below) {
            this.applet_below = applet_below;
        }

        public void setDate_created(long date_created) {
            this.date_created = date_created;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_need_login(int is_need_login) {
            this.is_need_login = is_need_login;
        }

        public void setIs_on_line(int is_on_line) {
            this.is_on_line = is_on_line;
        }

        public void setLast_updated(long last_updated) {
            this.last_updated = last_updated;
        }

        public void setLocation_rule_level(int location_rule_level) {
            this.location_rule_level = location_rule_level;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setAdvert_grade_rule_model_list(List<?> advert_grade_rule_model_list) {
            this.advert_grade_rule_model_list = advert_grade_rule_model_list;
        }

        public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
            this.advert_location_rule_list = advert_location_rule_list;
        }
    }
}
