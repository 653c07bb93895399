/*
 * Holds a nested tree of mutable values with no logic of its own: every method either returns one
 * field or overwrites it. An AdBean points to a BasicBean, a PagerBean and an untyped list. The
 * BasicBean in turn holds ten typed lists and two single objects, and most of those element
 * classes repeat one field layout while each owns a separate three-field rule class. No method
 * depends on another having run first. Two objects share state only through a list or child object
 * that a caller hands to more than one setter.
 */
package com.garlanix.tg.parent.api.store;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and all three
 * fields start as null; a reader must check each getter result before dereferencing it. equals,
 * hashCode and toString are not overridden, so two AdBean objects holding identical children are
 * unequal under equals, and printing one shows only the class name and a hash, not field values.
 */
public class AdBean {
    private BasicBean basic;
    private PagerBean pager;
    /**
     * The wildcard type lets this field hold a list of any element type. Code reading it gets each
     * element back as Object and must cast, and nothing except null can be added through a List<?>
     * reference.
     */
    private List<?> specialProducts;

    /**
     * Returns the stored reference itself rather than a copy, so changes a caller makes to the
     * returned BasicBean are seen by every later call on this AdBean. The result is null until
     * setBasic runs.
     */
    public BasicBean getBasic() {
        return basic;
    }

    /**
     * Returns null until setPager has been called. The PagerBean is held by reference, so two
     * AdBean objects given the same PagerBean see each other's page changes.
     */
    public PagerBean getPager() {
        return pager;
    }

    /**
     * Elements come back typed as Object. A cast to the wrong class throws ClassCastException
     * where the element is used, not here, since this getter never inspects the contents.
     */
    public List<?> getSpecialProducts() {
        return specialProducts;
    }

    /**
     * Overwrites any earlier value without merging. It keeps the caller's object rather than a
     * copy, so later edits to that object still show through this AdBean, and passing null clears
     * the slot.
     */
    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Because List<?> is a supertype of every parameterized List, this accepts a List<String>, a
     * List<Integer> or a raw List alike. Once stored, the element type the caller used is no
     * longer known to this class.
     */
    public void setSpecialProducts(List<?> specialProducts) {
        this.specialProducts = specialProducts;
    }

    /**
     * Being a static nested class, it is built with new AdBean.PagerBean() and needs no enclosing
     * AdBean instance. It keeps no reference to one either, so the same PagerBean can be attached
     * to several AdBean objects, which then share its values.
     */
    public static class PagerBean {
        /**
         * All six counters are int primitives, so an unset one reads as 0 and cannot be told apart
         * from an explicit 0. A caller that needs to know whether a value was ever provided must
         * track that outside this class.
         */
        private int offSet;
        private int page;
        /**
         * Nothing here derives pageCount from total and pageSize or checks them against each
         * other. With total 45 and pageSize 10, plain integer division gives 45 / 10 = 4, while
         * the rounded-up count (45 + 10 - 1) / 10 = 5 also counts the partly filled last page;
         * whichever figure a caller stores is returned unchanged.
         */
        private int pageCount;
        private int pageSize;
        /**
         * Declared int, so the field holds -2147483648 to 2147483647. A long outside that range
         * has to be narrowed before setQueryTimeStamp accepts it, and narrowing wraps: (int)
         * 3000000000L is -1294967296.
         */
        private int queryTimeStamp;
        private int total;
        /**
         * Elements of this wildcard list read back as Object, and the list type cannot be used to
         * add anything but null.
         */
        private List<?> list;

        /**
         * Hands back the stored list itself, so removing or reordering elements through the result
         * changes this PagerBean too. Returns null until setList runs.
         */
        public List<?> getList() {
            return list;
        }

        /**
         * Reads 0 on a fresh PagerBean, since int fields default to zero and no initializer sets
         * them.
         */
        public int getOffSet() {
            return offSet;
        }

