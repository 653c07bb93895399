/*
 * Serializable bean describing the sender of a feed item: user and organisation ids, names, a
 * logo, a title and a course name. Fields are set one at a time with no checks, so strings start
 * as null and ids start at 0.
 */
package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SenderModel implements Serializable {

	private String courseName;
	private String logo;
	private long orgId;
	private String title;
	private long userId;
	private String userName;
	private long eId;
	private String eName;

	public String getCourseName() {
		return courseName;
	}

	public String getLogo() {
		return logo;
	}

	public long getOrgId() {
		return orgId;
	}

	public String getTitle() {
		return title;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The accessors keep the field name exactly after get and set, so geteId and seteId pair with
	 * the eId field.
	 */
	public long geteId() {
		return eId;
	}

	public void seteId(long eId) {
		this.eId = eId;
	}

	public String geteName() {
		return eName;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}
}
