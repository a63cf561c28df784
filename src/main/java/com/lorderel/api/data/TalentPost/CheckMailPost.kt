/*
 * Open, mutable request body for a mail check; tRole defaults to 1.
 */
package com.lorderel.api.data.TalentPost

import java.util.ArrayList

open class CheckMailPost {
    var MailNo: Int = 0
    var SendType: Int = 0
    var eNo: Int = 0
    var tRole: Int = 1
    var rNos: String = ""
    var tGids: String = ""
    var tNos: ArrayList<Int> = arrayListOf()
}
