/*
 * Holds one menu row: an action code, an icon resource, a title, and an optional hint or label.
 * Each of the three constructors fills a different subset of these, and any field a constructor
 * skips stays 0 or null. For example, the label constructor leaves mIconRes at 0, which is not a
 * valid resource id.
 */
package com.garlanix.tg.parent.ui.member.model;

public class Menu {
	private int mAction;

	private String mTitle;
	private int mIconRes;
	private String mHint;

	private String mLabel;

	/**
	 * This is the only constructor that sets a hint; the other two leave mHint null.
	 */
	public Menu(int action, int iconRes, String title, String hint) {
		mAction = action;
		mIconRes = iconRes;
		mTitle = title;
		mHint = hint;
	}

	public Menu(int action, int iconRes, String title) {
		mAction = action;
		mIconRes = iconRes;
		mTitle = title;
	}

	public Menu(int action, String title, String label) {
		mAction = action;
		mTitle = title;
		mLabel = label;
	}

	public int getAction() {
		return mAction;
	}

	public String getHint() {
		return mHint;
	}

	public int getIconRes() {
		return mIconRes;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getTitle() {
		return mTitle;
	}

    public void setAction(int action) {
        mAction = action;
    }

    public void setHint(String mHint) {
        this.mHint = mHint;
    }

    public void setIconRes(int iconRes) {
        mIconRes = iconRes;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
