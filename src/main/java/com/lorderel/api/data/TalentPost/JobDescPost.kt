/*
 * Job description request; its fields have no SerializedName annotations, and eRole defaults to 1.
 */
package com.lorderel.api.data.TalentPost

class JobDescPost {
    var Duty: ArrayList<Int> = arrayListOf()

    var Position0: String = ""

    var Matter: String = ""

    var eRole:Int = 1

}
