/*
 * Holds the results of a child search in two serializable lists, one of generally similar matches
 * and one of highly similar matches.
 */
package com.garlanix.tg.parent.ui.member.model

import java.io.Serializable
import java.util.ArrayList

data class ChildSearchBean(
    val generallySimilarList: ArrayList<ChildSimilarBean>,
    val highlySimilarList: ArrayList<ChildSimilarBean>
) : Serializable
