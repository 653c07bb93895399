/*
 * Mutable holder for one bank card record: card and bank identifiers, cardholder identity,
 * reserved phone and status fields, with strings defaulting to null and numbers to 0.
 */
package com.garlanix.tg.parent.ui.community.model

class BankCardModel {
    var bankCardName: String? = null
    var bankCardNumber: String? = null
    var bankId: String? = null
    var cardholder: String? = null
    var cardholderIdCard: String? = null
    var cardholderIdType: String? = null
    var collectionChannelId: Int = 0
    var createDate: String? = null
    var delFlag: Int = 0
    var id: Int = 0
    var reservedPhone: String? = null
    var signNo: String? = null
    var status: Int = 0
    var updateDate: String? = null
    var userId: Int = 0
}
