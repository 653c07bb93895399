/*
 * Pairs an optional discover setting with a nullable list of knowledge articles.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class KnowledgePageBean(
    val discoverIndexSettingModel: DiscoverIndexSettingModel?,
        val list: ArrayList<KnowledgeBean>?
) : Serializable
