/*
 * Holds an ad response as a tree of Serializable beans: a top-level status, error code and message
 * wrapping a ResultBean, which carries one floating ad and a list of ads. FloatAdBean and
 * AdListBean have the same eight fields and accessors but are separate types, so one cannot be
 * passed where the other is expected. The beans only store values: every getter returns its field
 * as set, and no method checks or converts anything. Each toString nests the child's toString, so
 * logging an AdBean prints the whole tree.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {

    /**
     * status	是否成功	bool
     * errorCode	错误码	int
     * message	提示信息	string
     * result	result
     */

    private boolean status;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int errorCode;
    private String message;
    /**
     * Null until set; toString then prints result=null.
     */
    private ResultBean result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the nested bean itself, so edits made through it change this AdBean.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Boolean accessor for status; it reads false when never set.
     */
    public boolean isStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // For status true, errorCode 0, message "ok" and no result, this yields
        // AdBean{status=true, errorCode=0, message='ok', result=null}. Strings are quoted; numbers
        // and nested beans are not.
        return "AdBean{" +
                "status=" + status +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }


    /**
     * Carries the payload: floatAd is a single object and adList a list, and either may be null if
     * never set.
     */
    public static class ResultBean implements Serializable {
        /**
         * adList	广告列表
         * floatAd	悬浮广告
         */

        private FloatAdBean floatAd;
        private List<AdListBean> adList;

        /**
         * Returns the stored list, not a copy, so adding or removing through it changes this bean.
         */
        public List<AdListBean> getAdList() {
            return adList;
        }

        public FloatAdBean getFloatAd() {
            return floatAd;
        }

        public void setAdList(List<AdListBean> adList) {
            this.adList = adList;
        }

        public void setFloatAd(FloatAdBean floatAd) {
            this.floatAd = floatAd;
        }

        @Override
        public String toString() {
            // Prints adList through the list's own toString, which calls each AdListBean's
            // toString in turn.
            return "ResultBean{" +
                    "floatAd=" + floatAd +
                    ", adList=" + adList +
                    '}';
        }

        /**
         * One floating ad. Its field names keep the underscored keys from the table below, such as
         * start_time and position_id.
         */
        public static class FloatAdBean implements Serializable {
            /**
             * start_time	开始时间	long
             * thumb	图片	string
             * end_time	结束时间	long
             * id	id	int
             * title	标题	string
             * click	点击次数	int
             * url	URL	string
             * position_id	广告位置ID	int
             */

            private long start_time;
            private String thumb;
            private long end_time;
            private int id;
            private String title;
            /**
             * Stored as a primitive int, so an absent click count reads as 0.
             */
            private int click;
            private String url;
            private int position_id;

            public int getClick() {
                return click;
            }

            /**
             * Returns the raw long as set; no unit is fixed here, and nothing compares it with
             * start_time.
             */
            public long getEnd_time() {
                return end_time;
            }

            public int getId() {
                return id;
            }

            public int getPosition_id() {
                return position_id;
            }

            public long getStart_time() {
                return start_time;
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

            public void setClick(int click) {
                this.click = click;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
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

            @Override
            public String toString() {
                // Prints every field in declaration order, quoting thumb, title and url; for
                // example, id 7 and title "Spring" appear as id=7 and title='Spring'.
                return "FloatAdBean{" +
                        "start_time=" + start_time +
                        ", thumb='" + thumb + '\'' +
                        ", end_time=" + end_time +
                        ", id=" + id +
                        ", title='" + title + '\'' +
                        ", click=" + click +
                        ", url='" + url + '\'' +
                        ", position_id=" + position_id +
                        '}';
            }
        }

        /**
         * One entry of adList. It repeats FloatAdBean's fields, but the two types share no code,
         * so a field added to one is not present in the other.
         */
        public static class AdListBean implements Serializable {
            /**
             * start_time	开始时间	long
             * thumb	图片	string
             * end_time	结束时间	long
             * id	id	int
             * title	标题	string
             * click	点击次数	int
             * url	URL	string
             * position_id	广告位置ID	int
             */

            private long start_time;
            private String thumb;
            private long end_time;
            private int id;
            private String title;
            private int click;
            private String url;
            /**
             * An int that defaults to 0 when absent, so a 0 position cannot be told apart from an
             * unset one.
             */
            private int position_id;

            public int getClick() {
                return click;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getId() {
                return id;
            }

            public int getPosition_id() {
                return position_id;
            }

            /**
             * Returns the raw long as set; nothing in this bean compares it with end_time.
             */
            public long getStart_time() {
                return start_time;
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

            public void setClick(int click) {
                this.click = click;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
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

            @Override
            public String toString() {
                // Same format as FloatAdBean's toString but prefixed AdListBean{, so the two types
                // can be told apart in logs.
                return "AdListBean{" +
                        "start_time=" + start_time +
                        ", thumb='" + thumb + '\'' +
                        ", end_time=" + end_time +
                        ", id=" + id +
                        ", title='" + title + '\'' +
                        ", click=" + click +
                        ", url='" + url + '\'' +
                        ", position_id=" + position_id +
                        '}';
            }
        }
    }
}
