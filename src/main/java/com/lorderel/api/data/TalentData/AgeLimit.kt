/*
 * Holds Min and Max bounds paired with a CharNo, all defaulting to zero.
 */
package com.lorderel.api.data.TalentData

class AgeLimit {
    var CharNo: Int = 0
    var Min: Int = 0
    var Max: Int = 0
}
