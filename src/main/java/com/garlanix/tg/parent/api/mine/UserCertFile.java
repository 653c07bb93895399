/*
 * Holds one certificate-file record: its id, auth id, user id, cert type, file category, file URL
 * and a ctime value, each with a getter and setter.
 */
package com.garlanix.tg.parent.api.mine;

import com.google.gson.annotations.SerializedName;

public class UserCertFile {

    private Long authid;
    @SerializedName("cert_type")
    private int certType;
    private long ctime;
    @SerializedName("file_cate")
    private int fileCate;
    @SerializedName("file_url")
    private String fileUrl;
    private Long id;
    @SerializedName("u_id")
    private Long uId;

    public Long getAuthid() {
        return authid;
    }

    public int getCertType() {
        return certType;
    }

    public long getCtime() {
        return ctime;
    }

    public int getFileCate() {
        return fileCate;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getId() {
        return id;
    }

    /**
     * uId is a boxed Long, so it is null when u_id is absent, whereas the int fields certType and
     * fileCate default to 0.
     */
    public Long getuId() {
        return uId;
    }

    public void setAuthid(Long authid) {
        this.authid = authid;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setFileCate(int fileCate) {
        this.fileCate = fileCate;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setuId(Long uId) {
        this.uId = uId;
    }
}
