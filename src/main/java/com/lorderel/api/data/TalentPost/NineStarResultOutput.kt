/*
 * Extends BaseOutput with an empty NineStarModel and a StarUrl string.
 */
package com.lorderel.api.data.TalentPost

open class NineStarResultOutput : BaseOutput() {
    var nineStar = NineStarModel()
    var StarUrl: String = ""
}
