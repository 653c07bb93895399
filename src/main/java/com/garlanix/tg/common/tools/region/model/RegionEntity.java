/*
 * Mutable record of one region holding an id, a PId, a code, a type and a name. The five-argument
 * constructor sets all five at once; otherwise the empty constructor is followed by the setters,
 * one field at a time.
 */
package com.garlanix.tg.common.tools.region.model;

public class RegionEntity {
    private int mId;
    private int mPId;
    private String mCode;
    private int mType;
    private String mName;

    public RegionEntity(int ID, int PID, String Code, int Type, String CompanyOrArea) {
        mId = ID;
        mPId = PID;
        mCode = Code;
        mType = Type;
        // The constructor's last argument is stored as the name.
        mName = CompanyOrArea;

    }

    public String getCode() {
        return mCode;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getPId() {
        return mPId;
    }

    public int getType() {
        return mType;
    }

    public void setCode(String pCode) {
        mCode = pCode;
    }

    public void setId(int pId) {
        mId = pId;
    }

    public void setName(String pName) {
        mName = pName;
    }

    public void setPId(int pPId) {
        mPId = pPId;
    }

    public void setType(int pType) {
        mType = pType;
    }

    /**
     * Leaves both ids and the type at 0, and the code and name null, until the setters run.
     */
    public RegionEntity() {
    }
}
