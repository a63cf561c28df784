/*
 * Mutable holder pairing an Int work class with start and end strings.
 */
package com.lorderel.api.data.TalentData

class TimeRange (
    var workClass: Int = 0,
    var start: String = "",
    var end: String = ""
        ){}
