/*
 * Holds one family-member entry: its id, name, phone, permission status, two user ids, head image
 * URL and a list of manageable child strings.
 */
package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyUserListBean implements Serializable {
    private int id;
    private String f_name;
    private String f_phone;
    private int f_permission_status;
    private int u_id;
    private int f_u_id;
    private String f_head_url;

    /**
     * Only a getter is provided for this list, and it is null when the JSON lacks the key.
     */
    private ArrayList<String> manageableChildList;

    public ArrayList<String> getManageableChildList() {
        return manageableChildList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getF_phone() {
        return f_phone;
    }

    public void setF_phone(String f_phone) {
        this.f_phone = f_phone;
    }

    public int getF_permission_status() {
        return f_permission_status;
    }

    public void setF_permission_status(int f_permission_status) {
        this.f_permission_status = f_permission_status;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getF_u_id() {
        return f_u_id;
    }

    public void setF_u_id(int f_u_id) {
        this.f_u_id = f_u_id;
    }

    public String getF_head_url() {
        return f_head_url;
    }

    public void setF_head_url(String f_head_url) {
        this.f_head_url = f_head_url;
    }
}
