/*
 * Holds a fixed set of certificate types as named constants, each an Entry that pairs a code of
 * the form "ZR" plus two digits with its Chinese display name; all nine are created together when
 * the object is first accessed.
 */
package com.garlanix.tg.parent.ui.bank_card.model

object minShengCertType {

    /**
     * Plain class without equals, so two Entry instances with the same id are not equal; compare
     * by id.
     */
    class Entry(val id: String, val name: String)

    /**
     * 身份证
     */
    val SFZ: Entry = Entry("ZR01", "身份证")
    /**
     * 户口簿
     */
    val JGZ: Entry = Entry("ZR03", "户口簿")
    /**
     * 军官证
     */
    val SBZ: Entry = Entry("ZR04", "军官证")
    /**
     * 武警证
     */
    val HZ: Entry = Entry("ZR05", "武警证")
    /**
     * 士兵证
     */
    val GATTXZ: Entry = Entry("ZR06", "士兵证")
    /**
     * 外国护照
     */
    val HKB: Entry = Entry("ZR08", "外国护照")
    /**
     * 香港通行证
     */
    val JINGGZ: Entry = Entry("ZR09", "香港通行证")
    /**
     * 澳门通行证
     */
    val WGJLZ: Entry = Entry("ZR10", "澳门通行证")
    /**
     * 台湾通行证
     */
    val QT: Entry = Entry("ZR11", "台湾通行证")
}
