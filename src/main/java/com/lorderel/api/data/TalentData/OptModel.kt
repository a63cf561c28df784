package com.lorderel.api.data.TalentData

open class OptModel {
    var OptNo: Int = 0
    var OptText: String = ""
}
