/*
 * Models a store's approval record read from JSON: a main tag and sub tags, verifier name, avatar,
 * number, remark and level, two lists of certification entries, a timestamp, a description and a
 * show flag. SerializedName binds each field to its server key. The nested ApproveAttribute type
 * is reused for both lists, and each entry holds a label, a score and a remark. The outer class
 * and the nested type are both Serializable, so a whole record can go through Java serialization
 * with its lists.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreApproveInfo implements Serializable {
    @SerializedName("mainTag")
    private String mMainTag;
    @SerializedName("subTagList")
    private List<String> mSubTagList;
    /**
     * The Java names differ from the JSON keys here; for example, attestationerName feeds
     * mVerifierName and level feeds mVerifierLevel. To match a field to server data, search by the
     * annotation string.
     */
    @SerializedName("attestationerName")
    private String mVerifierName;
    @SerializedName("attestationerLogoUrl")
    private String mVerifierAvatar;
    @SerializedName("attestationerStaffId")
    private String mVerifierNo;
    @SerializedName("autherWorkRemark")
    private String mVerifierRemark;
    @SerializedName("level")
    private String mVerifierLevel;
    /**
     * Both lists hold ApproveAttribute but come from different keys. An entry keeps only the keys
     * its JSON object carries, so a missing certProgramsGrade reads 0 and a missing
     * certProgramsRemark reads null.
     */
    @SerializedName("shopCertProgramsAndGrade")
    private List<ApproveAttribute> mApproveScoreList;
    @SerializedName("shopCertProgramsAndRemark")
    private List<ApproveAttribute> mApproveAttributeList;
    /**
     * This is a primitive long, so an absent lastUpdated reads 0 rather than null; the unit is
     * whatever the server sends.
     */
    @SerializedName("lastUpdated")
    private long mVerifyTime;
    @SerializedName("platformAuthentication")
    private String mAuthDescription;
    /**
     * An int flag that reads 0 when its key is absent; its values are interpreted by callers.
     */
    @SerializedName("showFlag")
    private int mShowFlag;

    public List<ApproveAttribute> getApproveAttributeList() {
        return mApproveAttributeList;
    }

    public List<ApproveAttribute> getApproveScoreList() {
        return mApproveScoreList;
    }

    public String getAuthDescription() {
        return mAuthDescription;
    }

    public String getMainTag() {
        return mMainTag;
    }

    public int getShowFlag() {
        return mShowFlag;
    }

    public List<String> getSubTagList() {
        return mSubTagList;
    }

    public String getVerifierAvatar() {
        return mVerifierAvatar;
    }

    public String getVerifierLevel() {
        return mVerifierLevel;
    }

    public String getVerifierName() {
        return mVerifierName;
    }

    public String getVerifierNo() {
        return mVerifierNo;
    }

    public String getVerifierRemark() {
        return mVerifierRemark;
    }

    public long getVerifyTime() {
        return mVerifyTime;
    }

    public void setApproveAttributeList(List<ApproveAttribute> approveAttributeList) {
        mApproveAttributeList = approveAttributeList;
    }

    public void setApproveScoreList(List<ApproveAttribute> approveScoreList) {
        mApproveScoreList = approveScoreList;
    }

    public void setAuthDescription(String authDescription) {
        mAuthDescription = authDescription;
    }

    public void setMainTag(String mainTag) {
        mMainTag = mainTag;
    }

    public void setShowFlag(int showFlag) {
        mShowFlag = showFlag;
    }

    public void setSubTagList(List<String> subTagList) {
        mSubTagList = subTagList;
    }

    public void setVerifierAvatar(String verifierAvatar) {
        mVerifierAvatar = verifierAvatar;
    }

    public void setVerifierLevel(String verifierLevel) {
        mVerifierLevel = verifierLevel;
    }

    public void setVerifierName(String verifierName) {
        mVerifierName = verifierName;
    }

    public void setVerifierNo(String verifierNo) {
        mVerifierNo = verifierNo;
    }

    public void setVerifierRemark(String verifierRemark) {
        mVerifierRemark = verifierRemark;
    }

    public void setVerifyTime(long verifyTime) {
        mVerifyTime = verifyTime;
    }

    /**
     * Static nested, so it can be built and serialized without an outer StoreApproveInfo instance.
     * It must stay Serializable because both lists of the outer class hold it.
     */
    public static class ApproveAttribute implements Serializable {
        @SerializedName("certPrograms")
        private String mLabel;
        @SerializedName("certProgramsGrade")
        private int mAuthScore;
        @SerializedName("certProgramsRemark")
        private String mAttribute;

        public String getAttribute() {
            return mAttribute;
        }

        public int getAuthScore() {
            return mAuthScore;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setAttribute(String attribute) {
            mAttribute = attribute;
        }

        public void setAuthScore(int authScore) {
            mAuthScore = authScore;
        }

        public void setLabel(String label) {
            mLabel = label;
        }
    }
}
