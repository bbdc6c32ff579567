/*
 * Mutable order holder: date, count, optional safeId and safeUsers, contact details, yachtSport
 * lines and total fee.
 */
package com.bralafen.libmain.data

class SubmitYachtOrder {
    /**
     * Reading any lateinit String before assigning it throws.
     */
    lateinit var preDate:String
    var count:Int = 0
    var safeId:Int?=null
    var safeUsers:List<Int>?=null
    lateinit var contactName:String
    lateinit var contactPhone:String
    lateinit var contactRemark:String
    var yachtSport:List<SubmitYachtSport>?=null
    lateinit var totalFee:String
}