        /**
         * The value is whatever was last given to setPage. No lower bound is applied, so 0 or a
         * negative page is returned unchanged.
         */
        public int getPage() {
            return page;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * A pageSize of 0 is stored like any other value. Any division by it done elsewhere with
         * ints throws ArithmeticException, so a reader dividing by this result needs to test for
         * zero first.
         */
        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the int exactly as stored. Widening it to long keeps the value, but adding two
         * large ints overflows before any widening happens: 2000000000 + 2000000000 as ints gives
         * -294967296.
         */
        public int getQueryTimeStamp() {
            return queryTimeStamp;
        }

        /**
         * No link to the list is kept, so total may differ from getList().size(), since each is
         * set by its own setter.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Stores the argument by reference, with no copy and no null check.
         */
        public void setList(List<?> list) {
            this.list = list;
        }

        public void setOffSet(int offSet) {
            this.offSet = offSet;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Accepts any int, including one that disagrees with total and pageSize.
         */
        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryTimeStamp(int queryTimeStamp) {
            this.queryTimeStamp = queryTimeStamp;
        }

        /**
         * Negative totals are stored as given; no setter in this class checks a range.
         */
        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Twelve slots: ten lists, each typed to its own nested element class, and two single objects,
     * floatAd and popupHomepageAd. Every slot starts null, so a reader meets null for any section
     * never set, which is different from an empty list a caller chose to store.
     */
    public static class BasicBean {
        /**
         * Each list's element class is distinct even where two classes carry the same fields. A
         * List<AdListBean> therefore cannot be stored into adListV2 or any other slot; the
         * compiler rejects it.
         */
        private List<AdListBean> adList;
        private List<AdListV2Bean> adListV2;
        private List<AgeListBean> ageList;
        private List<CardAdListBean> cardAdList;
        private List<CareTypeListBean> careTypeList;
        private List<ContentAdListBean> contentAdList;
        /**
         * Unlike most of its siblings this is one object, not a list, so an absent value is simply
         * null rather than an empty collection.
         */
        private FloatAdBean floatAd;
        private List<NarrowAdListBean> narrowAdList;
        private List<NavListBean> navList;
        private List<OnlineCourseListBean> onlineCourseList;
        private PopupHomepageAdBean popupHomepageAd;
        private List<VipAdListBean> vipAdList;

        /**
         * Returns the live list, so adding to it through the result adds to this BasicBean.
         */
        public List<AdListBean> getAdList() {
            return adList;
        }

        public List<AdListV2Bean> getAdListV2() {
            return adListV2;
        }

        /**
         * Returns the stored list in whatever order the caller supplied; nothing here sorts it by
         * age.
         */
        public List<AgeListBean> getAgeList() {
            return ageList;
        }

        public List<CardAdListBean> getCardAdList() {
            return cardAdList;
        }

        public List<CareTypeListBean> getCareTypeList() {
            return careTypeList;
        }

        public List<ContentAdListBean> getContentAdList() {
            return contentAdList;
        }

        /**
         * Returns the single FloatAdBean or null; there is nothing to iterate.
         */
        public FloatAdBean getFloatAd() {
            return floatAd;
        }

        public List<NarrowAdListBean> getNarrowAdList() {
            return narrowAdList;
        }

        public List<NavListBean> getNavList() {
            return navList;
        }

        public List<OnlineCourseListBean> getOnlineCourseList() {
            return onlineCourseList;
        }

        /**
         * Null until setPopupHomepageAd is called, like every other slot in this class.
         */
        public PopupHomepageAdBean getPopupHomepageAd() {
            return popupHomepageAd;
        }

        public List<VipAdListBean> getVipAdList() {
            return vipAdList;
        }

        /**
         * The parameter's generic type is checked only at compile time. A raw List holding other
         * objects can be passed here with an unchecked warning, and it then fails with
         * ClassCastException only when an element is read as AdListBean.
         */
        public void setAdList(List<AdListBean> adList) {
            this.adList = adList;
        }

        public void setAdListV2(List<AdListV2Bean> adListV2) {
            this.adListV2 = adListV2;
        }

        /**
         * Stores the list as given. No sorting happens and no age bounds are checked.
         */
        public void setAgeList(List<AgeListBean> ageList) {
            this.ageList = ageList;
        }

        public void setCardAdList(List<CardAdListBean> cardAdList) {
            this.cardAdList = cardAdList;
        }

        public void setCareTypeList(List<CareTypeListBean> careTypeList) {
            this.careTypeList = careTypeList;
        }

        public void setContentAdList(List<ContentAdListBean> contentAdList) {
            this.contentAdList = contentAdList;
        }

        /**
         * Replaces the single float object; passing null removes it.
         */
        public void setFloatAd(FloatAdBean floatAd) {
            this.floatAd = floatAd;
        }

        public void setNarrowAdList(List<NarrowAdListBean> narrowAdList) {
            this.narrowAdList = narrowAdList;
        }

        public void setNavList(List<NavListBean> navList) {
            this.navList = navList;
        }

        public void setOnlineCourseList(List<OnlineCourseListBean> onlineCourseList) {
            this.onlineCourseList = onlineCourseList;
        }

        /**
         * Overwrites the earlier object, if any, without copying fields from it into the new one.
         */
        public void setPopupHomepageAd(PopupHomepageAdBean popupHomepageAd) {
            this.popupHomepageAd = popupHomepageAd;
        }

        /**
         * Like the other eleven setters, it keeps the caller's list instance rather than copying
         * it.
         */
        public void setVipAdList(List<VipAdListBean> vipAdList) {
            this.vipAdList = vipAdList;
        }

        /**
         * Holds seventeen scalar fields plus two lists. date_created and last_updated are long,
         * while end_time and start_time are double, so a comparison between the two kinds mixes
         * long and double. Java then converts the long to double, which is exact only up to 2^53,
         * that is 9007199254740992.
         */
        public static class AdListBean {
            /**
             * A double index truncates toward zero when cast to int: (int) 2.9 is 2 and (int) -2.9
             * is -2. Math.round instead gives 3 and -3.
             */
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            /**
             * Held as long, so it covers the full 64-bit range without loss, unlike the double
             * fields around it.
             */
            private long date_created;
            private double end_time;
            /**
             * A double holds every whole number up to 2^53 exactly; beyond that, neighbouring
             * values merge, so 9007199254740993 is stored as 9007199254740992. Within that range,
             * comparing two ids with == is exact.
             */
            private double id;
            /**
             * Stored as double, so a test such as == 1 compares 1.0 with 1 after promotion and is
             * true. A stored 0.5 would pass neither == 0 nor == 1.
             */
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            /**
             * The three String fields default to null. String concatenation with one of them
             * yields the text "null" rather than throwing, while calling a method on it throws
             * NullPointerException.
             */
            private String thumb;
            private String title;
            private String url;
            /**
             * Typed to this class's own rule element, AdvertGradeRuleModelListBeanXX. That class
             * has the same three fields as the siblings' rule classes but is a separate type.
             */
            private List<AdvertGradeRuleModelListBeanXX> advert_grade_rule_model_list;
            /**
             * Wildcard list: elements are read as Object, and no element class is fixed for it
             * anywhere in this file.
             */
            private List<?> advert_location_rule_list;

            /**
             * Returns 0.0 on a fresh object; the primitive type leaves no way to signal that no
             * value was set.
             */
            public double getAd_index() {
                return ad_index;
            }

            /**
             * Under the JavaBeans naming rules this getter exposes a property called
             * all_grade_flag, matching the field name, because only the first letter after "get"
             * is lowercased.
             */
            public double getAll_grade_flag() {
                return all_grade_flag;
            }

            public String getApplet_above() {
                return applet_above;
            }

            public String getApplet_below() {
                return applet_below;
            }

            /**
             * Returns the long unchanged; converting it to double elsewhere is lossless only up to
             * 2^53.
             */
            public long getDate_created() {
                return date_created;
            }

            public double getEnd_time() {
                return end_time;
            }

            /**
             * Text built from this value keeps a decimal part: String.valueOf(12.0) is "12.0", not
             * "12". Casting to long first, as in String.valueOf((long) 12.0), gives "12".
             */
            public double getId() {
                return id;
            }

            /**
             * Any double is possible here, including values other than 0 and 1, since the setter
             * applies no check.
             */
            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            /**
             * Returns the status exactly as stored; nothing in this class maps it to named states.
             */
            public double getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            /**
             * May be null or any string; its format is not checked when it is set.
             */
            public String getUrl() {
                return url;
            }

            /**
             * Returns the live rule list or null. Its elements are declared as
             * AdvertGradeRuleModelListBeanXX.
             */
            public List<AdvertGradeRuleModelListBeanXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            /**
             * Accepts NaN and infinities, like every double setter here. A stored NaN compares
             * unequal to everything, itself included, so Double.isNaN is the way to test for it.
             */
            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            /**
             * Takes a double, so an int or long id passes by widening. A long above 2^53 loses its
             * low bits at this call, before it is stored.
             */
            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            /**
             * Keeps the caller's list, so two beans given the same list share its contents.
             */
            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Three double fields, all starting at 0.0. Within this file, only AdListBean's rule
             * list uses this class as its element type.
             */
            public static class AdvertGradeRuleModelListBeanXX {
                private double grade;
                private double id;
                private double status;

                /**
                 * Returns the grade as a double, so a whole grade of 3 reads back as 3.0.
                 */
                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                /**
                 * No range is enforced, so negative or fractional grades are stored as given.
                 */
                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Carries exactly the fields of AdListBean, yet the two share no supertype except Object.
         * Code handling both must treat them separately or copy field by field, and casting an
         * AdListBean to AdListV2Bean throws ClassCastException.
         */
        public static class AdListV2Bean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            /**
             * The element type is AdvertGradeRuleModelListBeanXXX, a class distinct from
             * AdListBean's rule class despite identical fields.
             */
            private List<AdvertGradeRuleModelListBeanXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
            }

            public String getApplet_above() {
                return applet_above;
            }

            public String getApplet_below() {
                return applet_below;
            }

            /**
             * date_created here is long while start_time is double, so subtracting one from the
             * other yields a double result.
             */
            public long getDate_created() {
                return date_created;
            }

            public double getEnd_time() {
                return end_time;
            }

            /**
             * For whole values, == on two ids is exact. A HashMap keyed on boxed Double, however,
             * treats 0.0 and -0.0 as different keys, even though 0.0 == -0.0 is true.
             */
            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            /**
             * Returns last_updated on its own; nothing checks its order against date_created.
             */
            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            /**
             * Returns the live list reference, or null if none was set.
             */
            public List<AdvertGradeRuleModelListBeanXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            /**
             * Stores the index without any uniqueness check, so two entries in one list can carry
             * the same ad_index.
             */
            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            /**
             * The element type AdvertGradeRuleModelListBeanXXX is enforced only at compile time,
             * as with the other typed list setters.
             */
            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for AdListV2Bean only, with the same three zero-defaulted doubles as
             * every other rule class in this file.
             */
            public static class AdvertGradeRuleModelListBeanXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                /**
                 * This is the rule's own id field, separate from the id of the bean that holds the
                 * list.
                 */
                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                /**
                 * Overwrites the grade with no rounding.
                 */
                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Unlike the classes with double fields, this one uses int for every numeric field.
         * from_age and to_age are not checked against each other, so from_age 6 with to_age 3 is
         * stored as is, and a test from_age <= a && a <= to_age then matches no age a.
         */
        public static class AgeListBean {
            private int from_age;
            /**
             * An int id here. Comparing it with a double id from another class promotes the int,
             * so 7 == 7.0 is true.
             */
            private int id;
            private String name;
            private int to_age;

            /**
             * Returns 0 on a fresh object.
             */
            public int getFrom_age() {
                return from_age;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTo_age() {
                return to_age;
            }

            /**
             * Accepts negative values; there is no lower bound.
             */
            public void setFrom_age(int from_age) {
                this.from_age = from_age;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Not checked against from_age.
             */
            public void setTo_age(int to_age) {
                this.to_age = to_age;
            }
        }

        /**
         * Same seventeen scalar fields and two lists as AdListBean. Its rule element type is
         * AdvertGradeRuleModelListBeanXXXX.
         */
        public static class CardAdListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            /**
             * A default of 0.0 reads the same as an explicit 0.0; the class keeps no record of
             * whether the setter ran.
             */
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
            }

            public String getApplet_above() {
                return applet_above;
            }

            public String getApplet_below() {
                return applet_below;
            }

            /**
             * Returns 0L on a new object.
             */
            public long getDate_created() {
                return date_created;
            }

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public List<AdvertGradeRuleModelListBeanXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            /**
             * No check ties end_time to start_time, so an end earlier than the start is kept as
             * given.
             */
            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for CardAdListBean's list only; the three doubles start at 0.0.
             */
            public static class AdvertGradeRuleModelListBeanXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Three fields with an int id, where describe and name start null. Like every class here,
         * it inherits equals from Object, so two instances with the same id and name are unequal.
         */
        public static class CareTypeListBean {
            private String describe;
            private int id;
            private String name;

            public String getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            /**
             * Accepts any int, including 0 and negatives.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same layout as AdListBean, with its rule list typed AdvertGradeRuleModelListBeanXXXXX.
         * Because equals is not overridden, List.contains and List.remove(Object) on a list of
         * these beans match only the very same instance, never a different one with equal fields.
         */
        public static class ContentAdListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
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

            public double getEnd_time() {
                return end_time;
            }

            /**
             * A HashSet of these beans keeps two objects with equal ids as separate entries, since
             * hashCode comes from Object and differs per instance.
             */
            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public List<AdvertGradeRuleModelListBeanXXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            /**
             * Stores the end value as given; it may also be NaN or infinite, since doubles allow
             * both.
             */
            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for ContentAdListBean's list only.
             */
            public static class AdvertGradeRuleModelListBeanXXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Holds fourteen scalar fields and two lists. It has no ad_index, applet_above or
         * applet_below, so code written against the seventeen-field classes cannot read those from
         * it. Its rule element class, AdvertGradeRuleModelListBean, carries no suffix.
         */
        public static class FloatAdBean {
            private double all_grade_flag;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            /**
             * Typed to AdvertGradeRuleModelListBean, which no other list in this file uses.
             */
            private List<AdvertGradeRuleModelListBean> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAll_grade_flag() {
                return all_grade_flag;
            }

            public long getDate_created() {
                return date_created;
            }

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns null unless setUrl was called with a value.
             */
            public String getUrl() {
                return url;
            }

            public List<AdvertGradeRuleModelListBean> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
            }

            public void setDate_created(long date_created) {
                this.date_created = date_created;
            }

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBean> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for FloatAdBean only: grade, id and status as doubles defaulting to
             * 0.0.
             */
            public static class AdvertGradeRuleModelListBean {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Same seventeen-field layout as AdListBean, with rule elements of type
         * AdvertGradeRuleModelListBeanXXXXXX. None of these classes implements Serializable, so
         * writing one with ObjectOutputStream throws NotSerializableException.
         */
        public static class NarrowAdListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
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

            public double getEnd_time() {
                return end_time;
            }

            /**
             * Returns the double id; rendering it as text shows a trailing ".0" for whole values
             * unless it is cast to long first.
             */
            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public List<AdvertGradeRuleModelListBeanXXXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for NarrowAdListBean's list only.
             */
            public static class AdvertGradeRuleModelListBeanXXXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Same seventeen-field layout again, with rule elements of type
         * AdvertGradeRuleModelListBeanXXXXXXX. Its runtime class name is
         * AdBean$BasicBean$NavListBean, since nested classes are named with $ separators, which
         * matters for anything that loads it by name through reflection.
         */
        public static class NavListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            /**
             * Stored as a plain String; no parsing or encoding check happens here.
             */
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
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

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public List<AdvertGradeRuleModelListBeanXXXXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for NavListBean's list only.
             */
            public static class AdvertGradeRuleModelListBeanXXXXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Again the seventeen-field layout, with rule elements of type
         * AdvertGradeRuleModelListBeanXXXXXXXX. No setter here depends on another having been
         * called, so fields can be filled in any order.
         */
        public static class OnlineCourseListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXXXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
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

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public List<AdvertGradeRuleModelListBeanXXXXXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXXXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for OnlineCourseListBean's list only.
             */
            public static class AdvertGradeRuleModelListBeanXXXXXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Same fourteen fields and two lists as FloatAdBean, with rule element class
         * AdvertGradeRuleModelListBeanX. The two classes remain unrelated types, so neither can be
         * cast to the other.
         */
        public static class PopupHomepageAdBean {
            private double all_grade_flag;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            /**
             * Typed to AdvertGradeRuleModelListBeanX, used by no other list in this file.
             */
            private List<AdvertGradeRuleModelListBeanX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAll_grade_flag() {
                return all_grade_flag;
            }

            public long getDate_created() {
                return date_created;
            }

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            /**
             * Returns the live list or null; edits through it change this object.
             */
            public List<AdvertGradeRuleModelListBeanX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
            }

            public void setDate_created(long date_created) {
                this.date_created = date_created;
            }

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            /**
             * Rule element for PopupHomepageAdBean only.
             */
            public static class AdvertGradeRuleModelListBeanX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }

        /**
         * Declares the same nineteen fields as AdListBean, but its getters and setters list the
         * two rule lists first; member order has no effect on behaviour. Rule elements are of type
         * AdvertGradeRuleModelListBeanXXXXXXXXX.
         */
        public static class VipAdListBean {
            private double ad_index;
            private double all_grade_flag;
            private String applet_above;
            private String applet_below;
            private long date_created;
            private double end_time;
            private double id;
            private double is_need_login;
            private double is_on_line;
            private long last_updated;
            private double location_rule_level;
            private double position_id;
            private double start_time;
            private double status;
            private String thumb;
            private String title;
            private String url;
            private List<AdvertGradeRuleModelListBeanXXXXXXXXX> advert_grade_rule_model_list;
            private List<?> advert_location_rule_list;

            public double getAd_index() {
                return ad_index;
            }

            /**
             * Returns the live rule list, or null before setAdvert_grade_rule_model_list runs.
             */
            public List<AdvertGradeRuleModelListBeanXXXXXXXXX> getAdvert_grade_rule_model_list() {
                return advert_grade_rule_model_list;
            }

            public List<?> getAdvert_location_rule_list() {
                return advert_location_rule_list;
            }

            public double getAll_grade_flag() {
                return all_grade_flag;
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

            public double getEnd_time() {
                return end_time;
            }

            public double getId() {
                return id;
            }

            public double getIs_need_login() {
                return is_need_login;
            }

            public double getIs_on_line() {
                return is_on_line;
            }

            public long getLast_updated() {
                return last_updated;
            }

            public double getLocation_rule_level() {
                return location_rule_level;
            }

            public double getPosition_id() {
                return position_id;
            }

            public double getStart_time() {
                return start_time;
            }

            public double getStatus() {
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

            public void setAd_index(double ad_index) {
                this.ad_index = ad_index;
            }

            /**
             * Keeps the caller's list; the element type is checked only when compiling.
             */
            public void setAdvert_grade_rule_model_list(List<AdvertGradeRuleModelListBeanXXXXXXXXX> advert_grade_rule_model_list) {
                this.advert_grade_rule_model_list = advert_grade_rule_model_list;
            }

            public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
                this.advert_location_rule_list = advert_location_rule_list;
            }

            public void setAll_grade_flag(double all_grade_flag) {
                this.all_grade_flag = all_grade_flag;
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

            public void setEnd_time(double end_time) {
                this.end_time = end_time;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIs_need_login(double is_need_login) {
                this.is_need_login = is_need_login;
            }

            public void setIs_on_line(double is_on_line) {
                this.is_on_line = is_on_line;
            }

            public void setLast_updated(long last_updated) {
                this.last_updated = last_updated;
            }

            public void setLocation_rule_level(double location_rule_level) {
                this.location_rule_level = location_rule_level;
            }

            public void setPosition_id(double position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(double start_time) {
                this.start_time = start_time;
            }

            public void setStatus(double status) {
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

            /**
             * Rule element for VipAdListBean's list only, with the same three doubles as the other
             * rule classes.
             */
            public static class AdvertGradeRuleModelListBeanXXXXXXXXX {
                private double grade;
                private double id;
                private double status;

                public double getGrade() {
                    return grade;
                }

                public double getId() {
                    return id;
                }

                public double getStatus() {
                    return status;
                }

                public void setGrade(double grade) {
                    this.grade = grade;
                }

                public void setId(double id) {
                    this.id = id;
                }

                /**
                 * Stores the status unchanged; no set of allowed values is checked.
                 */
                public void setStatus(double status) {
                    this.status = status;
                }
            }
        }
    }
}
