/*
 * Holds three nullable string flags, each defaulting to null, so BannedAccountBean() builds an
 * all-null instance.
 */
package com.garlanix.tg.parent.ui.home.model

data class BannedAccountBean (
    
    var bannedStatus: String? = null, 
    var bannedTime: String? = null, 
    var myHomepageFlag: String? = null     
)
