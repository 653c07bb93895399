/*
 * Holds a circle's nullable name and id. The remaining fields can be read from outside but set
 * only inside the class.
 */
package com.garlanix.tg.parent.ui.home.bean

class CircleBean {
    var circleName: String? = null
    var id: Int? = null
    var postsNumber: Int? = null
        private set
    var sort: Int? = null
        private set
    var statusDesc: String? = null
        private set
}
