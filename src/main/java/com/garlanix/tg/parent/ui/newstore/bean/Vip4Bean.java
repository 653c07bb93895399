/*
 * Serializable model of the store home page: a member flag, a free flag, banner ads, free products
 * and a list of catalogs, each with its own filter tags. Several nested types describe further tag
 * and list shapes, such as age groups, brands, content types, brand entries and online courses,
 * but Vip4Bean itself has no field of those types. Top-level and catalog setters store the list
 * they are given, and getters return that same list. A list fetched and then changed is changed in
 * the bean as well.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.garlanix.tg.parent.api.home.Advertisement;
import java.io.Serializable;
import java.util.List;

/**
 * 商城首页：会员标记、横幅、免费领商品与分类标签（每个分类带筛选标签）
 */
public class Vip4Bean implements Serializable {
    /**
     * isVip is an int rather than a boolean, so callers compare it with a number; the class gives
     * no meaning to any value.
     */
    private int isVip;
    /**
     * The getter is isFree() and the setter is setFree(), so bean-style tools see the property
     * name "free" while the field is named isFree.
     */
    private boolean isFree;
    /**
     * Banner entries reuse the Advertisement type from the home API package.
     */
    private List<Advertisement> banner;
    private List<FreeProduct> freeProductList;
    /**
     * Each catalog entry carries its own tag list, so filter tags are looked up per catalog rather
     * than shared.
     */
    private List<CatalogTagList> catalogTagList;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public List<Advertisement> getBanner() {
        return banner;
    }

    public void setBanner(List<Advertisement> banner) {
        this.banner = banner;
    }

    public List<FreeProduct> getFreeProductList() {
        return freeProductList;
    }

    public void setFreeProductList(List<FreeProduct> freeProductList) {
        this.freeProductList = freeProductList;
    }

    public List<CatalogTagList> getCatalogTagList() {
        return catalogTagList;
    }

    public void setCatalogTagList(List<CatalogTagList> catalogTagList) {
        this.catalogTagList = catalogTagList;
    }

    /**
     * One catalog and its filter tags. catalogId is an int here, while CatalogVoBean keeps catalog
     * ids as strings, so a match between the two needs a conversion.
     */
    public static class CatalogTagList implements Serializable {
        private int catalogId;
        private String catalogName;
        private List<TagVoListBean> tagVoList;

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public List<TagVoListBean> getTagVoList() {
            return tagVoList;
        }

        public void setTagVoList(List<TagVoListBean> tagVoList) {
            this.tagVoList = tagVoList;
        }
    }

    /**
     * One selectable filter tag with two selection flags. check and checkTemporary are independent
     * booleans with separate setters, so setting one never changes the other. Any copying between
     * them is left to the caller.
     */
    public static class TagVoListBean implements Serializable {
        private int tagId;
        private String tagName;
        private boolean check;
        private boolean checkTemporary;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCheckTemporary() {
            return checkTemporary;
        }

        public void setCheckTemporary(boolean checkTemporary) {
            this.checkTemporary = checkTemporary;
        }

        /**
         * Age groups: each group has a name and a list of options, and each option has an int id
         * and a name. The outer list has a getter but no setter or constructor, so only reflection
         * or code inside Vip4Bean can fill it.
         */
        public static class AgeTagBean implements Serializable {
            private List<AgeDetailTagVoBean> ageDetailTagVo;

            public List<AgeDetailTagVoBean> getAgeDetailTagVo() {
                return ageDetailTagVo;
            }

            public static class AgeDetailTagVoBean implements Serializable {
                private String name;
                private List<AgeTypeJsonBean> ageTypeJson;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<AgeTypeJsonBean> getAgeTypeJson() {
                    return ageTypeJson;
                }

                public void setAgeTypeJson(List<AgeTypeJsonBean> ageTypeJson) {
                    this.ageTypeJson = ageTypeJson;
                }

                public static class AgeTypeJsonBean implements Serializable {
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }

        /**
         * Brand options with an int id and a name. As with the age groups, the list has only a
         * getter.
         */
        public static class BrandTagBean implements Serializable {
            private List<EducationBrandV2VosBean> educationBrandV2Vos;

            public List<EducationBrandV2VosBean> getEducationBrandV2Vos() {
                return educationBrandV2Vos;
            }

            public static class EducationBrandV2VosBean implements Serializable {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Content types: each has a String id, unlike the int ids of the age and brand options,
         * plus a name and a list of option strings.
         */
        public static class ContentTagBean implements Serializable {
            private List<VpProductContentTypeJsonListBean> vpProductContentTypeJsonList;

            public List<VpProductContentTypeJsonListBean> getVpProductContentTypeJsonList() {
                return vpProductContentTypeJsonList;
            }

            public static class VpProductContentTypeJsonListBean implements Serializable {
                private String id;
                private String name;
                /**
                 * Options are bare strings with no ids, so a chosen option can be identified only
                 * by its text.
                 */
                private List<String> optionList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<String> getOptionList() {
                    return optionList;
                }

                public void setOptionList(List<String> optionList) {
                    this.optionList = optionList;
                }
            }
        }
    }

    /**
     * Brand entry with getters only. The id, name and logo stay 0 or null unless the private
     * fields are filled directly.
     */
    public static class EducationBrandVoListBean implements Serializable {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Online course entry with getters only: an id, a name and a cover address, which stay 0 or
     * null unless filled directly.
     */
    public static class UserOnlineCourseVoBean implements Serializable {
        private int id;
        private String name;
        private String coverUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
