package com.garlanix.tg.parent.ui.course.bean;

import java.io.Serializable;

/**
 * Answer of /search/searchEnt; its callers only pass it on whole (as the "response" extra).
 */
public class EntSearchResultBean implements Serializable {
}
