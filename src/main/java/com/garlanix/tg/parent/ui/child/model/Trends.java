package com.garlanix.tg.parent.ui.child.model;

import java.util.List;

/**
 * One trend (news item) of the child's class: the teacher who posted it (name, post, avatar),
 * the time, whether it is open to the whole class, the text and its pictures.
 */
public class Trends {

    private long id;
    private String eName;
    private String postName;
    private String postUheader;
    /**
     * Creation time as a long; a missing value reads as 0.
     */
    private long ctime;
    /**
     * An int flag rather than a boolean; a missing value reads as 0.
     */
    private int isOpen;
    private String content;
    /**
     * Stays null unless a list is supplied, so check it before iterating over the pictures.
     */
    private List<String> files;

    public long getId() {
        return id;
    }

    public String geteName() {
        return eName;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostUheader() {
        return postUheader;
    }

    public long getCtime() {
        return ctime;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }
}
