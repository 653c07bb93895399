/*
 * Fixed set of certificate types, each pairing a numeric id with a display name; the ids are not
 * in declaration order, and none is 6.
 */
package com.garlanix.tg.parent.ui.bank_card.model

object CertType {

    val SFZ = Entry(1, "身份证")

    val JGZ = Entry(2, "军官证")

    val SBZ = Entry(3, "士兵证")

    val HZ = Entry(4, "护照")

    val GATTXZ = Entry(5, "港澳台居民往来通行证")

    val HKB = Entry(7, "户口本")

    val WGHZ = Entry(11, "外国护照")

    val WGJLZ = Entry(9, "外国人永久居留证")

    val JINGGZ = Entry(8, "警官证")

    val QT = Entry(10, "其他")

    class Entry(val id: Int, val name: String)

}
