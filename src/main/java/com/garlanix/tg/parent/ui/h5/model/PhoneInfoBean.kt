/*
 * Holds seventeen non-null string properties describing a phone, its operating system, network and
 * app build; as a data class it gets value equality, copy and toString over every field.
 */
package com.garlanix.tg.parent.ui.h5.model

data class PhoneInfoBean(
    val deviceMaker: String,
    val deviceNum: String,
    val operatingSystem: String,
    val phoneModel: String,
    val ipAddress: String,
    val address: String,
    val adid: String,
    val channel: String,
    val deviceid: String,
    val platform: String,
    val phone_type: String,
    val operatingSystemVersion: String,
    val user_agent: String,
    val version: String,
    val carrier: String,
    val equipmentBrand: String,
    val equipmentManufacturer: String
)
