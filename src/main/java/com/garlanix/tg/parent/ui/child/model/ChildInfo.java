/*
 * Holds one child's record and exposes it to shared code through BaseChildInfo's getChildName and
 * getChildId. Most fields have a getter and a setter. The region ids, the allergy data, the
 * certificates and u_id are read-only here. select is a transient selection flag kept beside the
 * data, and perfectedInfo derives its result from school_id alone.
 */
package com.garlanix.tg.parent.ui.child.model;

import java.io.Serializable;
import java.util.List;

/**
 * A child of the user as the server sends it (childrenList, getChildrenV2/V3): names, papers,
 * school, grade and class, region, contact, allergies and certificate photos.
 */
@SuppressWarnings("serial")
public class ChildInfo extends BaseChildInfo implements Serializable {

    /**
     * Boxed so an absent id stays null rather than reading as 0.
     */
    private Long id;
    private String name;
    /**
     * Boxed, so it may be null; any caller that unboxes it must check first.
     */
    private Integer gender;
    /**
     * Primitive, so a missing value reads as 0.
     */
    private long birthday;
    private String head_url;
    private String id_card;
    private String id_card_new;
    /**
     * 0 when unset; perfectedInfo treats only positive values as a chosen school.
     */
    private int school_id;
    private String school_name;
    private int grade;
    private String className;
    private int province_id;
    private int city_id;
    private int area_id;
    private int street_id;
    private String linkman;
    private String linkman_phone;
    private int has_allergy;
    /**
     * A text form kept next to the allergy list; the two are separate fields and nothing here
     * keeps them in step.
     */
    private String allergies;
    private List<AllergyBean> allergy;
    private List<Certs> certs;
    private long u_id;
    /**
     * transient, so it is left out of Java serialization and a deserialized copy starts with
     * select false.
     */
    private transient boolean select;

    @Override
    public String getChildName() {
        return name;
    }

    @Override
    public String getChildId() {
        // Guards against null because String.valueOf on a null Long would return the text "null".
        // For example, id 42 gives "42" and a null id gives null.
        return id == null ? null : String.valueOf(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_new() {
        return id_card_new;
    }

    public void setId_card_new(String id_card_new) {
        this.id_card_new = id_card_new;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getStreet_id() {
        return street_id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public int getHas_allergy() {
        // Kept as an int, not a boolean; no mapping of its values is done here.
        return has_allergy;
    }

    public String getAllergies() {
        return allergies;
    }

    public List<AllergyBean> getAllergy() {
        return allergy;
    }

    public List<Certs> getCerts() {
        return certs;
    }

    public long getU_id() {
        return u_id;
    }

    /**
     * True when the child's school information is filled in (a school is chosen).
     */
    public boolean perfectedInfo() {
        // Example: a school_id of 0 or a negative value gives false, while 7 gives true.
        return school_id > 0;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One food allergy of the child.
     */
    public static class AllergyBean implements Serializable {
        /**
         * Reads as 0 when the value is missing, because the field is primitive.
         */
        private int allergy_id;
        private String allergy_name;

        public int getAllergy_id() {
            return allergy_id;
        }

        public String getAllergy_name() {
            return allergy_name;
        }
    }

    /**
     * A certificate photo of the child.
     */
    public static class Certs implements Serializable {
        private String fUrl;

        public String getfUrl() {
            return fUrl;
        }
    }
}
