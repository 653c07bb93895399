/*
 * Groups three lists of schools that share one element type, so one row layout can show an entry
 * from any of them. The lists are plain references: each setter stores the list it is given, and
 * each getter returns that same list. A list changed after it is fetched is therefore changed
 * inside the bean too. A list that was never set is null, so callers must check for null before
 * iterating.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择学校：我的学校、附近热门学校与附近学校
 */
public class SchoolBean implements Serializable {
    private List<NearBySchoolListBean> mySchoolList;
    private List<NearBySchoolListBean> nearByHotSchoolList;
    private List<NearBySchoolListBean> nearBySchoolList;

    public List<NearBySchoolListBean> getMySchoolList() {
        return mySchoolList;
    }

    public void setMySchoolList(List<NearBySchoolListBean> mySchoolList) {
        this.mySchoolList = mySchoolList;
    }

    public List<NearBySchoolListBean> getNearByHotSchoolList() {
        return nearByHotSchoolList;
    }

    public void setNearByHotSchoolList(List<NearBySchoolListBean> nearByHotSchoolList) {
        this.nearByHotSchoolList = nearByHotSchoolList;
    }

    public List<NearBySchoolListBean> getNearBySchoolList() {
        return nearBySchoolList;
    }

    public void setNearBySchoolList(List<NearBySchoolListBean> nearBySchoolList) {
        this.nearBySchoolList = nearBySchoolList;
    }

    /**
     * One school entry used by all three lists: two numeric ids, a name, location parts, an
     * address and a logo address.
     */
    public static class NearBySchoolListBean implements Serializable {
        private int id;
        /**
         * tgSchoolId is a separate int from id, and nothing here links the two. Use whichever id
         * the receiving call expects.
         */
        private int tgSchoolId;
        private String schoolName;
        /**
         * Province, city and area are separate strings. No getter joins them with the address, so
         * a caller that wants a full location line must build it.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String logoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTgSchoolId() {
            return tgSchoolId;
        }

        public void setTgSchoolId(int tgSchoolId) {
            this.tgSchoolId = tgSchoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
